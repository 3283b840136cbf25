/*
 * Lists the closed set of attachment states; only Downloading carries data, its progress
 * percentage.
 */
package ch.beekeeper.sdk.ui.domains.files.models

sealed interface FileAttachmentStatus {
    data object Disabled : FileAttachmentStatus
    data object Downloaded : FileAttachmentStatus
    data class Downloading(val percentage: Int) : FileAttachmentStatus
    data object Failed : FileAttachmentStatus
    data object Initial : FileAttachmentStatus
    data object Locked : FileAttachmentStatus
}
