package ly.iterative.itly

/**
 * Sharing Extension Not Authenticated
 */
class SharingExtensionNotAuthenticated :
    Event(
        "Sharing Extension Not Authenticated",
        emptyMap(),
        "97670add-c7fd-54dd-8a74-8f4dae6b049e",
        "2.0.0",
    )
