/*
 * Maps an InboxItem to the row model the inbox list shows. Most fields are copied as they are; two
 * are derived: the snippet text and the mention sign. toUiModel calls getSnippet unless there are
 * failed messages. getSnippet picks one snippet source by a fixed priority and hands attachments
 * to getAttachmentSnippet. addSenderPrefix and getSender build the sender-plus-text form and use a
 * dash when the sender is unknown.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.net.Uri

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.InboxItemAttachmentInfo
import ch.beekeeper.features.chat.ui.chat.viewmodels.toLocalizable
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.html.utils.EscapeHtmlUtils
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import java.util.Date

/**
 * @param profileLookup looks up the profile for a user ID, or returns null if none is found.
 */
fun InboxItem.toUiModel(
    currentUserId: String,
    title: Localizable,
    avatarUrl: Uri?,
    badgeIconUrl: Uri?,
    senderName: Localizable?,
    isSelected: Boolean,
    hasFailedMessages: Boolean,
    isUserSuspended: Boolean,
    isUserDeleted: Boolean,
    profileLookup: (String) -> SimpleProfileRealmModel?,
    unreadMarkerDate: Date?,
    videosInChatsEnabled: Boolean,
): InboxItemUIModel = InboxItemUIModel(
    chatId = chatId,
    userId = userId,
    groupChatId = groupChatId,
    title = title,
    avatarUrl = avatarUrl,
    badgeIconUrl = badgeIconUrl,
    snippet = if (hasFailedMessages) {
        // A send failure overrides any snippet content, and the same flag sets hasError, so the
        // row shows the error text instead of the last message.
        StringResLocalizable(R.string.error_inbox_message_failed_to_send)
    } else {
        // profileLookup is only used further down, when the snippet comes from an event message.
        getSnippet(
            inboxItem = this,
            currentUserId = currentUserId,
            senderName = senderName,
            profileLookup = profileLookup,
            videosInChatsEnabled = videosInChatsEnabled,
        )
    },
    unreadMessageCount = unreadMessageCount,
    mutedUntil = mutedUntil,
    updated = updated,
    isSelected = isSelected,
    hasError = hasFailedMessages,
    isUserSuspended = isUserSuspended,
    isUserDeleted = isUserDeleted,
    showMentionSign = lastCurrentUserMention?.isNewerThan(unreadMarkerDate) == true && unreadMessageCount > 0,
)

/**
 * @param profileLookup looks up the profile for a user ID, or returns null if none is found.
 */
fun getSnippet(
    inboxItem: InboxItem,
    currentUserId: String,
    senderName: Localizable?,
    profileLookup: (String) -> SimpleProfileRealmModel?,
    videosInChatsEnabled: Boolean,
): Localizable = inboxItem.run {
    // takeUnlessEmpty turns an empty body into null, so a blank text falls through to the
    // attachment and event checks. Newlines are removed before the HTML conversion.
    val snippetBody = inboxItem.snippetBody
        ?.takeUnlessEmpty()
        ?.let { EscapeHtmlUtils.removeNewLines(it) }
    val snippetAttachmentInfo = inboxItem.snippetAttachmentInfo
    val snippetEventMessage = inboxItem.snippetEventMessage
    // This flag picks between the "You" wording and the sender-name wording in both the text and
    // the attachment branches.
    val meIsSender = snippetSenderUserId == currentUserId
    // The order of branches sets the priority: deleted, then text, then attachment, then event
    // message, then the unsupported fallback. For example, an item with both a body and an
    // attachment shows only the body.
    when {
        snippetIsDeleted -> StringResLocalizable(R.string.chat_snippet_message_deleted)

        snippetBody != null -> snippetBody.toHtmlLocalizable().let {
            when {
                // Your own messages get the "You" prefix in every chat type.
                meIsSender -> it.addSenderPrefix(StringResLocalizable(R.string.chat_snippet_you))
                // Other senders are named only in group chats and only when a name is known. In
                // one-to-one chats the bare text is shown.
                isGroupChat && senderName != null -> it.addSenderPrefix(senderName)
                else -> it
            }
        }

        snippetAttachmentInfo != null -> {
            getAttachmentSnippet(
                senderName = senderName,
                meIsSender = meIsSender,
                attachmentInfo = snippetAttachmentInfo,
                videosInChatsEnabled = videosInChatsEnabled,
            )
        }

        // The lookup lets the event message resolve user IDs to profiles. When the lookup returns
        // null, the result is handled by toLocalizable.
        snippetEventMessage != null -> snippetEventMessage.toLocalizable(profileLookup)

        else -> StringResLocalizable(R.string.chat_snippet_unsupported_message)
    }
}

/**
 * Fills template_chat_message_snippet with the sender as the first argument and the snippet itself
 * as the second.
 */
private fun Localizable.addSenderPrefix(senderName: Localizable): Localizable = StringResLocalizable(
    R.string.template_chat_message_snippet,
    senderName.getSender(),
    this,
)

/**
 * A missing sender name renders as "-" rather than leaving the template argument empty.
 */
private fun Localizable?.getSender(): Localizable = this ?: "-".toLocalizable()

/**
 * Your own attachments use the "you sent" strings without arguments. Other senders' attachments
 * pass the sender name, or "-", as the argument. Unknown usage types fall back to the
 * unsupported-message string.
 */
private fun getAttachmentSnippet(
    senderName: Localizable?,
    meIsSender: Boolean,
    attachmentInfo: InboxItemAttachmentInfo,
    videosInChatsEnabled: Boolean,
): Localizable = if (meIsSender) {
    when (attachmentInfo.usageType) {
        FileUsageType.ATTACHMENT_IMAGE -> StringResLocalizable(R.string.chat_snippet_you_sent_image)

        FileUsageType.VOICE_RECORDING -> StringResLocalizable(R.string.chat_snippet_you_sent_voice_recording)

        FileUsageType.ATTACHMENT_FILE -> {
            // A generic file is labelled as a video only when isMediaVideo returns true for the
            // given videosInChatsEnabled value; otherwise it is labelled as a file.
            if (attachmentInfo.isMediaVideo(videosInChatsEnabled)) {
                StringResLocalizable(R.string.chat_snippet_you_sent_video)
            } else {
                StringResLocalizable(R.string.chat_snippet_you_sent_file)
            }
        }

        else -> StringResLocalizable(R.string.chat_snippet_unsupported_message)
    }
} else {
    when (attachmentInfo.usageType) {
        FileUsageType.ATTACHMENT_IMAGE -> StringResLocalizable(
            R.string.chat_snippet_user_sent_image,
            senderName.getSender(),
        )

        FileUsageType.VOICE_RECORDING -> StringResLocalizable(
            R.string.chat_snippet_user_sent_voice_recording,
            senderName.getSender(),
        )

        FileUsageType.ATTACHMENT_FILE -> {
            // This is the same video-or-file choice as for your own messages, but with the sender
            // name as the argument.
            if (attachmentInfo.isMediaVideo(videosInChatsEnabled)) {
                StringResLocalizable(R.string.chat_snippet_user_sent_video, senderName.getSender())
            } else {
                StringResLocalizable(R.string.chat_snippet_user_sent_file, senderName.getSender())
            }
        }

        else -> StringResLocalizable(R.string.chat_snippet_unsupported_message)
    }
}
