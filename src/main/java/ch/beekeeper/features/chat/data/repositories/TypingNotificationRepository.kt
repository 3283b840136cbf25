package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.models.TypingNotification
import ch.beekeeper.features.chat.data.toChatState
import ch.beekeeper.features.chat.data.toTypingNotification
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.XMPPException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification.GroupChatTypingNotification
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification.UserChatTypingNotification
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class TypingNotificationRepository @Inject constructor(
    private val chatActions: ChatActions,
    private val schedulerProvider: SchedulerProvider,
) {

    /**
     * The typing notifications of the chat [chatId]; empty while no session is connected.
     */
    fun getTypingNotifications(chatId: ChatId): Observable<List<TypingNotification>> =
        chatActions.typingNotifications
            .observeOn(schedulerProvider.computation())
            .map { notifications ->
                val jidTranslator = chatActions.jidTranslator ?: return@map emptyList()
                notifications.typingNotifications
                    .filter { notification ->
                        when (notification) {
                            is UserChatTypingNotification -> chatId is ChatId.UserChatId &&
                                notification.user.toChatId(jidTranslator) == chatId
                            is GroupChatTypingNotification -> notification.groupChat.toChatId(jidTranslator) == chatId
                        }
                    }
                    .map { it.toTypingNotification(jidTranslator) }
            }

    fun sendTypingNotificationState(userId: String, chatId: ChatId, state: TypingNotification.State): Completable =
        Completable.defer {
            val jidTranslator = chatActions.jidTranslator ?: throw XMPPException("ChatActions not connected")
            val notification = when (chatId) {
                is ChatId.UserChatId -> UserChatTypingNotification(chatId.toJid(jidTranslator), state.toChatState())
                is ChatId.GroupChatId -> GroupChatTypingNotification(
                    groupChat = chatId.toJid(jidTranslator),
                    user = jidTranslator.getJIDForUserId(userId),
                    chatState = state.toChatState(),
                )
            }
            chatActions.sendTypingNotification(notification)
        }
}
