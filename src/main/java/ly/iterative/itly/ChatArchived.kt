/*
 * Builds the chat-archived Event from two enum arguments, each converted to its display string
 * under its own property key. The enums are nested here, so only ChatArchived's own constants are
 * accepted.
 */
package ly.iterative.itly

class ChatArchived(chatVersion: ChatVersion, triggeredFrom: TriggeredFrom) : Event(
    name = "Chat Archived",
    properties = mapOf(
        "Chat Version" to chatVersion.getValue(),
        "Triggered From" to triggeredFrom.getValue()
    ),
    id = "ca87b11a-456b-49b7-b1af-06e073774783",
    version = "1.0.0"
) {

    /**
     * REPLATFORMED is sent as "Replatformed" under the Chat Version key.
     */
    enum class ChatVersion(private val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed");

        fun getValue(): String {
            return value
        }
    }
    /**
     * Names the screen the archive came from, for example INBOX gives "Inbox".
     */
    enum class TriggeredFrom(private val value: String) {
        CHAT_INFO_WINDOW("Chat Info Window"),
        INBOX("Inbox"),
        CHAT_VIEW("Chat View");

        fun getValue(): String {
            return value
        }
    }
}
