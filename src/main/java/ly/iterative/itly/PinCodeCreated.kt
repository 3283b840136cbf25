package ly.iterative.itly

/**
 * Pin Code Created
 */
class PinCodeCreated :
    Event(
        "Pin Code Created",
        emptyMap(),
        "62af434f-95b1-5c7f-bf3a-2db105546443",
        "1.0.0",
    )
