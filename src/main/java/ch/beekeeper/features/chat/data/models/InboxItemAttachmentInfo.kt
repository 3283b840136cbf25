package ch.beekeeper.features.chat.data.models

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType

/**
 * What the inbox snippet needs to know of the last message's attachment.
 */
data class InboxItemAttachmentInfo(
    val usageType: FileUsageType?,
    val mediaType: String?,
    val duration: Long?,
    val thumbnailsCount: Int?,
) {
    fun isMediaVideo(videosInChatsEnabled: Boolean): Boolean =
        AttachmentUtils.isMediaVideo(videosInChatsEnabled, mediaType, thumbnailsCount ?: 0, duration)
}
