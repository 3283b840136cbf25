/*
 * Builds a chat message link from a chat id and stanza id, but only for group chats.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.routing.UrlRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.ParamsUseCase

import javax.inject.Inject

class CreateTaskLinkUseCase @Inject constructor() : ParamsUseCase<CreateTaskLinkUseCase.Params, Uri?>() {
    override fun buildUseCase(params: Params): Uri? {
        return if (params.chatId is ChatId.GroupChatId) {
            UrlRepository.chatMessageUrl(params.chatId, params.stanzaId)
        } else {
            // Any ChatId that is not a GroupChatId gets no link, so callers must handle null.
            null
        }
    }

    data class Params(val chatId: ChatId, val stanzaId: String)
}
