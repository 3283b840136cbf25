/*
 * Builds a "Chat Message Read" event by flattening the constructor arguments into a map keyed by
 * display names, then passing that map, the event name and two fixed strings to the Event
 * constructor. The two nested enums limit the categorical arguments, and only their display
 * strings go into the map.
 */
package ly.iterative.itly

/**
 * When campaignId, mediaId or surveyId is null, an empty array is spread, so that key is left out
 * rather than mapped to null. For example, passing only mediaId = "m1" adds "Media ID" and omits
 * "Campaign ID" and "Survey ID".
 */
class ChatMessageRead(
  admin: Boolean,
  bodyLength: Int,
  chatId: String,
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
  "Chat Message Read",
  mapOf(
    "Admin" to admin,
    "Body Length" to bodyLength,
    *(if (campaignId != null) arrayOf("Campaign ID" to campaignId) else arrayOf()),
    "Chat ID" to chatId,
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
  "dbaf7136-87ff-40f5-8e66-4f6e40fbb67a",
  "6.0.0"
) {
  // Only value is stored under "Chats Formatting Added", so RICH is recorded as "Rich".
  enum class ChatsFormattingAdded(val value: String) {
    RICH("Rich"),
    PLAIN("Plain"),
  }

  // Only value reaches the map, so ONE_ON_ONE is recorded as "One-on-One", not as the constant's
  // name.
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
}
