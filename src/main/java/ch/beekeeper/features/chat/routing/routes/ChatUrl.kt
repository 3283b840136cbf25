/*
 * Opens ChatActivity for a group chat or a user chat, matched by one of two path expressions. An
 * optional "text" query parameter pre-fills a message to share. The intent builder is assembled in
 * chained steps, and each step adds only a value that is present.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.urls.MatchResult

open class ChatUrl(result: MatchResult) : BaseChatUrl(result) {

    /**
     * takeUnlessEmpty turns an empty match into null, so a parameter that is missing from the
     * matched expression is never passed to the builder.
     */
    val groupChatId: String?
        get() = result.getMatchedString(PARAM_GROUP_CHAT_ID).takeUnlessEmpty()

    val userId: String?
        get() = result.getMatchedString(PARAM_USER_ID).takeUnlessEmpty()

    val text: String?
        get() = url.getQueryParameter(QUERY_PARAM_TEXT)

    /**
     * Protected and open so that subclasses can add to the builder; MessageUrl calls this and
     * appends the stanza id.
     */
    protected open fun createIntentBuilder(): ChatActivity.IntentBuilder =
        ChatActivity.IntentBuilder()
            .let { builder ->
                val groupChatId = groupChatId

                groupChatId?.let { builder.groupChatId(it) } ?: builder
            }
            .let { builder ->
                val userId = userId

                userId?.let { builder.userId(it) } ?: builder
            }
            .let { builder ->
                val text = text

                // Shared text also disables sharing tracking. For example,
                // "/chats/user/42?text=hi" yields userId "42", textToShare "hi" and
                // trackSharing(false).
                text?.let { builder.textToShare(it).trackSharing(false) } ?: builder
            }

    override fun execute(context: Context) {
        createIntentBuilder().startActivity(context)
    }

    companion object {

        /**
         * Public because the MessageUrl and MessageInfoUrl path expressions embed these names, so
         * renaming one changes their patterns too.
         */
        const val PARAM_GROUP_CHAT_ID = "group_chat_id"
        const val PARAM_USER_ID = "user_id"

        private const val QUERY_PARAM_TEXT = "text"

        val PATH_EXPRESSIONS = setOf(
            "/chats/<$PARAM_GROUP_CHAT_ID>",
            "/chats/user/<$PARAM_USER_ID>"
        )
    }
}
