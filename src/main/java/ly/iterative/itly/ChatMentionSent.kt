/*
 * Builds a "Chat Mention Sent" event by handing Event a name, a two-entry property map and two
 * fixed strings; each enum argument is stored as its display string, so GROUP gives "Group".
 */
package ly.iterative.itly

/* 
User sends a message that includes an @mention 
*/
class ChatMentionSent(
  conversationType: ConversationType,
  mentionType: MentionType
): Event (
  "Chat Mention Sent",
  mutableMapOf<String, Any>().apply {
    this["Conversation Type"] = conversationType.value
    this["Mention Type"] = mentionType.value
  },

  "be00d619-f34c-4611-a38e-0e44b675488c",
  "3.0.1"
) {
  enum class ConversationType(val value: String) {
    ONE_ON_ONE("One-on-One"),
    GROUP("Group"),
    CAMPAIGN("Campaign"),
    SURVEY("Survey"),
  }
  enum class MentionType(val value: String) {
    NON_MEMBER("Non-Member"),
    MEMBER("Member"),
    ALL("All"),
  }
}
