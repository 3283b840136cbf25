package ch.beekeeper.features.chat.xmpp.dto

import kotlin.time.Duration.Companion.seconds
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * A chat state sent by [user], in a one-to-one chat or in the group chat [GroupChatTypingNotification.groupChat].
 */
sealed class TypingNotification {
    abstract val user: JID
    abstract val chatState: ChatState

    /**
     * A newer notification from the same user in the same chat replaces an older one.
     */
    abstract val id: String

    data class UserChatTypingNotification(
        override val user: JID,
        override val chatState: ChatState,
    ) : TypingNotification() {
        override val id: String get() = user.toString()
    }

    data class GroupChatTypingNotification(
        val groupChat: JID,
        override val user: JID,
        override val chatState: ChatState,
    ) : TypingNotification() {
        override val id: String get() = "$groupChat/$user"
    }

    companion object {
        val TTL = 30.seconds

        fun create(state: ChatState, senderJID: JID, groupChatJID: JID?): TypingNotification =
            if (groupChatJID != null) {
                GroupChatTypingNotification(groupChatJID, senderJID, state)
            } else {
                UserChatTypingNotification(senderJID, state)
            }
    }
}

data class TypingNotifications(val typingNotifications: List<TypingNotification>)
