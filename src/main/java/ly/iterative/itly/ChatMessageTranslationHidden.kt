package ly.iterative.itly

/**
 * Builds the "Chat Message Translation Hidden" event. The optional campaign, media and survey IDs
 * are spread in through listOfNotNull, so a null argument leaves its key out of the map entirely
 * rather than sending a null value. The chatsFormattingType array is passed as the array object
 * itself, not its elements, and enum arguments are sent by their display string.
 */
class ChatMessageTranslationHidden(
        /**
         * Whether the current user is an admin of the group
         */
        admin: Boolean,
        /**
         * Number of characters in the message body
         */
        bodyLength: Int,
        /**
         * ID of the chat
         */
        chatId: String,
        chatVersion: ChatVersion,
        chatsFormattingAdded: ChatsFormattingAdded,
        /**
         * Chats formatting types
         */
        chatsFormattingType: Array<String>,
        /**
         * Whether the message contains an @all mention
         */
        containsAllMention: Boolean,
        /**
         * Whether the message contains a directly attached video
         */
        containsAttachedVideo: Boolean,
        /**
         * Whether the message contains an @mention of a user that is not a member of the chat
         */
        containsChatNonMemberMention: Boolean,
        /**
         * Whether the message contains an embedded video
         */
        containsEmbeddedVideo: Boolean,
        /**
         * Whether the message contains an attached file
         */
        containsFile: Boolean,
        /**
         * Whether the message contains an attached image
         */
        containsImage: Boolean,
        /**
         * Whether the message contains an @mention of an individual
         */
        containsIndividualMention: Boolean,
        /**
         * Whether the message contains an @mention
         */
        containsMention: Boolean,
        /**
         * Whether the message contains a voice recording
         */
        containsVoiceRecording: Boolean,
        conversationType: ConversationType,
        /**
         * Whether the user is the message sender
         */
        isMessageSender: Boolean,
        /**
         * Whether the message is a reply to another post
         */
        isReply: Boolean,
        /**
         * Number of links included in the message
         */
        linkCount: Int,
        /**
         * Whether the chat is muted
         */
        muted: Boolean,
        /**
         * Target Language for translation
         */
        targetLanguage: String,
        /**
         * ID of campaign, included only when set
         */
        campaignId: Int? = null,
        /**
         * ID of media, included only when set
         */
        mediaId: String? = null,
        /**
         * ID of survey, included only when set
         */
        surveyId: Double? = null,
) : Event(
        name = "Chat Message Translation Hidden",
        properties = mapOf(
                "Admin" to admin,
                "Body Length" to bodyLength,
                *listOfNotNull(
                        campaignId?.let { "Campaign ID" to campaignId },
                ).toTypedArray(),
                "Chat ID" to chatId,
                "Chat Version" to chatVersion.value,
                "Chats Formatting Added" to chatsFormattingAdded.value,
                "Chats Formatting Type" to chatsFormattingType,
                "Contains All Mention" to containsAllMention,
                "Contains Attached Video" to containsAttachedVideo,
                "Contains Chat Non-Member Mention" to containsChatNonMemberMention,
                "Contains Embedded Video" to containsEmbeddedVideo,
                "Contains File" to containsFile,
                "Contains Image" to containsImage,
                "Contains Individual Mention" to containsIndividualMention,
                "Contains Mention" to containsMention,
                "Contains Voice Recording" to containsVoiceRecording,
                "Conversation Type" to conversationType.value,
                "Is Message Sender" to isMessageSender,
                "Is Reply" to isReply,
                "Link Count" to linkCount,
                *listOfNotNull(
                        mediaId?.let { "Media ID" to mediaId },
                ).toTypedArray(),
                "Muted" to muted,
                *listOfNotNull(
                        surveyId?.let { "Survey ID" to surveyId },
                ).toTypedArray(),
                "Target Language" to targetLanguage,
        ),
        id = "b7040d07-0926-4218-80e1-25c38e254254",
        version = "11.0.0",
) {
    // Only the value string reaches the properties map, so renaming a constant is harmless but
    // changing its string alters what is recorded.
    enum class ChatVersion(
            val value: String,
    ) {
        /**
         * These strings are what gets recorded; the constant names are not sent.
         */
        LEGACY("Legacy"), REPLATFORMED("Replatformed"),
    }

    // This enum is nested in this event, so it is a different type from any same-named enum in
    // another event class and must be converted by hand.
    enum class ChatsFormattingAdded(
            val value: String,
    ) {
        /**
         * Capitalised here, while CommentCreated's PostFormattingType uses lower-case "rich" and
         * "plain" for the same idea.
         */
        RICH("Rich"), PLAIN("Plain"),
    }

    // "One-on-One" keeps its hyphens and capitals exactly as they are sent.
    enum class ConversationType(
            val value: String,
    ) {
        /**
         * The value list matches ChatOpened.ConversationType, but the two enums are separate
         * types.
         */
        ONE_ON_ONE("One-on-One"), GROUP("Group"), CAMPAIGN("Campaign"), SURVEY("Survey"),
    }
}
