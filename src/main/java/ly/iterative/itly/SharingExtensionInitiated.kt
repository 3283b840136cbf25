package ly.iterative.itly

/**
 * Sharing Extension Initiated
 */
class SharingExtensionInitiated :
    Event(
        "Sharing Extension Initiated",
        emptyMap(),
        "1b8a8777-b9c5-55f2-ae03-1196f5fa2c9b",
        "2.0.0",
    )
