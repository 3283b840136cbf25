/*
 * Builds a "Chat Message to Task Clicked" event whose property set matches the sent event's,
 * including "Chat Version". It collects the arguments into an ordered map keyed by display names
 * and passes it, with the event name and two fixed strings, to the Event constructor. The nested
 * enums accept only the listed categories and contribute only their value strings.
 */
package ly.iterative.itly

/**
 * Optional IDs are added by spreading either a one-pair array or an empty one, so a null never
 * appears as a map value. With surveyId = 2.0 only, the map has "Survey ID" to 2.0 and omits the
 * other two IDs.
 */
class ChatMessageToTaskClicked(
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
  "Chat Message to Task Clicked",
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
  "6a73801f-807e-4c35-a6c2-c65381ae57eb",
  "11.0.0"
) {
  // Recorded by value, so REPLATFORMED becomes "Replatformed" under "Chat Version".
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed"),
  }

  // RICH and PLAIN are recorded as "Rich" and "Plain", not by constant name.
  enum class ChatsFormattingAdded(val value: String) {
    RICH("Rich"),
    PLAIN("Plain"),
  }

  // Any of these four constants is recorded by value, for example CAMPAIGN as "Campaign".
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
}
