/*
 * Builds the "Chat Opened" event by turning six required arguments into the property map passed to
 * Event, along with a fixed id and version string. There are no optional keys, so every instance
 * carries all six. Enum arguments are stored by their value text, not their constant name.
 */
package ly.iterative.itly

class ChatOpened(
        /**
         * Is the user an admin?
         */
        admin: Boolean,
        /**
         * Is the chat archived?
         */
        archived: Boolean,
        chatVersion: ChatVersion,
        conversationType: ConversationType,
        /**
         * Is the chat muted?
         */
        muted: Boolean,
        /**
         * Is the chat unread?
         */
        unread: Boolean,
) : Event(
        name = "Chat Opened",
        properties = mapOf(
                "Admin" to admin,
                "Archived" to archived,
                "Chat Version" to chatVersion.value,
                "Conversation Type" to conversationType.value,
                "Muted" to muted,
                "Unread" to unread,
        ),
        id = "dd0188ff-80fa-40e5-b573-212ac1107497",
        version = "4.0.0",
) {
    enum class ChatVersion(
            val value: String,
    ) {
        LEGACY("Legacy"), REPLATFORMED("Replatformed"),
    }

    /**
     * The map gets the label rather than the constant, so ONE_ON_ONE is recorded as "One-on-One".
     */
    enum class ConversationType(
            val value: String,
    ) {
        ONE_ON_ONE("One-on-One"), GROUP("Group"), CAMPAIGN("Campaign"), SURVEY("Survey"),
    }
}
