/*
 * Turns chat-manager events into ChatEvent values and publishes them through events.
 * handleChatEvent converts each incoming event with the supplied JIDTranslator and may produce
 * zero, one or several ChatEvents. Event messages are turned into events only for group chats.
 * Subscribers see only events emitted after they subscribe.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.models.EventMessageWrapper
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ChatEventHandler @Inject constructor() {

    /**
     * A PublishSubject keeps no replay buffer, so events emitted before anyone subscribes are
     * lost.
     */
    private val eventSubject = PublishSubject.create<ChatEvent>()
    /**
     * Exposed as a plain Observable so outside code can subscribe but cannot push events.
     */
    val events: Observable<ChatEvent> = eventSubject

    // region Handling Chat manager events

    fun handleChatEvent(event: ChatManager.Event, jidTranslator: JIDTranslator) {
        // A null result emits nothing: for example, an event message in a one-to-one chat or an
        // unmapped event message. A list is emitted element by element in order.
        convertEvent(event = event, jidTranslator = jidTranslator)?.forEach(eventSubject::onNext)
    }

    /**
     * The when is exhaustive over the sealed Event type. The event-message branch can yield null,
     * so the result is a nullable list.
     */
    private fun convertEvent(event: ChatManager.Event, jidTranslator: JIDTranslator) = when (event) {
        is ChatManager.Event.EventMessageReceived -> {
            // Only group chat ids pass. toEventMessage may return null, in which case no events
            // are produced.
            when (val chatId = event.chat.toChatId(jidTranslator = jidTranslator)) {
                is ChatId.GroupChatId -> event.eventMessage
                    .toDomainModel()
                    .toEventMessage()
                    ?.let { convertEventMessage(chatId = chatId, eventMessage = it) }

                else -> null
            }
        }

        is ChatManager.Event.ChatStateChanged -> {
            // Unlike event messages, state changes are forwarded for any chat id kind.
            listOf(
                ChatEvent.ChatStateChanged(
                    chatId = event.chat.toChatId(jidTranslator = jidTranslator),
                    addons = event.addons,
                ),
            )
        }

        is ChatManager.Event.UnreadCountChanged -> {
            listOf(
                ChatEvent.UnreadCountChanged(count = event.count),
            )
        }

        is ChatManager.Event.MessageDeleted -> {
            // The sender JID is translated to a user id with the same translator used for the chat
            // id.
            listOf(
                ChatEvent.MessageDeleted(
                    chatId = event.chat.toChatId(jidTranslator = jidTranslator),
                    senderUserId = jidTranslator.getUserIdFromJID(jid = event.sender),
                    stanzaId = event.stanzaId,
                ),
            )
        }
    }

    /**
     * MembersAdded fans out into one AddedToGroupChat per member; for example, three members give
     * three events. An empty member list gives an empty list and emits nothing. Each other mapped
     * type gives exactly one event, and unmapped types give null.
     */
    private fun convertEventMessage(
        chatId: ChatId.GroupChatId,
        eventMessage: EventMessageWrapper.EventMessage,
    ) = when (eventMessage) {
        is EventMessageWrapper.EventMessage.MembersAdded -> eventMessage.members.map { member ->
            ChatEvent.AddedToGroupChat(
                chatId = chatId,
                userId = member,
            )
        }
        is EventMessageWrapper.EventMessage.MemberRemoved -> listOf(
            ChatEvent.RemovedFromGroupChat(
                chatId = chatId,
                userId = eventMessage.member,
            ),
        )
        is EventMessageWrapper.EventMessage.ChatTitleChanged -> listOf(
            ChatEvent.GroupChatTitleChanged(
                chatId = chatId,
                newTitle = eventMessage.newTitle,
            ),
        )
        is EventMessageWrapper.EventMessage.ChatDescriptionChanged -> listOf(
            ChatEvent.GroupChatDescriptionChanged(
                chatId = chatId,
                newDescription = eventMessage.newDescription,
            ),
        )
        is EventMessageWrapper.EventMessage.ChatAvatarChanged -> listOf(
            ChatEvent.GroupChatAvatarChanged(
                chatId = chatId,
                newAvatar = eventMessage.newAvatar?.toUri(),
            ),
        )
        is EventMessageWrapper.EventMessage.ChatCreated -> listOf(ChatEvent.ChatCreated(chatId = chatId))
        is EventMessageWrapper.EventMessage.ChatDeleted -> listOf(ChatEvent.ChatDeleted(chatId = chatId))
        else -> null
    }

    // endregion
}
