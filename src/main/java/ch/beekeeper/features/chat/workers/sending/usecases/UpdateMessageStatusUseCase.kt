/*
 * Writes one new status to a set of outgoing messages through the message repository, and skips
 * the repository entirely when the set is empty.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class UpdateMessageStatusUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : CompletableParamsUseCase<UpdateMessageStatusUseCase.Params>() {

    data class Params(val messageIds: Set<MessageId>, val newStatus: OutgoingChatMessageStatus) {

        /**
         * Lets callers update one message by wrapping its id in a one-element set.
         */
        constructor(messageId: MessageId, newStatus: OutgoingChatMessageStatus) : this(setOf(
            messageId
        ), newStatus)
    }

    override fun buildUseCase(params: Params): Completable {
        // An empty set completes at once, so no repository update is issued for it.
        return if (params.messageIds.isNotEmpty()) {
            messageRepository.updateOutgoingMessageStatus(
                messageIds = params.messageIds,
                newStatus = params.newStatus
            )
        } else {
            Completable.complete()
        }
    }
}
