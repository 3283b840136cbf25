/*
 * Identifies a chat as either a one-to-one user chat or a group chat, with a string form made of a
 * prefix plus the raw id, which `fromString` parses back. Constructors are internal, so code
 * outside the module obtains instances through `create`, `fromString` or `EMPTY`.
 */
package ch.beekeeper.features.chat.xmpp.dto

sealed interface ChatId {
    class UserChatId internal constructor(
        val userId: String
    ) : ChatId {
        override fun toString(): String = USER_PREFIX + userId

        override fun equals(other: Any?): Boolean {
            return other is UserChatId && other.userId == userId
        }

        /**
         * Equality and hash use only the raw id, so `UserChatId("a")` and `GroupChatId("a")` share
         * a hash but are not equal.
         */
        override fun hashCode(): Int = userId.hashCode()
    }

    class GroupChatId internal constructor(
        val groupChatId: String
    ) : ChatId {
        override fun toString(): String = GROUP_PREFIX + groupChatId

        override fun equals(other: Any?): Boolean {
            return other is GroupChatId && other.groupChatId == groupChatId
        }

        override fun hashCode(): Int = groupChatId.hashCode()
    }

    companion object {
        const val USER_PREFIX = "user/"
        const val GROUP_PREFIX = "group/"

        /**
         * Its string form is "user/-".
         */
        val EMPTY = UserChatId("-")

        /**
         * Passes exactly one non-null argument to the overload below, so that overload never
         * throws when called from here.
         */
        fun create(chatId: String, isGroupChat: Boolean): ChatId =
            if (isGroupChat) {
                create(groupChatId = chatId)
            } else {
                create(userId = chatId)
            }

        /**
         * Exactly one argument must be non-null: `create(groupChatId = "42")` gives a
         * `GroupChatId` printing "group/42", while passing both arguments or neither throws.
         */
        fun create(
            userId: String? = null,
            groupChatId: String? = null,
        ): ChatId = when {
            userId != null && groupChatId == null -> UserChatId(userId)
            userId == null && groupChatId != null -> GroupChatId(groupChatId)
            else -> throw IllegalArgumentException("Must provide either userId or groupChatId")
        }

        /**
         * Reverses `toString`: "group/42" becomes `GroupChatId("42")`. Only the prefix is checked,
         * so "user/" yields a `UserChatId` with an empty id.
         */
        fun fromString(chatId: String): ChatId {
            return when {
                chatId.startsWith(USER_PREFIX) -> UserChatId(chatId.removePrefix(USER_PREFIX))
                chatId.startsWith(GROUP_PREFIX) -> GroupChatId(chatId.removePrefix(GROUP_PREFIX))
                else -> throw IllegalArgumentException("Not a valid chat ID")
            }
        }
    }
}
