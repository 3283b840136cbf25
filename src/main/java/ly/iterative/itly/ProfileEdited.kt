package ly.iterative.itly

/**
 * Profile Edited
 */
class ProfileEdited :
    Event(
        "Profile Edited",
        emptyMap(),
        "e5919e19-0062-527c-88e9-20fcdb2f0a66",
        "1.0.0",
    )
