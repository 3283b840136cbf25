/*
 * Sets a group chat member's role to admin or member and then refreshes the group chat. A params
 * flag picks one of two repository update calls, one of them named for reverting on failure, and
 * the refresh runs after whichever one is chosen.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class EditGroupChatMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<EditGroupChatMemberUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // With grantAdmin true the role is ADMIN and with false it is MEMBER, so the same call can
        // also demote an admin.
        val role = if (params.grantAdmin) GroupChatMember.Role.ADMIN else GroupChatMember.Role.MEMBER

        // withRevert defaults to false, so callers get updateGroupChatMember unless they ask
        // otherwise; the refresh starts only after the chosen update completes.
        return (
            if (params.withRevert) {
                groupChatRepository.updateGroupChatMemberWithFailureRevert(params.chatId.groupChatId, params.userId, role = role)
            } else {
                groupChatRepository.updateGroupChatMember(params.chatId.groupChatId, params.userId, role = role)
            }
        ).andThen(groupChatRepository.refreshGroupChat(params.chatId.groupChatId))
    }

    data class Params(
        val chatId: ChatId.GroupChatId,
        val userId: String,
        val grantAdmin: Boolean,
        val withRevert: Boolean = false
    )
}
