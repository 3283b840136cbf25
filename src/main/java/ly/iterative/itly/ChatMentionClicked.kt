/*
 * Builds the mention-clicked Event from the conversation type and the mention kind, each enum
 * becoming its display string under its own property key. Both enums are nested here, so other
 * events' ConversationType constants are not accepted.
 */
package ly.iterative.itly

class ChatMentionClicked(conversationType: ConversationType, mentionType: MentionType) : Event(
    name = "Chat Mention Clicked",
    properties = mapOf(
        "Conversation Type" to conversationType.getValue(),
        "Mention Type" to mentionType.getValue()
    ),
    id = "86229dcb-c62c-449e-a34f-69a55e922c3d",
    version = "3.0.1"
) {

    /**
     * GROUP maps to "Group" in the Conversation Type property.
     */
    enum class ConversationType(private val value: String) {
        ONE_ON_ONE("One-on-One"),
        GROUP("Group"),
        CAMPAIGN("Campaign"),
        SURVEY("Survey");

        fun getValue(): String {
            return value
        }
    }
    /**
     * Tells which mention was tapped; NON_MEMBER is sent as "Non-Member" and ALL as "All".
     */
    enum class MentionType(private val value: String) {
        NON_MEMBER("Non-Member"),
        MEMBER("Member"),
        ALL("All");

        fun getValue(): String {
            return value
        }
    }
}
