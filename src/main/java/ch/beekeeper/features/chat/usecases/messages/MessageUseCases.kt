package ch.beekeeper.features.chat.usecases.messages

import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.params.InboxUpdateParams
import ch.beekeeper.features.chat.data.repositories.ChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.RedDotRepository
import ch.beekeeper.features.chat.extensions.toChatId
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Stores an incoming (or own, echoed) message and updates the inbox with it.
 */
class StoreIncomingMessageUseCase(
    private val messageRepository: MessageRepository,
    private val updateInboxOnNewMessageUseCase: UpdateInboxOnNewMessageUseCase,
) : CompletableParamsUseCase<StoreIncomingMessageUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        messageRepository.storeMessages(listOf(params.message))
            .andThen(updateInboxOnNewMessageUseCase(UpdateInboxOnNewMessageUseCase.Params(params.message)))

    data class Params(val message: MessageDTO)
}

/**
 * Moves the inbox entry of the message's chat to the message: its snippet and date, and one more
 * unread message when someone else sent it. A chat seen for the first time gets its unread marker.
 */
class UpdateInboxOnNewMessageUseCase(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val chatRepository: ChatRepository,
    private val inboxRepository: InboxRepository,
    private val redDotRepository: RedDotRepository,
    private val fetchRedDotUseCase: FetchRedDotUseCase,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
) : CompletableParamsUseCase<UpdateInboxOnNewMessageUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable = getCurrentUserUseCase().flatMapCompletable { user ->
        val message = params.message
        val jidTranslator = chatRepository.jidTranslator
        val chatId = message.chat.toChatId(jidTranslator)
        val senderUserId = message.sender?.let { jidTranslator.getUserIdFromJID(it) }
        val hints = message.inboxSnippet
        val isOwnMessage = senderUserId == user.id
        val isNewUnread = !isOwnMessage && !message.isMarkedAsRead && !message.isInvisible && (hints?.incrementUnreadCount ?: true)
        inboxRepository.getInboxItems()
            .map { items -> items.none { it.chatId == chatId } }
            .flatMapCompletable { isNewChat ->
                inboxRepository.createOrUpdateInboxItem(
                    InboxUpdateParams(
                        chatId = chatId,
                        stanzaId = message.stanzaId,
                        senderUserId = senderUserId,
                        body = message.body?.takeIf { it.isNotEmpty() },
                        attachmentInfo = message.fileAttachment?.snippetAttachment,
                        eventMessage = message.eventMessage?.toDomainModel(),
                        created = message.created,
                        incrementUnreadCount = isNewUnread,
                        unarchive = hints?.unarchive ?: true,
                        updateTimestamp = hints?.updateTimestamp ?: true,
                        updateContent = (hints?.updateContent ?: true) && !message.isInvisible,
                    )
                ).andThen(
                    if (isNewChat) {
                        rxCompletable { fetchAndStoreUnreadMarkerUseCase(FetchAndStoreUnreadMarkerUseCase.Params(chatId)) }
                            .onErrorComplete()
                    } else {
                        Completable.complete()
                    }
                )
            }
            .andThen(if (isNewUnread) fetchRedDotUseCase().onErrorComplete() else Completable.complete())
    }

    data class Params(val message: MessageDTO)
}

/**
 * A message the user sent from this or another device means everything before it is read.
 */
class ProcessIncomingMessageUseCase(
    private val chatRepository: ChatRepository,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUnreadMarkerUseCase: UpdateUnreadMarkerUseCase,
) : CompletableParamsUseCase<ProcessIncomingMessageUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable = getCurrentUserUseCase().flatMapCompletable { user ->
        val message = params.message
        val jidTranslator = chatRepository.jidTranslator
        val senderUserId = message.sender?.let { jidTranslator.getUserIdFromJID(it) }
        val stanzaId = message.stanzaId
        if (senderUserId == user.id && stanzaId != null) {
            updateUnreadMarkerUseCase(
                UpdateUnreadMarkerUseCase.Params(message.chat.toChatId(jidTranslator), stanzaId, message.created)
            )
        } else {
            Completable.complete()
        }
    }

    data class Params(val message: MessageDTO)
}
