/*
 * Turns the state of one chat message at the moment its context menu opens into a "Chat Message
 * Context Menu Opened" event. The constructor copies every argument into a string-keyed map and
 * passes that map, the event name and two fixed strings to Event. Enum arguments are reduced to
 * their value strings. The three nullable IDs are added only when given, so an omitted ID leaves
 * its key out instead of storing null.
 */
package ly.iterative.itly

/* 
User opens the context menu for a certain chat message
 */
class ChatMessageContextMenuOpened(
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
  openMethod: OpenMethod,
  campaignId: Int? = null,
  mediaId: String? = null,
  surveyId: Double? = null,
): Event (
  "Chat Message Context Menu Opened",
  mutableMapOf<String, Any>().apply {
    this["Admin"] = admin
    this["Body Length"] = bodyLength
    /**
     * The map holds Any, not Any?, so a null campaignId cannot be stored; keeping the default null
     * just drops the "Campaign ID" key.
     */
    if (campaignId != null) {
      this["Campaign ID"] = campaignId
    }
    this["Chat ID"] = chatId
    this["Chat Version"] = chatVersion.value
    this["Chats Formatting Added"] = chatsFormattingAdded.value
    /**
     * The caller's array goes into the map itself, not a copy, so later changes to it show up in
     * the event properties.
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
    this["Is Message Sender"] = isMessageSender
    this["Is Reply"] = isReply
    this["Link Count"] = linkCount
    if (mediaId != null) {
      this["Media ID"] = mediaId
    }
    this["Muted"] = muted
    this["Open Method"] = openMethod.value
    if (surveyId != null) {
      this["Survey ID"] = surveyId
    }
  },

  "2c8451c4-c564-4455-b03d-9027fce41fbc",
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
  // This enum is nested in this event, so it is a separate type from the ConversationType enums in
  // the other event classes, even though the constants match.
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
  enum class OpenMethod(val value: String) {
    LONG_PRESS("Long Press"),
    ELLIPSIS("Ellipsis"),
  }
}
