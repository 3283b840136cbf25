/*
 * Shows one chat. The activity reads a chat id and optional sharing extras from its launching
 * Intent and passes them into the ChatFragment it builds. Toolbar title clicks and snackbars go to
 * that fragment only while it is operational. IntentBuilder writes the same extra keys that the
 * activity reads back, so both sides depend on the companion constants. A result from
 * ChatDetailsActivity can close the screen.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.domains.profiles.models.Avatar
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.isOperational

class ChatActivity : BaseFragmentActivity<ChatFragment>() {

    private val chatIdString by bindExtra<String>(EXTRA_CHAT_ID)
    /**
     * Parsed on first access from the string that IntentBuilder.chatId stores with
     * ChatId.toString.
     */
    private val chatId by lazy { ChatId.fromString(chatIdString) }
    private val messageStanzaId by bindOptionalExtra<String>(EXTRA_MESSAGE_STANZA_ID)
    private val textToShare by bindOptionalExtra<String>(EXTRA_TEXT_TO_SHARE)
    private val filesToShare by bindOptionalExtra<ArrayList<Uri>>(EXTRA_FILES_TO_SHARE)
    /**
     * The value true is passed as the fallback for when the Intent carries no such extra.
     */
    private val trackSharing by bindExtra<Boolean>(EXTRA_TRACK_SHARING, true)
    override val hasFixedSizeToolbar: Boolean get() = true

    /**
     * Each optional extra is applied only when it is non-null; otherwise the builder passes
     * through unchanged. trackSharing is set in every case.
     */
    override fun buildFragment() =
        ChatFragment.Builder(chatId)
            .let { builder -> messageStanzaId?.let { builder.messageStanzaId(it) } ?: builder }
            .let { builder -> textToShare?.let { builder.textToShare(it) } ?: builder }
            .let { builder -> filesToShare?.let { builder.filesToShare(it) } ?: builder }
            .trackSharing(trackSharing)
            .build()

    override val layoutResource: Int get() = R.layout.chat_activity

    class IntentBuilder : ActivityIntentBuilder(ChatActivity::class.java) {

        fun groupChatId(groupChatId: String) = chatId(ChatId.GroupChatId(groupChatId))

        fun userId(userId: String) = chatId(ChatId.UserChatId(userId))

        /**
         * Each setter writes into the shared intent and returns this, so calls can be chained in
         * any order.
         */
        fun chatId(id: ChatId) = intent
            .putExtra(EXTRA_CHAT_ID, id.toString())
            .let { this }

        fun messageStanzaId(messageStanzaId: String) = intent
            .putExtra(EXTRA_MESSAGE_STANZA_ID, messageStanzaId)
            .let { this }

        fun textToShare(text: String) = intent
            .putExtra(EXTRA_TEXT_TO_SHARE, text)
            .let { this }

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type.
         */
        fun filesToShare(uris: List<Uri>) = intent
            .putParcelableArrayListExtra(EXTRA_FILES_TO_SHARE, ArrayList(uris))
            .let { this }

        fun trackSharing(enabled: Boolean) = intent
            .putExtra(EXTRA_TRACK_SHARING, enabled)
            .let { this }
    }

    override val retainFragment: Boolean get() = false

    override fun inject() = provideChatActivitySubcomponent(this).inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clicks are dropped while the fragment is not operational, rather than reaching it.
        toolbar?.setTitleClickListener { fragment.takeIf { it.isOperational() }?.onToolbarClicked() }
    }

    override fun showSnackbar(message: CharSequence, icon: Int?) {
        fragment.takeIf { it.isOperational() }?.showSnackbar(message, icon)
    }

    /**
     * Left empty, so this screen shows no offline indicator.
     */
    override fun updateOfflineIndicator(visible: Boolean) = Unit

    /**
     * Has an effect only when the toolbar is an AvatarToolbar; any other toolbar, or none, ignores
     * the avatar.
     */
    fun setAvatar(avatar: Avatar) {
        (toolbar as? AvatarToolbar)?.setAvatar(avatar, glide)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this chat when the returning screen asks for it
        if (requestCode == ChatDetailsActivity.REQUEST_CODE) {
            // Compares against the raw id string. Null data, a missing extra or another chat's id
            // keeps this chat open.
            if (data?.getStringExtra("close_chat") == chatIdString) {
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_CHAT_ID = "chat_id"
        private const val EXTRA_MESSAGE_STANZA_ID = "message_stanza_id"
        private const val EXTRA_TEXT_TO_SHARE = "text_to_share"
        private const val EXTRA_FILES_TO_SHARE = "files_to_share"
        private const val EXTRA_TRACK_SHARING = "track_sharing"
    }
}
