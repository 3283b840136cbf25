/*
 * Builds the info-window-opened Event from an admin flag and two enums. The flag goes into the map
 * as a Boolean, and each enum goes in as its display string under its own key.
 */
package ly.iterative.itly

class ChatInfoWindowOpened(admin: Boolean, chatVersion: ChatVersion, openedFrom: OpenedFrom) : Event(
    name = "Chat Info Window Opened",
    properties = mapOf(
        "Admin" to admin,
        "Chat Version" to chatVersion.getValue(),
        "Opened From" to openedFrom.getValue()
    ),
    id = "990d5fbe-bc4d-4c64-9827-0f9b857a3166",
    version = "1.0.0"
) {

    /**
     * Supplies the Chat Version string, for example LEGACY gives "Legacy".
     */
    enum class ChatVersion(private val value: String) {
        LEGACY("Legacy"),
        REPLATFORMED("Replatformed");

        fun getValue(): String {
            return value
        }
    }
    /**
     * DROPDOWN_INFO_ICON is sent as "Dropdown / Info Icon", slash and spaces included.
     */
    enum class OpenedFrom(private val value: String) {
        DROPDOWN_INFO_ICON("Dropdown / Info Icon"),
        CHAT_NAME("Chat Name");

        fun getValue(): String {
            return value
        }
    }
}
