/*
 * Builds the claim-admin-rights Event from the chat version and the conversation type, storing
 * each enum's display string under its own key. Both enums are nested in this class and differ
 * from other events' enums of the same name.
 */
package ly.iterative.itly

class ChatClaimAdminRightsClicked(chatVersion: ChatVersion, conversationType: ConversationType) : Event(
    name = "Chat Claim Admin Rights Clicked",
    properties = mapOf(
        "Chat Version" to chatVersion.getValue(),
        "Conversation Type" to conversationType.getValue()
    ),
    id = "2ac58084-c8e9-47e8-b4d6-089fd94f8fea",
    version = "2.0.1"
) {

    /**
     * LEGACY becomes "Legacy" in the Chat Version property.
     */
    enum class ChatVersion(private val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed");

        fun getValue(): String {
            return value
        }
    }
    /**
     * The constant's string, not its name, is sent; ONE_ON_ONE yields "One-on-One".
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
}
