/*
 * Emits the set of chat ids that have at least one outgoing message in the FAILED state,
 * recomputed on each emission of the repository's outgoing-message stream.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.UseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetChatsWithFailedMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : UseCase<Observable<Set<ChatId>>>() {

    /**
     * toSet collapses several failed messages in one chat into a single id; with no failed
     * messages the emission is an empty set.
     */
    override fun buildUseCase(): Observable<Set<ChatId>> =
        messageRepository.getObservableOutgoingMessages(
            status = OutgoingChatMessageStatus.FAILED,
        ).map { failedMessages -> failedMessages.map { it.chatId }.toSet() }
}
