/*
 * Captures a chat message whose receipts were opened as a "Chat Message Message Receipts Opened"
 * event. Each constructor argument goes into a string-keyed map under a display-style key. That
 * map, the event name and two fixed strings are passed to Event. The entries match
 * ChatMessageDeleted's except that there is no "Age" key.
 */
package ly.iterative.itly

/* 
User opens the message receipts of a chat message 
*/
class ChatMessageMessageReceiptsOpened(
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
): Event (
  "Chat Message Message Receipts Opened",
  mutableMapOf<String, Any>().apply {
    this["Admin"] = admin
    this["Body Length"] = bodyLength
    if (campaignId != null) {
      this["Campaign ID"] = campaignId
    }
    this["Chat ID"] = chatId
    this["Chat Version"] = chatVersion.value
    this["Chats Formatting Added"] = chatsFormattingAdded.value
    /**
     * Formatting types arrive as a plain string array rather than an enum, so any string list,
     * including an empty one, is accepted and stored by reference.
     */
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
    this["Conversation Type"] = conversationType.value
    this["Is Reply"] = isReply
    this["Link Count"] = linkCount
    if (mediaId != null) {
      this["Media ID"] = mediaId
    }
    this["Muted"] = muted
    /**
     * surveyId is a Double while campaignId is an Int; each is put in the map with its own boxed
     * type, and only when it is not null.
     */
    if (surveyId != null) {
      this["Survey ID"] = surveyId
    }
  },

  "b5c31811-3a95-4c97-99bb-28d3b3c479c9",
  "11.0.0"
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
