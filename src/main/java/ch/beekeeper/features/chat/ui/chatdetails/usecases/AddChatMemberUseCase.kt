/*
 * Adds a user to a group chat with the plain member role and then reloads that group chat, exposed
 * as a Completable use case whose params name the chat and user.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class AddChatMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<AddChatMemberUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The refresh is chained with andThen, so it starts only after the add completes; if
        // adding fails, the refresh never runs and the error reaches the subscriber.
        return groupChatRepository.addGroupChatMember(
            groupChatId = params.chatId.groupChatId,
            userId = params.userId,
            role = GroupChatMember.Role.MEMBER
        )
            .andThen(groupChatRepository.refreshGroupChat(params.chatId.groupChatId))
    }

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String,
    )
}
