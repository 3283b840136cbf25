/*
 * Renders the quoted preview of a message being replied to, switching between a loading
 * placeholder and the quoted sender, body and attachment previews. setRepliedMessage is the single
 * entry point. For Loading it shows the placeholder views and hides all content, and for Message
 * it hides the placeholders and fills each content view through helpers that each set their own
 * visibility. The injected colors tint the side bar and body links once, at construction, and
 * textItalic records the body's font style so that the font is only switched when the style
 * changes.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyDefault
import ch.beekeeper.sdk.ui.utils.extensions.setFontFamilyItalic
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView

class RepliedMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val senderNameView: TextView by bindView(R.id.reply_sender_name)
    private val bodyView: TextView by bindView(R.id.reply_body)
    private val attachmentIcon: ImageView by bindView(R.id.attachment_icon)
    private val verticalBar: ImageView by bindView(R.id.vertical_bar)
    private val fileTypeView: FileTypeView by bindView(R.id.file_type_view)
    private val imagePreview: GlideImageView by bindView(R.id.image_preview)
    private val bigIconGroup: View by bindView(R.id.big_icon_group)

    private val senderNameLoadingView: View by bindView(R.id.reply_sender_name_loading)
    private val bodyLoadingView: View by bindView(R.id.reply_body_loading)

    /**
     * Tracks the last style applied to bodyView. Since it starts false, a first
     * setTextItalic(false) changes nothing and leaves the layout's own font in place.
     */
    private var textItalic = false

    init {
        // Injection comes first because colors is lateinit and is read below. The layout is set
        // before any bound view is touched, since each bindView lookup happens on first access.
        context.provideChatComponent().inject(this)
        setContentView(R.layout.chat_message_replied)
        verticalBar.drawable?.setTint(colors.link)
        bodyView.setLinkTextColor(colors.link)

        imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setRepliedMessage(repliedMessage: RepliedMessage, glide: RequestManager) {
        when (repliedMessage) {
            is RepliedMessage.Loading -> {
                setLoadingState(isLoading = true)
                // The loading state leaves the earlier message's text in place but hidden, so
                // switching back relies on showMessage setting the content and visibility of every
                // view again.
                hideMessage()
            }

            is RepliedMessage.Message -> {
                setLoadingState(isLoading = false)
                showMessage(repliedMessage, glide)
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        senderNameLoadingView.setVisible(isLoading)
        bodyLoadingView.setVisible(isLoading)
    }

    private fun hideMessage() {
        senderNameView.setVisible(false)
        bodyView.setVisible(false)
        attachmentIcon.setVisible(false)
        fileTypeView.setVisible(false)
        imagePreview.setVisible(false)
        bigIconGroup.setVisible(false)
    }

    private fun showMessage(message: RepliedMessage.Message, glide: RequestManager) {
        senderNameView.setText(message.title)
        senderNameView.setVisible(true)
        bodyView.setText(message.body)
        bodyView.setVisible(true)
        setTextItalic(message.italic)

        showIcon(message.icon)
        showFileType(message.fileAttachmentType)
        showImage(message.imageUrl, glide)
        // Shown when either a file type or an image URL is present. For example, an icon-only
        // reply with both null leaves it hidden while attachmentIcon stays visible.
        bigIconGroup.setVisible(message.fileAttachmentType != null || message.imageUrl != null)
    }

    private fun setTextItalic(value: Boolean) {
        if (textItalic == value) return

        textItalic = value
        if (value) {
            bodyView.setFontFamilyItalic()
        } else {
            bodyView.setFontFamilyDefault()
        }
    }

    private fun showIcon(icon: RepliedMessage.Icon?) {
        if (icon == null) {
            attachmentIcon.setVisible(false)
        } else {
            attachmentIcon.setVisible(true)
            // The when is used as an expression, so it must cover all three Icon values, and a new
            // value needs a drawable mapping here before it compiles.
            attachmentIcon.setImageResource(
                when (icon) {
                    RepliedMessage.Icon.IMAGE -> R.drawable.ic_reply_attachment_image
                    RepliedMessage.Icon.FILE -> R.drawable.ic_reply_attachment_document
                    RepliedMessage.Icon.VOICE_RECORDING -> R.drawable.ic_reply_attachment_voice
                }
            )
        }
    }

    private fun showFileType(fileAttachmentType: FileAttachmentType?) {
        if (fileAttachmentType == null) {
            fileTypeView.setVisible(false)
        } else {
            fileTypeView.setVisible(true)
            fileTypeView.setType(fileAttachmentType)
        }
    }

    private fun showImage(imageUrl: Uri?, glide: RequestManager) {
        imagePreview.setVisible(imageUrl != null)
        // Called even when imageUrl is null, which leaves the null case to loadUri.
        imagePreview.loadUri(imageUrl, glide)
    }
}
