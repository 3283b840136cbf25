/*
 * Builds a "Chat Message Translated" event from the message properties that the other chat events
 * record, plus "Is Message Sender" and "Target Language". The arguments are collected into an
 * ordered map keyed by display names and passed, with the event name and two fixed strings, to the
 * Event constructor. The nested enums limit the categorical fields, while targetLanguage is stored
 * as given.
 */
package ly.iterative.itly

/**
 * Null campaignId, mediaId or surveyId values are dropped by spreading an empty array, so those
 * keys are absent rather than null. With all three null, the map holds the 21 required keys, with
 * "Target Language" inserted last.
 */
class ChatMessageTranslated(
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
  isMessageSender: Boolean,
  isReply: Boolean,
  linkCount: Int,
  muted: Boolean,
  targetLanguage: String,
  campaignId: Int? = null,
  mediaId: String? = null,
  surveyId: Double? = null,
) : Event(
  "Chat Message Translated",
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
    "Is Message Sender" to isMessageSender,
    "Is Reply" to isReply,
    "Link Count" to linkCount,
    *(if (mediaId != null) arrayOf("Media ID" to mediaId) else arrayOf()),
    "Muted" to muted,
    *(if (surveyId != null) arrayOf("Survey ID" to surveyId) else arrayOf()),
    "Target Language" to targetLanguage,
  ),
  "5d465fdd-ce53-4771-8b85-0288e8674973",
  "11.0.0"
) {
  // Stored under "Chat Version" by value, so LEGACY becomes "Legacy".
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed"),
  }

  // Only the value string reaches the map, so PLAIN is recorded as "Plain".
  enum class ChatsFormattingAdded(val value: String) {
    RICH("Rich"),
    PLAIN("Plain"),
  }

  // Recorded by value, so SURVEY becomes "Survey" under "Conversation Type".
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
}
