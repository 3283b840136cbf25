package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A use case that observes the visible [OutgoingChatMessageRealmModel]s for a chat given its [ChatId]
 * */
class ObserveOutgoingChatMessagesUseCase @Inject constructor(private val messageRepository: MessageRepository) :
    ParamsUseCase<ObserveOutgoingChatMessagesUseCase.Params, Observable<List<OutgoingChatMessageRealmModel>>>() {

    /**
     * [chatId] the [ChatId] of the chat from which the messages should be observed
     * */
    data class Params(val chatId: ChatId)

    /**
     * Each emission from the repository is filtered again, so a message that becomes invisible
     * drops out of the next list, and an empty list is passed on rather than skipped.
     */
    override fun buildUseCase(params: Params): Observable<List<OutgoingChatMessageRealmModel>> {
        return messageRepository.getObservableOutgoingMessages(params.chatId)
            .map { messages -> messages.filter { it.isVisible() } }
    }
}
