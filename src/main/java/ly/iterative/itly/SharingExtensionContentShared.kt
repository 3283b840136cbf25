package ly.iterative.itly

/**
 * Sharing Extension Content Shared
 */
class SharingExtensionContentShared constructor(
    attachedImages: Int,
    attachedVideos: Int,
    bodyLength: Int,
    attachedFiles: Int? = null,
    titleLength: Int? = null,
) : Event(
    "Sharing Extension Content Shared",
    mapOf(
        *listOfNotNull(attachedFiles?.let { "Attached Files" to it }).toTypedArray(),
        "Attached Images" to attachedImages,
        "Attached Videos" to attachedVideos,
        "Body Length" to bodyLength,
        *listOfNotNull(titleLength?.let { "Title Length" to it }).toTypedArray(),
    ),
    "09273e9a-b815-5ac3-a4e7-a193cbb5e60d",
    "2.0.0",
)
