/*
 * Hosts the chat creation screen by building a ChatCreationFragment from the launching intent and
 * sliding it in from the bottom. The optional boolean extra written by IntentBuilder is read from
 * the intent and passed to the fragment builder only when present. An absent extra therefore
 * leaves the fragment's own default in place. ResultIntentBuilder packs a created chat's id under
 * EXTRA_CHAT_ID, the key the fragment reads back from group creation results.
 */
package ch.beekeeper.features.chat.ui.creation

import android.content.Intent
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class ChatCreationActivity : BaseFragmentActivity<ChatCreationFragment>() {

    private val preventOpeningChat by bindOptionalExtra<Boolean>(EXTRA_PREVENT_OPENING_CHAT)

    override fun inject() {
        provideChatActivitySubcomponent()
            .inject(this)
    }

    override fun buildFragment(): ChatCreationFragment {
        return ChatCreationFragment.Builder()
            .apply {
                preventOpeningChat?.let { preventOpeningChat(it) }
            }
            .build()
    }

    override val transitionType: ActivityTransitionType = ActivityTransitionType.SlideInBottom

    override val retainFragment = false

    class IntentBuilder : ActivityIntentBuilder(ChatCreationActivity::class.java) {

        fun preventOpeningChat(value: Boolean) = apply {
            intent.putExtra(EXTRA_PREVENT_OPENING_CHAT, value)
        }
    }

    class ResultIntentBuilder(private val chatId: ChatId) {

        fun build(): Intent {
            return Intent().apply {
                // The id travels as text, and the reader turns it back into an id with
                // ChatId.fromString.
                putExtra(EXTRA_CHAT_ID, chatId.toString())
            }
        }
    }

    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        /**
         * Private, so launchers can only set it through IntentBuilder.
         */
        private const val EXTRA_PREVENT_OPENING_CHAT = "prevent_opening_chat"
    }
}
