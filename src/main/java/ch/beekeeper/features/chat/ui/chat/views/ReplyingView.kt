/*
 * Shows the message being replied to, switching between a loading placeholder and the loaded
 * message's title, body, small icon, file type and image preview. setRepliedMessage is the only
 * entry point. Loading shows the two placeholder views and hides every content view. Message hides
 * the placeholders and fills each content view, and each show method sets its own view's
 * visibility from whether its value is null. Taps on the discard button leave the view as
 * ReplyDismissed events through userEvents.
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
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotterknife.bindView

class ReplyingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView by bindView<TextView>(R.id.reply_title)
    private val bodyView by bindView<TextView>(R.id.reply_body)

    private val attachmentIcon by bindView<ImageView>(R.id.attachment_icon)

    private val fileTypeView by bindView<FileTypeView>(R.id.file_type_view)
    private val imagePreview by bindView<GlideImageView>(R.id.image_preview)
    private val bigIconGroup by bindView<View>(R.id.big_icon_group)

    private val senderTitleView by bindView<View>(R.id.reply_title_loading)
    private val bodyLoadingView by bindView<View>(R.id.reply_body_loading)

    private val discardButton by bindView<View>(R.id.discard_button)

    /**
     * A PublishSubject emits only to current subscribers, so a discard tap made before anyone
     * subscribes is dropped; it is exposed as a plain Observable so outside code cannot push
     * events.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent>
        get() = userEventSubject

    init {
        // The layout must be inflated before any bound view is touched, because kotterknife's
        // bindView finds the view by id on first access, as imagePreview does on the next step.
        setContentView(R.layout.message_bar_replying)

        imagePreview.scaleType = ImageView.ScaleType.CENTER_CROP

        discardButton.setOnClickListener { userEventSubject.onNext(UserEvent.ReplyDismissed) }
    }

    /**
     * Each branch sets the visibility of every placeholder and content view, so switching from
     * Loading to Message or back never leaves stale views showing; glide is passed per call rather
     * than stored.
     */
    fun setRepliedMessage(repliedMessage: RepliedMessage, glide: RequestManager) {
        when (repliedMessage) {
            is RepliedMessage.Loading -> {
                setLoadingState(true)
                hideMessage()
            }
            is RepliedMessage.Message -> {
                setLoadingState(false)
                showMessage(repliedMessage, glide)
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        senderTitleView.setVisible(loading)
        bodyLoadingView.setVisible(loading)
    }

    private fun hideMessage() {
        titleView.setVisible(false)
        bodyView.setVisible(false)
        attachmentIcon.setVisible(false)
        fileTypeView.setVisible(false)
        imagePreview.setVisible(false)
        bigIconGroup.setVisible(false)
    }

    private fun showMessage(message: RepliedMessage.Message, glide: RequestManager) {
        showTitle(message.title)
        showBody(message.body)
        showIcon(message.icon)
        showFileType(message.fileAttachmentType)
        showImage(message.imageUrl, glide)

        // The large preview group shows if either a file type or an image is present; a message
        // with only a small icon and neither of these keeps the group hidden while the icon still
        // shows.
        bigIconGroup.setVisible(message.fileAttachmentType != null || message.imageUrl != null)
    }

    private fun showTitle(title: Localizable) {
        titleView.setText(title)
        titleView.setVisible(true)
    }

    private fun showBody(body: Localizable) {
        // The localized CharSequence is converted to a plain String, so any styling spans are
        // dropped here, unlike the title which goes through the setText extension.
        bodyView.text = body.localize(context).toString()
        bodyView.setVisible(true)
    }

    /**
     * A null icon hides the view; the when below must cover every Icon value, so a new value needs
     * a drawable mapped here.
     */
    private fun showIcon(icon: RepliedMessage.Icon?) {
        if (icon == null) {
            attachmentIcon.setVisible(false)
        } else {
            attachmentIcon.setVisible(true)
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

    private fun showImage(imageUri: Uri?, glide: RequestManager) {
        // Visibility follows only whether a URI exists; the load is requested in both cases.
        imagePreview.setVisible(imageUri != null)
        imagePreview.loadUri(imageUri, glide)
    }

    /**
     * Being sealed lets consumers handle events exhaustively; ReplyDismissed is currently the only
     * event.
     */
    sealed interface UserEvent {
        data object ReplyDismissed : UserEvent
    }
}
