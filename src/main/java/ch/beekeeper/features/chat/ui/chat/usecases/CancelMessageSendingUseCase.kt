/*
 * Cancels the sending of outgoing chat messages by asking the message repository to delete them,
 * and returns that repository Completable unchanged.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CancelMessageSendingUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : CompletableParamsUseCase<CancelMessageSendingUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return messageRepository.deleteOutgoingMessages(
            chatId = params.chatId,
            messageIds = params.messageId?.let { setOf(it) },
        )
    }

    data class Params(val chatId: ChatId, val messageId: MessageId?)
}
