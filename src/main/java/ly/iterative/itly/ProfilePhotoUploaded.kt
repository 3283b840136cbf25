package ly.iterative.itly

/**
 * Profile Photo Uploaded
 */
class ProfilePhotoUploaded :
    Event(
        "Profile Photo Uploaded",
        emptyMap(),
        "4b902283-0361-5bb9-9ee6-676f0a259e7e",
        "2.0.0",
    )
