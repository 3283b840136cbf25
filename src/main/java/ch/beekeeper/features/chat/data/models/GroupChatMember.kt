/*
 * Links a user to a group chat with a role whose string value round-trips through toString and
 * parse.
 */
package ch.beekeeper.features.chat.data.models

data class GroupChatMember(val userId: String, val groupChatId: String, val role: Role) {
    enum class Role(val value: String) {
        MEMBER("MEMBER"),
        ADMIN("ADMIN"),
        ;

        /**
         * Returns value, which parse matches against.
         */
        override fun toString(): String {
            return value
        }

        companion object {

            // Unknown or missing roles fall back to MEMBER
            fun parse(role: String?) = entries.firstOrNull { it.value == role } ?: MEMBER
        }
    }
}
