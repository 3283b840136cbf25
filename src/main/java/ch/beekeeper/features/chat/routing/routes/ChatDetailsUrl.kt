package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.sdk.ui.urls.MatchResult

class ChatDetailsUrl(
    result: MatchResult
) : BaseChatUrl(result) {

    val groupChatId: String
        get() = result.getMatchedString(PARAM_GROUP_CHAT_ID)

    /**
     * The request code passed here is used by this call only; other routes start without one.
     */
    override fun execute(context: Context) {
        ChatDetailsActivity.IntentBuilder(groupChatId)
            .startActivity(context, ChatDetailsActivity.REQUEST_CODE)
    }

    companion object {

        private const val PARAM_GROUP_CHAT_ID = "group_chat_id"

        /**
         * Example: "/chats/abc/info" gives groupChatId "abc".
         */
        val PATH_EXPRESSION = "/chats/<$PARAM_GROUP_CHAT_ID>/info"

    }
}
