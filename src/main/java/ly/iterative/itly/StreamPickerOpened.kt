package ly.iterative.itly

/**
 * Stream Picker Opened
 */
class StreamPickerOpened :
    Event(
        "Stream Picker Opened",
        emptyMap(),
        "b902274c-a8c5-520a-aed0-9269c8a278e2",
        "2.0.0",
    )
