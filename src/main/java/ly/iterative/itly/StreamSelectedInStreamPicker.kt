package ly.iterative.itly

/**
 * Stream Selected in Stream Picker
 */
class StreamSelectedInStreamPicker :
    Event(
        "Stream Selected in Stream Picker",
        emptyMap(),
        "3b75d8bb-ca04-5b0a-b7da-c0345535bff8",
        "2.0.0",
    )
