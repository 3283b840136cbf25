/*
 * Builds a "Navigation Bar Chats Tab Clicked" event whose single property is the chosen chat
 * version's display string.
 */
package ly.iterative.itly

/**
 * Navigation Bar Chats Tab Clicked
 */
class NavigationBarChatsTabClicked constructor(
    chatVersion: ChatVersion,
) : Event(
    "Navigation Bar Chats Tab Clicked",
    mapOf(
        "Chat Version" to chatVersion.value,
    ),
    "dba13a52-420d-4c1e-b26d-e1adf62d9938",
    "2.0.0",
) {
    /**
     * Only the value string goes into the map, so LEGACY is sent as "Legacy".
     */
    enum class ChatVersion(val value: String) { LEGACY("Legacy"), REPLATFORMED("Replatformed") }
}
