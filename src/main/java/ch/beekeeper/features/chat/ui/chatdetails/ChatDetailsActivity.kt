/*
 * Shows a ChatDetailsFragment for one group chat, whose id comes in as an intent extra written by
 * the nested IntentBuilder. The fragment is built from the raw id, and the activity wraps it in a
 * ChatId only to report back. On a CloseChatDetailsAndChat event the activity sets RESULT_OK with
 * the chat id under RESULT_EXTRA_CLOSE_CHAT and finishes, so the caller can close the chat as
 * well. All other events go to the base class.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class ChatDetailsActivity : BaseFragmentActivity<ChatDetailsFragment>() {

    /**
     * Read from the extra that IntentBuilder writes under the same private key.
     */
    private val groupChatId: String by bindExtra(EXTRA_GROUP_CHAT_ID)

    private val chatId: ChatId by lazy { ChatId.GroupChatId(groupChatId) }

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun buildFragment(): ChatDetailsFragment {
        return ChatDetailsFragment.Builder(groupChatId)
            .build()
    }

    override val retainFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        toolbarShadow = false
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatDetailsEvent.CloseChatDetailsAndChat -> {
                // The extra holds chatId.toString() of the GroupChatId wrapper, not the raw
                // groupChatId string, so the caller must read it in that form.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        RESULT_EXTRA_CLOSE_CHAT,
                        chatId.toString()
                    )
                )
                finish()
            }
            else -> super.handleEvent(event)
        }
    }

    class IntentBuilder(groupChatId: String) :
        ActivityIntentBuilder(ChatDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_GROUP_CHAT_ID, groupChatId)
        }
    }

    companion object {
        private const val EXTRA_GROUP_CHAT_ID = "group_chat_id"
        const val REQUEST_CODE = 31
        const val RESULT_EXTRA_CLOSE_CHAT = "close_chat"
    }
}
