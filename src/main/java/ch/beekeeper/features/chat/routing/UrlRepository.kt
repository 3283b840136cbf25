/*
 * Builds deep-link Uris for a chat message and for its info screen. The call is delegated to the
 * SDK UrlRepository, which picks the one-on-one or the group variant by the ChatId subtype.
 */
package ch.beekeeper.features.chat.routing

import android.net.Uri
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.UrlRepository as BeekeeperUrlRepository

object UrlRepository {

    /**
     * The when is an exhaustive expression with no else, so adding a ChatId subtype will not
     * compile until both functions handle it.
     */
    fun chatMessageUrl(
        chatId: ChatId,
        messageStanzaId: String
    ): Uri = when (chatId) {
        is ChatId.UserChatId -> BeekeeperUrlRepository.oneOnOneChatMessageUrl(chatId.userId, messageStanzaId)
        is ChatId.GroupChatId -> BeekeeperUrlRepository.groupChatMessageUrl(chatId.groupChatId, messageStanzaId)
    }

    fun chatMessageInfoUrl(
        chatId: ChatId,
        messageStanzaId: String
    ): Uri = when (chatId) {
        is ChatId.UserChatId -> BeekeeperUrlRepository.oneOnOneChatMessageInfoUrl(chatId.userId, messageStanzaId)
        is ChatId.GroupChatId -> BeekeeperUrlRepository.groupChatMessageInfoUrl(chatId.groupChatId, messageStanzaId)
    }

}
