/*
 * Turns the message a chat reply points to into a RepliedMessage preview with a title, a body
 * line, an optional icon, a thumbnail and a file type. Messages and profiles come from lookups the
 * caller passes in, so the mapper holds no state of its own. Any link not found yet gives Loading,
 * so mapping again after more data arrives can yield the full Message. Type only picks between two
 * title wordings, REPLYING and REPLIED.
 */
package ch.beekeeper.features.chat.ui.chat.utils

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.isSupported
import ch.beekeeper.features.chat.data.mappers.toFileAttachment
import ch.beekeeper.features.chat.data.mappers.toMedium
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.DurationLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

class RepliedMessageMapper @Inject constructor(
    private val featureflags: FeatureFlags,
    private val userPreferences: UserPreferences,
) {

    fun toRepliedMessage(
        replyStanzaId: String?,
        messageLookup: (String) -> ChatMessage?,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        type: Type,
    ): RepliedMessage? {
        // Null means no preview at all, either because there is no reply target or because the
        // replies feature flag is off; this differs from Loading.
        return if (replyStanzaId != null && featureflags.areChatMessageRepliesEnabled()) {
            getRepliedMessage(replyStanzaId, messageLookup, profileLookup, type)
        } else {
            null
        }
    }

    private fun getRepliedMessage(
        replyStanzaId: String,
        messageLookup: (String) -> ChatMessage?,
        profileLookup: (String) -> SimpleProfileRealmModel?,
        type: Type,
    ): RepliedMessage {
        // Each missing link returns Loading instead of null; for example, a message that is found
        // but whose sender profile is not loaded yet still shows Loading.
        val message = messageLookup(replyStanzaId) ?: return RepliedMessage.Loading
        val senderUserId = message.senderUserId ?: return RepliedMessage.Loading
        val sender = profileLookup(senderUserId) ?: return RepliedMessage.Loading
        // Deleted and unsupported messages are set in italic, get a placeholder body and get no
        // icon.
        return RepliedMessage.Message(
            title = getTitle(sender, type),
            body = getMessageBody(message),
            italic = message.isDeleted || !message.isSupported,
            icon = getIcon(message),
            // The narrowest version is used as thumbnail
            imageUrl = message.attachment?.toMedium(featureflags.canSendVideosInChats())?.let { medium ->
                medium
                    .versions
                    ?.minByOrNull { version -> version.width }
                    ?.url
                    ?.toUri()
            },
            fileAttachmentType = message.attachment?.toFileAttachment(featureflags.canSendVideosInChats())?.type,
        )
    }

    private fun getTitle(sender: SimpleProfileRealmModel, type: Type): Localizable {
        return when (type) {
            Type.REPLYING -> {
                // A reply to oneself is checked first and uses a fixed string with no name
                // argument.
                if (sender.userId == userPreferences.userId) {
                    StringResLocalizable(R.string.label_replying_to_yourself)
                } else {
                    StringResLocalizable(R.string.label_replying_to, sender.getLocalizableName())
                }
            }
            Type.REPLIED -> {
                if (sender.userId == userPreferences.userId) {
                    StringResLocalizable(R.string.label_replied_to_yourself)
                } else {
                    // A REPLIED title for someone else is only the sender's name, with no label.
                    sender.getLocalizableName()
                }
            }
        }
    }

    private fun getMessageBody(message: ChatMessage): Localizable {
        val usageType = message.attachment?.usageType

        // The first matching branch wins, so a deleted voice recording shows the deleted
        // placeholder and not its duration.
        return when {
            message.isDeleted -> StringResLocalizable(R.string.chat_reply_placeholder_deleted_message)
            !message.isSupported -> StringResLocalizable(R.string.chat_message_unsupported_message)
            // A missing duration is shown as zero milliseconds.
            usageType == FileUsageType.VOICE_RECORDING -> DurationLocalizable((message.attachment?.duration ?: 0L).milliseconds)
            // A file with no caption shows its file name, and a file with no name gives null,
            // which the elvis below turns into Localizable.EMPTY.
            usageType == FileUsageType.ATTACHMENT_FILE && message.body.isNullOrEmpty() -> message.attachment?.name?.toLocalizable()
            // An image with a caption falls to the else branch, so the caption is shown as HTML.
            usageType == FileUsageType.ATTACHMENT_IMAGE && message.body.isNullOrEmpty() ->
                StringResLocalizable(R.string.chat_reply_placeholder_image)
            else -> message.body?.toHtmlLocalizable()
        } ?: Localizable.EMPTY
    }

    private fun getIcon(message: ChatMessage): RepliedMessage.Icon? {
        if (message.isDeleted || !message.isSupported) {
            return null
        }

        // A message with no attachment, or with an attachment of any other usage type, gets no
        // icon.
        return when (message.attachment?.usageType) {
            FileUsageType.ATTACHMENT_FILE -> RepliedMessage.Icon.FILE
            FileUsageType.ATTACHMENT_IMAGE -> RepliedMessage.Icon.IMAGE
            FileUsageType.VOICE_RECORDING -> RepliedMessage.Icon.VOICE_RECORDING
            else -> null
        }
    }

    enum class Type {
        REPLYING,
        REPLIED,
    }
}
