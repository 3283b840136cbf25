/*
 * Maps chat event message kinds to string codes and parses incoming codes without ever returning
 * null.
 */
package ch.beekeeper.features.chat.data.models

enum class EventMessageType(val type: String) {
    CHAT_CREATED("chat-created"),
    CHAT_DELETED("chat-deleted"),
    MEMBERS_ADDED("members-added"),
    MEMBER_REMOVED("member-removed"),
    CHAT_TITLE_CHANGED("chat-title-changed"),
    CHAT_DESCRIPTION_CHANGED("chat-description-changed"),
    CHAT_AVATAR_CHANGED("chat-avatar-changed"),
    GENERIC("generic"),
    UNSUPPORTED("unsupported");

    companion object {
        /**
         * Matches codes exactly, so an unknown code such as "chat-renamed" becomes UNSUPPORTED
         * instead of failing.
         */
        fun parse(type: String): EventMessageType = enumValues<EventMessageType>().firstOrNull { it.type == type }
            ?: UNSUPPORTED
    }
}
