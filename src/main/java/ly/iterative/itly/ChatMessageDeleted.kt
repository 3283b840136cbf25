/*
 * Records a deleted chat message as a "Chat Message Deleted" event. It builds a string-keyed
 * property map from the constructor arguments and passes it, with the name and two fixed strings,
 * to Event. It carries the same message fields as the context-menu event plus "Age", but has no
 * sender or open-method entries.
 */
package ly.iterative.itly

/* 
Message deleted from conversation 
*/
class ChatMessageDeleted(
  admin: Boolean,
  age: Int,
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
): Event (
  "Chat Message Deleted",
  mutableMapOf<String, Any>().apply {
    this["Admin"] = admin
    /**
     * Age is stored as the raw Int given; the code applies no unit or range check, so a negative
     * value passes through unchanged.
     */
    this["Age"] = age
    this["Body Length"] = bodyLength
    /**
     * Optional IDs are written only when non-null: with campaignId = 7 the map gains "Campaign ID"
     * -> 7, and with the default it has no such key.
     */
    if (campaignId != null) {
      this["Campaign ID"] = campaignId
    }
    this["Chat ID"] = chatId
    this["Chat Version"] = chatVersion.value
    this["Chats Formatting Added"] = chatsFormattingAdded.value
    this["Chats Formatting Type"] = chatsFormattingType
    this["Contains All Mention"] = containsAllMention
    this["Contains Attached Video"] = containsAttachedVideo
    this["Contains Chat Non-Member Mention"] = containsChatNonMemberMention
    this["Contains Embedded Video"] = containsEmbeddedVideo
    this["Contains File"] = containsFile
    this["Contains Image"] = containsImage
    this["Contains Individual Mention"] = containsIndividualMention
    this["Contains Mention"] = containsMention
    this["Contains Voice Recording"] = containsVoiceRecording
    /**
     * Stored as the display string, so ConversationType.ONE_ON_ONE becomes "One-on-One".
     */
    this["Conversation Type"] = conversationType.value
    this["Is Reply"] = isReply
    this["Link Count"] = linkCount
    if (mediaId != null) {
      this["Media ID"] = mediaId
    }
    this["Muted"] = muted
    if (surveyId != null) {
      this["Survey ID"] = surveyId
    }
  },

  "2ca05c5f-48e1-4c6f-96d7-53c5b8b93a41",
  "10.0.0"
) {
  enum class ChatVersion(val value: String) {
    LEGACY("Legacy"),
    REPLATFORMED("Replatformed"),
  }
  enum class ChatsFormattingAdded(val value: String) {
    RICH("Rich"),
    PLAIN("Plain"),
  }
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
}
