package ch.beekeeper.features.chat.ui.sendconfirmation.files

import android.content.Intent
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

class SendFilesConfirmationActivity : BaseFragmentActivity<SendFilesConfirmationFragment>(),
    ActivityNotProtectedByPinCode {

    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    private val fileUrls: ArrayList<Uri> by bindExtra(EXTRA_FILE_URLS)
    private val caption: String? by bindOptionalExtra(EXTRA_CAPTION)
    private val replyStanzaId: String? by bindOptionalExtra(EXTRA_REPLY_STANZA_ID)

    override val layoutResource: Int = R.layout.chat_activity

    override fun buildFragment(): SendFilesConfirmationFragment = SendFilesConfirmationFragment
        .Builder(ChatId.fromString(chatIdString), fileUrls, caption, replyStanzaId)
        .build()

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override val hasFixedSizeToolbar: Boolean = true

    override val hasCrossHomeIcon: Boolean = true

    override val retainFragment: Boolean = false

    class IntentBuilder(id: ChatId, fileUrls: List<Uri>, caption: String?, replyStanzaId: String?) :
        ActivityIntentBuilder(SendFilesConfirmationActivity::class.java) {

        init {
            intent.apply {
                putExtra(EXTRA_CHAT_ID, id.toString())
                putParcelableArrayListExtra(EXTRA_FILE_URLS, ArrayList(fileUrls))
                putExtra(EXTRA_CAPTION, caption)
                putExtra(EXTRA_REPLY_STANZA_ID, replyStanzaId)
            }
        }
    }

    class ResultIntentBuilder(
        private val fileUploadIds: List<String>,
        private val messageText: String?,
        private val hasReply: Boolean,
    ) {
        fun build(): Intent = Intent().apply {
            putStringArrayListExtra(EXTRA_FILE_UPLOAD_IDS, ArrayList(fileUploadIds))
            messageText?.let { putExtra(EXTRA_CAPTION, it) }
            putExtra(EXTRA_WITH_REPLY, hasReply)
        }
    }

    companion object {
        const val EXTRA_FILE_UPLOAD_IDS = "file_upload_ids"
        const val EXTRA_CAPTION = "caption"
        const val EXTRA_WITH_REPLY = "with_reply"
        private const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_FILE_URLS = "file_urls"
        private const val EXTRA_REPLY_STANZA_ID = "reply_stanza_id"
    }
}
