/*
 * Fetches a group chat's members and stores them through the repository, reporting only completion
 * or error.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class FetchAndStoreGroupChatMembersUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : ParamsUseCase<FetchAndStoreGroupChatMembersUseCase.Params, Completable>() {

    /**
     * This extends ParamsUseCase with Completable as the result type, and ignoreElement drops the
     * value the repository emits.
     */
    override fun buildUseCase(params: Params): Completable {
        return groupChatRepository.fetchAndStoreGroupChatMembers(params.chatId.groupChatId)
            .ignoreElement()
    }

    data class Params(
        val chatId: ChatId.GroupChatId
    )
}
