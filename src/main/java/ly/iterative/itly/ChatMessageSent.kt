/*
 * Builds a "Chat Message Sent" event whose properties are the same as the read event's plus "Chat
 * Version". The arguments go into an insertion-ordered mapOf, which is handed with the event name
 * and two fixed strings to the Event constructor. Three nested enums give the allowed values of
 * the categorical arguments.
 */
package ly.iterative.itly

/**
 * Each of the three nullable IDs is added through a spread that is empty when the ID is null. With
 * campaignId = 7 and the others left as null, the map gains "Campaign ID" to 7 and has no "Media
 * ID" or "Survey ID" key.
 */
class ChatMessageSent(
  admin: Boolean,
  bodyLength: Int,
  chatId: String,
  chatVersion: ChatVersion,
  chatsFormattingAdded: ChatsFormattingAdded,
  chatsFormattingType: Array<String>,
  containsAllMention: Boolean,
  containsAttachedVideo: Boolean,
  containsChatNonMemberMention: Boolean,
  containsEmbeddedVideo: Boolean,
  containsFile: Boolean,
  containsImage: Boolean,
  containsIndividualMention: Boolean,
  containsMention: Boolean,
  containsVoiceRecording: Boolean,
  conversationType: ConversationType,
  isReply: Boolean,
  linkCount: Int,
  muted: Boolean,
  campaignId: Int? = null,
  mediaId: String? = null,
  surveyId: Double? = null,
) : Event(
  "Chat Message Sent",
  mapOf(
    "Admin" to admin,
    "Body Length" to bodyLength,
    *(if (campaignId != null) arrayOf("Campaign ID" to campaignId) else arrayOf()),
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
    "Is Reply" to isReply,
    "Link Count" to linkCount,
    *(if (mediaId != null) arrayOf("Media ID" to mediaId) else arrayOf()),
    "Muted" to muted,
    *(if (surveyId != null) arrayOf("Survey ID" to surveyId) else arrayOf()),
  ),
  "012d1fe6-b952-4e73-8c6e-455dadbf1712",
  "12.0.0"
) {
  // The value string, "Legacy" or "Replatformed", is what is stored under "Chat Version".
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed"),
  }

  // Stored by its value, so PLAIN becomes "Plain" in the map.
  enum class ChatsFormattingAdded(val value: String) {
    RICH("Rich"),
    PLAIN("Plain"),
  }

  // Stored under "Conversation Type" by value, so GROUP becomes "Group".
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
}
