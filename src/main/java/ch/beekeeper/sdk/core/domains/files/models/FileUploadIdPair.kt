package ch.beekeeper.sdk.core.domains.files.models

/**
 * Holds the upload ID for the file,
 * and the upload ID for the thumbnail file (if provided)
 */
data class FileUploadIdPair(
    val fileUploadId: String,
    val thumbnailUploadId: String? = null
)
