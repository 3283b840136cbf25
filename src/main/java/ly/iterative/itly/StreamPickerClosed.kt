package ly.iterative.itly

/**
 * Stream Picker Closed
 */
class StreamPickerClosed :
    Event(
        "Stream Picker Closed",
        emptyMap(),
        "1650cbf8-8cfa-5730-92ad-e9c7ac3b310f",
        "2.0.0",
    )
