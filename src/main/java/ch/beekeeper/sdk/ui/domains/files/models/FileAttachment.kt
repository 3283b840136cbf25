/*
 * Bundles an attachment's name, detected type, download status and optional size.
 */
package ch.beekeeper.sdk.ui.domains.files.models

data class FileAttachment(
    val name: String,
    val type: FileAttachmentType,
    val status: FileAttachmentStatus,
    val size: Long?
)
