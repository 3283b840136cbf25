/*
 * Emits a group chat's state from the local inbox item first, then from the server once the
 * fetched values have been stored back into the inbox.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import java.io.IOException
import javax.inject.Inject

class GetAndFetchChatStateUseCase @Inject constructor(
    private val inboxRepository: InboxRepository
) : ParamsUseCase<GetAndFetchChatStateUseCase.Params, Observable<ChatState>>() {

    data class Params(val chatId: ChatId.GroupChatId)

    override fun buildUseCase(params: Params): Observable<ChatState> {
        /**
         * Errors here end this part without emitting. Read holds only when there are zero unread
         * messages, so 3 unread gives false.
         */
        val cachedState = inboxRepository.getInboxItem(params.chatId)
            .toObservable()
            .map { chatItem ->
                ChatState(
                    archived = chatItem.isArchived,
                    mutedUntil = chatItem.mutedUntil,
                    read = chatItem.unreadMessageCount == 0,
                )
            }
            .onErrorResumeNext(Observable.empty())

        /**
         * The fetched state is emitted only after the inbox update completes. Errors from the
         * fetch or the update are dropped.
         */
        val fetchedState = inboxRepository.fetchChatState(params.chatId)
            .flatMapObservable { chatState ->
                inboxRepository.updateInboxItem(
                    chatId = params.chatId,
                    archive = chatState.archived,
                    mutedUntil = chatState.mutedUntil,
                    read = chatState.read,
                ).toSingleDefault(chatState).toObservable()
            }
            .onErrorResumeNext(Observable.empty())

        /**
         * The fetch starts only after the cached part completes. The IOException is raised only
         * when neither part emitted anything.
         */
        return cachedState
            .concatWith(fetchedState)
            .switchIfEmpty(Observable.error(IOException("Failed to load chat state")))
    }

}
