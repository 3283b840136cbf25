/*
 * Decides whether the empty tab is hidden for a chat, based on the chat id, the member count and
 * the receipts flag passed as Params.
 */
package ch.beekeeper.features.chat.ui.messageinfo.usecases

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import javax.inject.Inject

/**
 * UseCase for determining if empty tab should be hidden for a given chat.
 */
class HideEmptyTabUseCase @Inject constructor(
    ) : ParamsUseCase<HideEmptyTabUseCase.Params, Boolean>() {

    /**
     * The order of the checks matters because hideReceipts wins over all the others. For example,
     * a group of 2 members gives true, a group of 3 gives false, and a one-to-one chat gives true
     * unless receipts are hidden.
     */
    override fun buildUseCase(params: Params): Boolean = when {
        params.hideReceipts -> false
        params.chatId is ChatId.UserChatId -> true
        params.numberOfChatMembers <= MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB -> true
        else -> {
            false
        }
    }

    data class Params(
        val chatId: ChatId,
        val numberOfChatMembers: Int,
        val hideReceipts: Boolean = false
    )

    companion object {
        private const val MAX_GROUP_CHAT_SIZE_WITH_HIDDEN_EMPTY_TAB = 2
    }
}
