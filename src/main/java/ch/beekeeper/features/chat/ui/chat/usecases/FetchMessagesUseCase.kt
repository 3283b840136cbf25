/*
 * Fetches a chat's messages only after the XMPP connection is ready, turning a connection-wait
 * timeout into an XMPPTimeoutException. buildUseCase chains the connection wait in front of
 * fetchMessages. That method either asks the repository for the latest page or, given a stanza id,
 * combines the page before it with the page starting from it.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.XMPPTimeoutException
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

/**
 * FetchMessagesUseCase class to fetch messages of a chat and wait for a connection if it is not established yet.
 * If [Params.initialMessageStanzaId] is null it fetches the latest messages, else it fetches messages before and
 * from the initial message.
 */
class FetchMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
    private val ioDispatcher: CoroutineDispatcher
) : ParamsUseCase<FetchMessagesUseCase.Params, Single<List<MessageDTO>>>() {

    /**
     * The fetch Single is created as soon as this method runs, but andThen subscribes to it only
     * after the connection Completable completes. If the wait fails, no fetch is subscribed.
     */
    override fun buildUseCase(params: Params): Single<List<MessageDTO>> {
        return waitForConnection().andThen(
            fetchMessages(params)
        )
    }

    private fun fetchMessages(params: FetchMessagesUseCase.Params): Single<List<MessageDTO>> =
        if (params.initialMessageStanzaId != null) {
            // A non-null stanza id selects the two-sided load, so the given message sits where the
            // older and newer pages meet.
            fetchMessagesAroundStanzaId(
                chatId = params.chatId,
                limit = params.limit,
                initialMessageStanzaId = params.initialMessageStanzaId
            )
        } else {
            // Without a stanza id, the repository's Single is returned unchanged.
            messageRepository.fetchMessages(
                chatId = params.chatId,
                limit = params.limit
            )
        }

    /**
     * Single.zip subscribes to both requests and emits once both succeed. The older list comes
     * first, then the newer one. For example, with limit 20, the result can hold up to 20 plus 20
     * entries. If either request fails, the zipped Single fails.
     */
    private fun fetchMessagesAroundStanzaId(
        chatId: ChatId,
        limit: Int,
        initialMessageStanzaId: String
    ): Single<List<MessageDTO>> =
        Single.zip(
            fetchMessagesBefore(chatId, limit, initialMessageStanzaId),
            fetchMessagesFrom(chatId, limit, initialMessageStanzaId)
        ) { olderMessages, newerMessages ->
            olderMessages + newerMessages
        }

    private fun fetchMessagesBefore(
        chatId: ChatId,
        limit: Int,
        beforeMessageStanzaId: String
    ): Single<List<MessageDTO>> =
        messageRepository.fetchMessagesBefore(
            chatId = chatId,
            limit = limit,
            beforeMessageStanzaId = beforeMessageStanzaId
        ).map {
            // Unwraps the list so both zip inputs have the type List<MessageDTO>.
            it.data
        }

    private fun fetchMessagesFrom(
        chatId: ChatId,
        limit: Int,
        fromMessageStanzaId: String
    ): Single<List<MessageDTO>> =
        messageRepository.fetchMessagesFrom(
            chatId = chatId,
            limit = limit,
            fromMessageStanzaId = fromMessageStanzaId
        ).map {
            it.data
        }

    /**
     * The suspending wait runs on ioDispatcher. getOrThrow rethrows a failed result, so any
     * failure becomes the Completable's error.
     */
    private fun waitForConnection(): Completable = rxCompletable(ioDispatcher) {
        xmppConnectionMonitor.waitForConnection()
            .toKotlinResult()
            .getOrThrow()
    }.onSpecificErrorResumeNext(
        ConnectionMonitorType.TimeoutException::class.java
    ) {
        // Only the monitor's TimeoutException is swapped for this chat-specific error.
        Completable.error(XMPPTimeoutException("Failed to fetch messages"))
    }

    /**
     * limit is passed unchanged to each repository call.
     */
    data class Params(
        val chatId: ChatId,
        val limit: Int,
        val initialMessageStanzaId: String?
    )
}
