/*
 * Loads the outgoing messages that are still PENDING from the message repository and emits them
 * grouped by chat id, so that each chat's queue can be handled on its own.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.UseCase
import io.reactivex.Single
import javax.inject.Inject

class GetOutgoingMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : UseCase<Single<Map<ChatId, List<OutgoingChatMessageRealmModel>>>>() {

    override fun buildUseCase(): Single<Map<ChatId, List<OutgoingChatMessageRealmModel>>> =
        messageRepository.getOutgoingMessages(status = OutgoingChatMessageStatus.PENDING)
            .map { outgoingMessages ->
                outgoingMessages.groupBy {
                    it.chatId
                }
            }
}
