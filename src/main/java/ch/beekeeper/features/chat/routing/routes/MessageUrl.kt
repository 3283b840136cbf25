/*
 * Deep link to one message inside a chat. It reuses ChatUrl's group or user parsing and its
 * builder, then adds the message stanza id.
 */
package ch.beekeeper.features.chat.routing.routes

import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.ui.urls.MatchResult

open class MessageUrl(result: MatchResult) : ChatUrl(result) {

    /**
     * Non-null, unlike ChatUrl's ids, because both path expressions contain this parameter.
     */
    val messageStanzaId: String
        get() = result.getMatchedString(PARAM_MESSAGE_STANZA_ID)

    /**
     * super runs first, so the chat id and any share text are set before the stanza id is
     * appended.
     */
    override fun createIntentBuilder(): ChatActivity.IntentBuilder =
        super.createIntentBuilder()
            .messageStanzaId(messageStanzaId)

    companion object {

        const val PARAM_MESSAGE_STANZA_ID = "message_stanza_id"

        val PATH_EXPRESSIONS = setOf(
            "/chats/<${ChatUrl.PARAM_GROUP_CHAT_ID}>/messages/<$PARAM_MESSAGE_STANZA_ID>",
            "/chats/user/<${ChatUrl.PARAM_USER_ID}>/messages/<$PARAM_MESSAGE_STANZA_ID>"
        )
    }
}
