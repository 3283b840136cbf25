/*
 * Launches a confirmation screen for gallery media headed to a chat and returns the user's choice
 * to the caller. IntentBuilder writes the chat id as a string, the media URIs, an optional caption
 * and an optional reply stanza id into extras under the companion keys. The activity reads these
 * back through bindExtra delegates and hands them to the fragment builder. ResultIntentBuilder
 * packs the outcome into the result intent: the upload id pairs as JSON, the caption and a reply
 * flag.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media

import android.content.Intent
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.models.FileUploadIdPair
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra

/**
 * Hosts the confirmation screen shown before gallery media is sent to a chat.
 *
 * @see SendGalleryMediaConfirmationFragment
 */
class SendGalleryMediaConfirmationActivity : BaseFragmentActivity<SendGalleryMediaConfirmationFragment>(),
    ActivityNotProtectedByPinCode {

    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    /**
     * The chat id arrives as the string written by IntentBuilder via toString and is parsed with
     * fromString on first access.
     */
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Declared as ArrayList because IntentBuilder stores the URIs with
     * putParcelableArrayListExtra.
     */
    private val mediaUrls: ArrayList<Uri> by bindExtra(EXTRA_MEDIA_URLS)
    private val caption: String? by bindOptionalExtra(EXTRA_CAPTION)
    private val replyStanzaId: String? by bindOptionalExtra(EXTRA_REPLY_STANZA_ID)

    override val layoutResource: Int = R.layout.chat_activity

    /**
     * Uses the values read from the launch extras, so this must run after the intent is available.
     */
    override fun buildFragment(): SendGalleryMediaConfirmationFragment = SendGalleryMediaConfirmationFragment
        .Builder(chatId, mediaUrls, caption, replyStanzaId)
        .build()

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override val hasFixedSizeToolbar: Boolean = true

    override val hasCrossHomeIcon: Boolean = true

    override val retainFragment: Boolean = false

    class IntentBuilder(id: ChatId, mediaUrls: List<Uri>, caption: String?, replyStanzaId: String?) :
        ActivityIntentBuilder(SendGalleryMediaConfirmationActivity::class.java) {

        init {
            intent.apply {
                putExtra(EXTRA_CHAT_ID, id.toString())
                // Copies the list because putParcelableArrayListExtra accepts only an ArrayList.
                putParcelableArrayListExtra(EXTRA_MEDIA_URLS, ArrayList(mediaUrls))
                putExtra(EXTRA_CAPTION, caption)
                putExtra(EXTRA_REPLY_STANZA_ID, replyStanzaId)
            }
        }
    }

    class ResultIntentBuilder(
        private val fileUploadIds: List<FileUploadIdPair>,
        private val caption: String?,
        private val withReply: Boolean
    ) {

        fun build(): Intent {
            return Intent().apply {
                putExtra(EXTRA_FILE_UPLOAD_ID_PAIRS, fileUploadIds.toJson())
                // With no caption the key is left out of the result rather than written as null.
                caption?.let { putExtra(EXTRA_CAPTION, caption) }
                putExtra(EXTRA_WITH_REPLY, withReply)
            }
        }
    }

    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_MEDIA_URLS = "media_urls"
        const val EXTRA_FILE_UPLOAD_ID_PAIRS = "file_upload_id_pairs"
        const val EXTRA_CAPTION = "caption"
        const val EXTRA_WITH_REPLY = "with_reply"
        /**
         * Kept private because only the launch intent carries the reply stanza id; the result
         * reports just the withReply flag.
         */
        private const val EXTRA_REPLY_STANZA_ID = "reply_stanza_id"
    }
}
