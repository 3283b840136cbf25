/*
 * Turns chat screen events into Itly analytics calls, with one public method per event, each
 * passing its arguments straight into a single Itly function. Along the way each method converts
 * ChatType with that event's own mapper extension and ChatId with toString, and most fix
 * chatVersion to REPLATFORMED. The per-message events share one set of message attributes; their
 * formatting tags are reduced to a PLAIN/RICH flag and a list of distinct names by the private
 * companion helper getFormattingType. The class keeps no state, so its methods can be called in
 * any order and any number of times.
 */
package ch.beekeeper.features.chat.analytics

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.mappers.toChatMentionClickedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMentionSentConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageContextMenuOpenedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageDeletedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageMessageReceiptsOpenedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageReadConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageSentConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageToTaskClickedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageTranslatedConversationType
import ch.beekeeper.features.chat.data.mappers.toChatMessageTranslationHiddenConversationType
import ch.beekeeper.features.chat.data.mappers.toChatOpenedConversationType
import ch.beekeeper.features.chat.data.mappers.toInChatVideoPlayedConversationType
import ch.beekeeper.features.chat.data.models.ChatType
import ch.beekeeper.features.chat.ui.inbox.models.GroupChats
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.OneOnOne
import ch.beekeeper.features.chat.ui.inbox.models.Unread
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.html.tags.HtmlTag
import javax.inject.Inject
import kotlin.time.Duration
import ly.iterative.itly.ChatArchived
import ly.iterative.itly.ChatClaimAdminRightsClicked
import ly.iterative.itly.ChatCreated
import ly.iterative.itly.ChatInfoWindowOpened
import ly.iterative.itly.ChatMentionClicked
import ly.iterative.itly.ChatMentionSent
import ly.iterative.itly.ChatMessageContextMenuOpened
import ly.iterative.itly.ChatMessageDeleted
import ly.iterative.itly.ChatMessageMessageReceiptsOpened
import ly.iterative.itly.ChatMessageRead
import ly.iterative.itly.ChatMessageSent
import ly.iterative.itly.ChatMessageToTaskClicked
import ly.iterative.itly.ChatMessageTranslated
import ly.iterative.itly.ChatMessageTranslationHidden
import ly.iterative.itly.ChatOpened
import ly.iterative.itly.Itly
import ly.iterative.itly.NavigationBarChatsTabClicked

/**
 * Has no fields and an empty injected constructor; the ChatScope annotation lets the injector
 * share one instance within that scope, and because nothing is stored, sharing it carries no
 * per-chat data between calls.
 */
@ChatScope
class ChatAnalytics @Inject constructor() {

    /**
     * Reports only the fixed REPLATFORMED version and nothing about the user or chat.
     */
    fun trackChatsTabClicked() {
        Itly.navigationBarChatsTabClicked(NavigationBarChatsTabClicked.ChatVersion.REPLATFORMED)
    }

    /**
     * Reduces the chat kind to two values: a caller passing true gets GROUP, and every other case,
     * including false, gets ONE_ON_ONE.
     */
    fun trackChatCreated(isGroupChat: Boolean) {
        val conversationType = when {
            isGroupChat -> ChatCreated.ConversationType.GROUP
            else -> ChatCreated.ConversationType.ONE_ON_ONE
        }
        Itly.chatCreated(ChatCreated.ChatVersion.REPLATFORMED, conversationType)
    }

    /**
     * Takes the state flags of the chat at the moment it is opened and forwards each unchanged
     * under Itly's shorter names (isMuted becomes muted, isAdmin becomes admin, and so on).
     */
    fun trackChatOpened(
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        isArchived: Boolean,
        isUnread: Boolean,
    ) {
        // The ChatType is converted with toChatOpenedConversationType because each Itly event
        // declares its own ConversationType enum, so one shared conversion cannot serve all
        // events.
        Itly.chatOpened(
            admin = isAdmin,
            archived = isArchived,
            chatVersion = ChatOpened.ChatVersion.REPLATFORMED,
            conversationType = chatType.toChatOpenedConversationType(),
            muted = isMuted,
            unread = isUnread,
        )
    }

    /**
     * openedFrom is always CHAT_NAME, so every call is recorded as opened from the chat name
     * whatever screen triggered it.
     */
    fun trackChatInfoWindowOpened(isAdmin: Boolean) {
        Itly.chatInfoWindowOpened(
            admin = isAdmin,
            chatVersion = ChatInfoWindowOpened.ChatVersion.REPLATFORMED,
            openedFrom = ChatInfoWindowOpened.OpenedFrom.CHAT_NAME
        )
    }

    /**
     * The parameter list is the message-attribute set reused by the read, context-menu, receipts,
     * delete, task, and translation events; bodyLength, linkCount, and mediaId pass through
     * untouched, and tags decides both formatting fields.
     */
    fun trackChatMessageSent(
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // Named arguments are used throughout, so the order here need not follow the Itly
        // signature.
        Itly.chatMessageSent(
            chatId = chatId.toString(),
            admin = isAdmin,
            bodyLength = bodyLength,
            conversationType = chatType.toChatMessageSentConversationType(),
            containsFile = containsFile,
            containsImage = containsImage,
            containsVoiceRecording = containsVoiceRecording,
            containsAttachedVideo = containsAttachedVideo,
            containsEmbeddedVideo = containsEmbeddedVideo,
            mediaId = mediaId,
            linkCount = linkCount,
            chatVersion = ChatMessageSent.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Any tag at all makes the message RICH, including a mention or a hyperlink alone;
                // for example, tags = {Mention} gives RICH with formatting type ["mention"], while
                // an empty set gives PLAIN and an empty array.
                tags.isEmpty() -> ChatMessageSent.ChatsFormattingAdded.PLAIN
                else -> ChatMessageSent.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            isReply = isReply,
            containsMention = containsMention,
            containsAllMention = containsAllMention,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsIndividualMention = containsIndividualMention,
            muted = isMuted,
        )
    }

    fun trackChatArchived(triggeredFrom: ChatArchived.TriggeredFrom) {
        Itly.chatArchived(
            chatVersion = ChatArchived.ChatVersion.REPLATFORMED,
            triggeredFrom = triggeredFrom
        )
    }

    /**
     * Adds isMessageSender to the shared message attributes; the menu is always reported with
     * openMethod LONG_PRESS, whatever gesture opened it.
     */
    fun trackChatMessageContextMenuOpened(
        isMessageSender: Boolean,
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // The first four arguments are positional, so they must stay in the order of the Itly
        // function's leading parameters: admin flag, body length, chat id string, version.
        Itly.chatMessageContextMenuOpened(
            isAdmin,
            bodyLength,
            chatId.toString(),
            ChatMessageContextMenuOpened.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Same PLAIN/RICH rule as for sent messages, but built with this event's own enum
                // type.
                tags.isEmpty() -> ChatMessageContextMenuOpened.ChatsFormattingAdded.PLAIN
                else -> ChatMessageContextMenuOpened.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageContextMenuOpenedConversationType(),
            isMessageSender = isMessageSender,
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            openMethod = ChatMessageContextMenuOpened.OpenMethod.LONG_PRESS,
            mediaId = mediaId,
        )
    }

    /**
     * Carries the same attributes as a sent message, but without isMessageSender, and reports them
     * for the receipts view of that message.
     */
    fun trackChatMessageMessageReceiptsOpened(
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // Leading positional arguments follow the same admin, length, id, version order as the
        // other positional events.
        Itly.chatMessageMessageReceiptsOpened(
            isAdmin,
            bodyLength,
            chatId.toString(),
            ChatMessageMessageReceiptsOpened.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Empty tags give PLAIN; any tag gives RICH, so the flag and the name array from
                // getFormattingType always agree on emptiness.
                tags.isEmpty() -> ChatMessageMessageReceiptsOpened.ChatsFormattingAdded.PLAIN
                else -> ChatMessageMessageReceiptsOpened.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageMessageReceiptsOpenedConversationType(),
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            mediaId = mediaId,
        )
    }

    /**
     * Besides the shared attributes, takes age, the message's age when deleted, as a Duration.
     */
    fun trackChatMessageDeleted(
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        age: Duration,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // The second positional argument is the age in whole minutes, truncated: 90 seconds gives
        // 1 and 59 seconds gives 0.
        Itly.chatMessageDeleted(
            isAdmin,
            age.inWholeMinutes.toInt(),
            bodyLength,
            chatId.toString(),
            ChatMessageDeleted.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // PLAIN/RICH is chosen from the tag set exactly as in the other message events.
                tags.isEmpty() -> ChatMessageDeleted.ChatsFormattingAdded.PLAIN
                else -> ChatMessageDeleted.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageDeletedConversationType(),
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            mediaId = mediaId,
        )
    }

    /**
     * Here containsAttachedVideo and containsEmbeddedVideo come before containsVoiceRecording,
     * unlike the other message methods, so callers passing arguments by position must follow this
     * order.
     */
    fun trackChatMessageToTaskClicked(
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        containsVoiceRecording: Boolean,
        mediaId: String?,
        linkCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // All arguments are named, so the reordered parameters above still land in the right Itly
        // fields.
        Itly.chatMessageToTaskClicked(
            admin = isAdmin,
            bodyLength = bodyLength,
            chatId = chatId.toString(),
            chatVersion = ChatMessageToTaskClicked.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Same empty-versus-any-tag rule as the other message events.
                tags.isEmpty() -> ChatMessageToTaskClicked.ChatsFormattingAdded.PLAIN
                else -> ChatMessageToTaskClicked.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageToTaskClickedConversationType(),
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            mediaId = mediaId,
        )
    }

    /**
     * Adds isMessageSender and targetLanguage to the shared attributes; targetLanguage is
     * forwarded as given, with no check or normalisation.
     */
    fun trackChatMessageTranslated(
        chatId: ChatId,
        isMessageSender: Boolean,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        targetLanguage: String,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // Named arguments map each parameter onto the Itly field of the same meaning.
        Itly.chatMessageTranslated(
            admin = isAdmin,
            bodyLength = bodyLength,
            chatId = chatId.toString(),
            chatVersion = ChatMessageTranslated.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Formatting flag from the tag set, as in the other message events.
                tags.isEmpty() -> ChatMessageTranslated.ChatsFormattingAdded.PLAIN
                else -> ChatMessageTranslated.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageTranslatedConversationType(),
            isMessageSender = isMessageSender,
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            targetLanguage = targetLanguage,
            mediaId = mediaId,
        )
    }

    /**
     * Mirrors the translated event with the same parameters, reported when the translation is
     * hidden again.
     */
    fun trackChatMessageTranslationHidden(
        chatId: ChatId,
        isMessageSender: Boolean,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        targetLanguage: String,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // Leading positional arguments are admin, body length, chat id string, and version, in
        // that order.
        Itly.chatMessageTranslationHidden(
            isAdmin,
            bodyLength,
            chatId.toString(),
            ChatMessageTranslationHidden.ChatVersion.REPLATFORMED,
            chatsFormattingAdded = when {
                // Formatting flag from the tag set, as in the translated event.
                tags.isEmpty() -> ChatMessageTranslationHidden.ChatsFormattingAdded.PLAIN
                else -> ChatMessageTranslationHidden.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageTranslationHiddenConversationType(),
            isMessageSender = isMessageSender,
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            targetLanguage = targetLanguage,
            mediaId = mediaId,
        )
    }

    /**
     * The mention type comes from the caller as Itly's own enum, so this method only converts the
     * chat type; no chatVersion is sent for this event.
     */
    fun trackChatMentionSent(
        chatType: ChatType,
        mentionType: ChatMentionSent.MentionType,
    ) {
        Itly.chatMentionSent(
            conversationType = chatType.toChatMentionSentConversationType(),
            mentionType = mentionType,
        )
    }

    /**
     * Sends an event with no properties and no chat version.
     */
    fun trackChatMessageReplyClicked() {
        Itly.chatMessageReplyClicked()
    }

    /**
     * Like trackChatMentionSent, but converts the chat type with the mapper for the clicked event.
     */
    fun trackMentionClicked(
        chatType: ChatType,
        mentionType: ChatMentionClicked.MentionType,
    ) {
        Itly.chatMentionClicked(
            conversationType = chatType.toChatMentionClickedConversationType(),
            mentionType = mentionType,
        )
    }

    /**
     * Unlike most methods here, both the version and the conversation type come from the caller,
     * so this event can report a version other than REPLATFORMED.
     */
    fun trackChatClaimAdminRightsClicked(
        chatVersion: ChatClaimAdminRightsClicked.ChatVersion,
        conversationType: ChatClaimAdminRightsClicked.ConversationType,
    ) {
        Itly.chatClaimAdminRightsClicked(
            chatVersion = chatVersion,
            conversationType = conversationType,
        )
    }

    /**
     * Filters are named by getTrackingName in list order, with duplicates kept; isFreeText is the
     * inverse of isSearchBarEmpty. Example: [Unread, OneOnOne] with an empty search bar gives
     * ["Unread", "One-on-One"] and isFreeText false, and an empty list gives an empty array.
     */
    fun trackChatFiltersApplied(
        selectedFilters: List<InboxFilter>,
        isSearchBarEmpty: Boolean,
    ) {
        Itly.chatFiltersApplied(
            chatFilters = selectedFilters.map { filter -> getTrackingName(filter) }.toTypedArray(),
            isFreeText = !isSearchBarEmpty,
        )
    }

    /**
     * Same attributes as a sent message, but the Itly call receives no chatVersion argument,
     * unlike the other message events.
     */
    fun trackChatMessageRead(
        chatId: ChatId,
        chatType: ChatType,
        isMuted: Boolean,
        isAdmin: Boolean,
        bodyLength: Int,
        containsFile: Boolean,
        containsImage: Boolean,
        containsVoiceRecording: Boolean,
        containsAttachedVideo: Boolean,
        containsEmbeddedVideo: Boolean,
        mediaId: String?,
        linkCount: Int,
        tags: Set<HtmlTag>,
        isReply: Boolean,
        containsMention: Boolean,
        containsAllMention: Boolean,
        containsChatNonMemberMention: Boolean,
        containsIndividualMention: Boolean,
    ) {
        // Only the first three arguments are positional here (admin, body length, chat id string),
        // because no version comes next.
        Itly.chatMessageRead(
            isAdmin,
            bodyLength,
            chatId.toString(),
            chatsFormattingAdded = when {
                // Formatting flag from the tag set, as in the other message events.
                tags.isEmpty() -> ChatMessageRead.ChatsFormattingAdded.PLAIN
                else -> ChatMessageRead.ChatsFormattingAdded.RICH
            },
            chatsFormattingType = getFormattingType(tags),
            containsAllMention = containsAllMention,
            containsAttachedVideo = containsAttachedVideo,
            containsChatNonMemberMention = containsChatNonMemberMention,
            containsEmbeddedVideo = containsEmbeddedVideo,
            containsFile = containsFile,
            containsImage = containsImage,
            containsIndividualMention = containsIndividualMention,
            containsMention = containsMention,
            containsVoiceRecording = containsVoiceRecording,
            conversationType = chatType.toChatMessageReadConversationType(),
            isReply = isReply,
            linkCount = linkCount,
            muted = isMuted,
            mediaId = mediaId,
        )
    }

    /**
     * duration and size are Ints forwarded as they are; their units are not changed here.
     */
    fun trackInChatVideoPlayed(
        chatId: ChatId,
        chatType: ChatType,
        isMessageSender: Boolean,
        videoId: String,
        duration: Int,
        size: Int,
    ) {
        // Parameter names differ from the Itly fields: duration goes to videoLength, size to
        // videoSize, and videoId to mediaId.
        Itly.inChatVideoPlayed(
            chatId = chatId.toString(),
            conversationType = chatType.toInChatVideoPlayedConversationType(),
            isMessageSender = isMessageSender,
            videoLength = duration,
            videoSize = size,
            mediaId = videoId
        )
    }

    /**
     * Holds private helpers shared by all track methods; they use no instance state.
     */
    companion object {
        /**
         * Maps each tag to a fixed name, then removes duplicates while keeping first-seen order.
         * For example, two distinct Hyperlink tags plus Bold give ["link", "bold"] or ["bold",
         * "link"], depending on how the input set iterates, and never two "link" entries.
         */
        private fun getFormattingType(
            tags: Set<HtmlTag>,
        ): Array<String> {
            // The when has no else branch, which compiles only because every HtmlTag subtype is
            // listed; adding a subtype makes this fail to compile until it gets a name here.
            fun HtmlTag.getName() = when (this) {
                is HtmlTag.Bold -> "bold"
                is HtmlTag.Italic -> "italics"
                is HtmlTag.Underline -> "underlined"
                is HtmlTag.Strikethrough -> "strikethrough"
                is HtmlTag.Hyperlink -> "link"
                is HtmlTag.Mention -> "mention"
            }

            // toSet collapses tags that differ in content but share a name, and keeps the
            // insertion order of the names.
            return tags
                .map { tag -> tag.getName() }
                .toSet()
                .toTypedArray()
        }

        /**
         * An exhaustive when with no else, so adding an InboxFilter subtype makes this fail to
         * compile until it is given a tracking name; these strings are the values sent in
         * chatFilters.
         */
        private fun getTrackingName(
            filter: InboxFilter,
        ) = when (filter) {
            is Unread -> "Unread"
            is GroupChats -> "Group"
            is OneOnOne -> "One-on-One"
        }
    }
}
