/*
 * Sends a group chat's title, description and avatar to the repository in one edit call and
 * returns that Completable as is, with no refresh afterwards.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import android.net.Uri
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class EditGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository
) : CompletableParamsUseCase<EditGroupChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return groupChatRepository.editGroupChat(
            groupChatId = params.chatId.groupChatId,
            title = params.title,
            description = params.description,
            avatar = params.avatar
        )
    }

    /**
     * Each editable field defaults to null, so a caller can build Params with just the fields it
     * sets; how a null field is handled is left to editGroupChat.
     */
    data class Params(
        val chatId: ChatId.GroupChatId,
        val title: String? = null,
        val description: String? = null,
        val avatar: Uri? = null
    )
}
