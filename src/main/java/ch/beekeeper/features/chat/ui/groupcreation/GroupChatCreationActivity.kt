/*
 * Hosts the group chat creation fragment and forwards an optional flag from the launching intent
 * to it; nested builders create the launch intent and the result intent carrying a chat id.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.content.Intent

import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class GroupChatCreationActivity : BaseFragmentActivity<GroupChatCreationFragment>() {

    /**
     * Null when the launching intent does not carry this extra.
     */
    private val preventOpeningChat: Boolean? by bindOptionalExtra(EXTRA_PREVENT_OPENING_CHAT)

    override val retainFragment = false

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): GroupChatCreationFragment {
        val builder = GroupChatCreationFragment.Builder()
        // The setter is called only when the extra is present; otherwise the builder is built
        // without it.
        return (preventOpeningChat?.let { builder.preventOpeningChat(it) } ?: builder)
            .build()
    }

    class ResultIntentBuilder(private val chatId: ChatId) {
        fun build(): Intent {
            return Intent().apply {
                // The id is stored in string form under the public EXTRA_CHAT_ID key.
                putExtra(EXTRA_CHAT_ID, chatId.toString())
            }
        }
    }

    class IntentBuilder : ActivityIntentBuilder(GroupChatCreationActivity::class.java) {
        fun preventOpeningChat(value: Boolean): IntentBuilder = apply {
            intent.putExtra(EXTRA_PREVENT_OPENING_CHAT, value)
        }
    }

    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_PREVENT_OPENING_CHAT = "prevent_opening_chat"
    }
}
