/*
 * Hosts a MessageInfoFragment for one message. IntentBuilder writes the stanza id and chat id as
 * intent extras, bindExtra reads them back, and buildFragment hands them to the fragment's
 * Builder. The chat id travels as a string and is parsed back with ChatId.fromString.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class MessageInfoActivity : BaseFragmentActivity<MessageInfoFragment>() {

    private val messageStanzaId: String by bindExtra(EXTRA_MESSAGE_STANZA_ID)
    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)

    override val layoutResource: Int = R.layout.chat_activity

    override fun buildFragment(): MessageInfoFragment =
        MessageInfoFragment.Builder(messageStanzaId, ChatId.fromString(chatIdString)).build()

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    class IntentBuilder(messageStanzaId: String, chatId: ChatId) :
        ActivityIntentBuilder(MessageInfoActivity::class.java) {

        init {
            intent.putExtra(EXTRA_MESSAGE_STANZA_ID, messageStanzaId)
            intent.putExtra(EXTRA_CHAT_ID, chatId.toString())
        }
    }

    companion object {
        /**
         * IntentBuilder and the bindExtra delegates share these keys, so both sides must use the
         * same constant.
         */
        private const val EXTRA_MESSAGE_STANZA_ID = "message_stanza_id"
        private const val EXTRA_CHAT_ID = "chat_id"
    }
}
