/*
 * Fetches the receipts for one chat message from the message repository and hands them back as a
 * Result, so callers get failures as values rather than exceptions.
 */
package ch.beekeeper.features.chat.usecases.messageDetails

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceipts
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import com.github.kittinunf.result.Result
import kotlinx.coroutines.rx2.await

class GetMessageDetailsUseCaseImpl(
    private val messageRepository: MessageRepository,
) : GetMessageDetailsUseCase {

    override suspend fun invoke(
        chatId: String,
        messageId: String,
        isGroupChat: Boolean,
    ): Result<MessageReceipts, Throwable> {
        // Errors from the fetch are carried in the returned Result, converted to the type this
        // interface declares.
        return suspendRunCatching {
            // The isGroupChat flag is passed to ChatId.create with the raw id, and await suspends
            // until the repository's Rx source yields its value.
            messageRepository.fetchMessageDetails(
                chatId = ChatId.create(chatId, isGroupChat),
                messageStanzaId = messageId,
            ).await()
        }
            .toMultiplatformResult()
    }
}
