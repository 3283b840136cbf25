/*
 * Refreshes a group chat and, if that fails, falls back to getGroupChat, so the use case completes
 * when either call succeeds.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<FetchGroupChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // Example: if the refresh fails with a network error and getGroupChat succeeds, the use
        // case completes normally; if both fail, the subscriber gets the network error and the
        // fallback's own error is lost.
        return groupChatRepository.refreshGroupChat(params.chatId.groupChatId)
            .onErrorResumeNext { error ->
                // If the refresh fails, fall back to getting the group chat
                groupChatRepository.getGroupChat(params.chatId.groupChatId)
                    .ignoreElement()
                    .onErrorResumeNext {
                        // If that fails too, propagate the original refresh error
                        Completable.error(error)
                    }
            }
    }

    data class Params(
        val chatId: ChatId.GroupChatId
    )
}
