package ly.iterative.itly

/**
 * Pin Code Repeat Failed
 */
class PinCodeRepeatFailed :
    Event(
        "Pin Code Repeat Failed",
        emptyMap(),
        "7d642ee0-105c-5c36-b9a6-9bfe95739cf0",
        "1.0.0",
    )
