/*
 * Opens the read-receipt info screen for a single message. It extends MessageUrl to reuse its
 * parsed ids, but it overrides execute, so the inherited ChatActivity builder is never used.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.urls.MatchResult

class MessageInfoUrl(result: MatchResult) : MessageUrl(result) {

    private val chatId: ChatId
        get() = ChatId.create(userId, groupChatId)

    override fun execute(context: Context) {
        MessageInfoActivity.IntentBuilder(
            messageStanzaId = messageStanzaId,
            chatId = chatId
        ).startActivity(context)
    }

    override fun isValid(featureFlags: FeatureFlags): Boolean =
        super.isValid(featureFlags) && featureFlags.areChatMessageReceiptsEnabled()

    companion object {

        // These are the MessageUrl patterns with "/info" appended, so they stay distinct entries
        // in the router table.
        val PATH_EXPRESSIONS = setOf(
            "/chats/<${ChatUrl.PARAM_GROUP_CHAT_ID}>/messages/<$PARAM_MESSAGE_STANZA_ID>/info",
            "/chats/user/<${ChatUrl.PARAM_USER_ID}>/messages/<$PARAM_MESSAGE_STANZA_ID>/info"
        )
    }
}
