package ly.iterative.itly

/**
 * Pin Code Reset Initiated
 */
class PinCodeResetInitiated :
    Event(
        "Pin Code Reset Initiated",
        emptyMap(),
        "636eaffa-2609-5870-bf6c-9f6d24a4317e",
        "1.0.0",
    )
