package ly.iterative.itly

/**
 * Pin Code Changed
 */
class PinCodeChanged :
    Event(
        "Pin Code Changed",
        emptyMap(),
        "0ec6825c-5399-54ef-9676-4d090a310c0b",
        "1.0.0",
    )
