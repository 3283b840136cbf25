/*
 * Turns stored chat data into display models: event messages become localizable text, and stored
 * messages become MessageInfo. User ids and reply ids are resolved through lookup functions that
 * the caller passes in. toMessageInfo gets its receipt state from getMessageReceiptState with
 * receipts always switched on, so only deletion, hiding, failure and the stored receipt state
 * decide what is shown.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.mappers.toFileAttachment
import ch.beekeeper.features.chat.data.mappers.toMedium
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.ui.chat.models.MessageReceiptState
import ch.beekeeper.features.chat.ui.chat.utils.RepliedMessageMapper
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableName
import ch.beekeeper.sdk.ui.domains.profiles.getLocalizableNames
import ch.beekeeper.sdk.ui.utils.extensions.toHtmlLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * Picks one string resource per event type and fills in display names. profileLookup may return
 * null, and that result goes to getLocalizableName unchanged.
 */
internal fun EventMessageWrapper.toLocalizable(
    profileLookup: (userId: String) -> SimpleProfileRealmModel?,
): Localizable = when (val eventMessage = toEventMessage()) {
    is EventMessageWrapper.EventMessage.ChatCreated -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        StringResLocalizable(R.string.chat_event_chat_created, actorDisplayName)
    }
    is EventMessageWrapper.EventMessage.MembersAdded -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        // Each member id is looked up on its own, and the resulting list, which may hold nulls, is
        // joined into one localizable of names.
        val membersDisplayNames = eventMessage.members
            .map(profileLookup)
            .getLocalizableNames()
        StringResLocalizable(R.string.chat_event_chat_members_added, actorDisplayName, membersDisplayNames)
    }
    is EventMessageWrapper.EventMessage.MemberRemoved -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        // When the actor removed themselves, the event reads as leaving, and only one profile is
        // looked up.
        if (eventMessage.actor == eventMessage.member) {
            StringResLocalizable(R.string.chat_event_chat_member_left, actorDisplayName)
        } else {
            val targetDisplayName = profileLookup(eventMessage.member).getLocalizableName()
            StringResLocalizable(R.string.chat_event_chat_member_removed, actorDisplayName, targetDisplayName)
        }
    }
    is EventMessageWrapper.EventMessage.ChatTitleChanged -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        StringResLocalizable(R.string.chat_event_chat_renamed, actorDisplayName, eventMessage.newTitle)
    }
    is EventMessageWrapper.EventMessage.ChatDescriptionChanged -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        StringResLocalizable(R.string.chat_event_chat_description_changed, actorDisplayName)
    }
    is EventMessageWrapper.EventMessage.ChatAvatarChanged -> {
        val actorDisplayName = profileLookup(eventMessage.actor).getLocalizableName()
        StringResLocalizable(R.string.chat_event_chat_avatar_changed, actorDisplayName)
    }
    is EventMessageWrapper.EventMessage.Generic -> {
        // Generic events carry their own text, so their body is shown as is and no profile lookup
        // is done.
        eventMessage.body.toLocalizable()
    }
    is EventMessageWrapper.EventMessage.ChatDeleted, null -> {
        // Deleted chats and unknown events are shown as unsupported.
        StringResLocalizable(R.string.chat_snippet_unsupported_message)
    }
}

/**
 * A null body becomes Localizable.EMPTY. The same attachment is mapped twice, once to a medium and
 * once to a file attachment, and both mappings get the videos flag. The reply stanza id may be
 * null, and it is resolved through messageLookup and profileLookup.
 */
internal fun ChatMessageRealmModel.toMessageInfo(
    repliedMessageMapper: RepliedMessageMapper,
    profileLookup: (userId: String) -> SimpleProfileRealmModel?,
    messageLookup: (stanzaId: String) -> ChatMessage?,
    videosInChatsEnabled: Boolean,
): MessageInfo = MessageInfo(
    body = body?.toHtmlLocalizable() ?: Localizable.EMPTY,
    medium = this.attachment?.toMedium(videosInChatsEnabled),
    fileAttachment = this.attachment?.toFileAttachment(videosInChatsEnabled),
    sentAt = created,
    receiptState = getMessageReceiptState(
        receiptState = receiptState,
        isFailed = isFailed,
        areChatMessageReceiptsEnabled = true,
        forceHidingReceipts = hideReceipts,
        isDeleted = isDeleted,
    ),
    repliedMessage = repliedMessageMapper.toRepliedMessage(
        replyStanzaId = reply?.stanzaId,
        messageLookup = messageLookup,
        profileLookup = profileLookup,
        type = RepliedMessageMapper.Type.REPLIED,
    ),
    showTimeSeparator = true,
    hideReceipts = hideReceipts,
)

/**
 * Decides in this order: deleted or force-hidden gives INVISIBLE, a missing receipt state gives
 * FAILED or SENDING, receipts switched off gives INVISIBLE, and otherwise the stored state is
 * mapped. For example, PARTIALLY_READ with isFailed true, not hidden and receipts on gives
 * PARTIALLY_READ, because isFailed only counts when the state is null.
 */
internal fun getMessageReceiptState(
    receiptState: MessageReceiptStateDTO?,
    isFailed: Boolean,
    areChatMessageReceiptsEnabled: Boolean,
    forceHidingReceipts: Boolean,
    isDeleted: Boolean = false,
): MessageReceiptState {
    return if (isDeleted || forceHidingReceipts) {
        MessageReceiptState.INVISIBLE
    } else {
        when (receiptState) {
            // A message with no receipt state yet has not been confirmed, and isFailed chooses
            // between failed and still sending.
            null -> if (isFailed) MessageReceiptState.FAILED else MessageReceiptState.SENDING
            else -> {
                // This check runs after the null case, so pending and failed messages still show
                // SENDING or FAILED when receipts are off.
                if (areChatMessageReceiptsEnabled.not()) {
                    MessageReceiptState.INVISIBLE
                } else {
                    when (receiptState) {
                        MessageReceiptStateDTO.NOT_READ -> MessageReceiptState.SENT
                        MessageReceiptStateDTO.FULLY_READ -> MessageReceiptState.READ
                        MessageReceiptStateDTO.PARTIALLY_READ -> MessageReceiptState.PARTIALLY_READ
                        null -> MessageReceiptState.SENT
                    }
                }
            }
        }
    }
}
