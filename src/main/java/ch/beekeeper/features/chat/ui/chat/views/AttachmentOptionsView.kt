/*
 * Shows one inflated row for each attachment type and reports taps as events on an RxJava stream.
 * setAttachmentOptions rebuilds all rows on every call. Each row's click listener emits
 * AttachmentTypePicked through a PublishSubject, which is exposed as userEvents. A PublishSubject
 * replays nothing, so subscribers only get taps made after they subscribe.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.AttachmentType
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class AttachmentOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Typed as Observable, so callers see only the read side of the subject.
     */
    val userEvents: Observable<UserEvent>
        get() = userEventSubject
    private val userEventSubject = PublishSubject.create<UserEvent>()

    fun setAttachmentOptions(options: List<AttachmentType>) {
        // Clears the old rows first, so repeated calls replace the rows instead of adding to them.
        // An empty list leaves the view empty.
        removeAllViews()
        options.forEach { attachmentType -> addView(createOptionItemView(attachmentType)) }
    }

    private fun createOptionItemView(attachmentType: AttachmentType): View {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the row
        // is added by addView.
        return LayoutInflater.from(context).inflate(R.layout.attachment_option_item, this, false).apply {
            val icon = findViewById<ImageView>(R.id.attachment_option_icon)
            val text = findViewById<TextView>(R.id.attachment_option_text)
            // mutate keeps this tint from changing other users of the same drawable. A tint is set
            // only when iconTintColor is non-null.
            icon.setImageDrawable(this@AttachmentOptionsView.drawable(attachmentType.icon).mutate().apply {
                attachmentType.iconTintColor?.let { setTint(this@AttachmentOptionsView.color(it)) }
            })
            text.setText(attachmentType.label)
            setThrottledOnClickListener { onAttachmentTypePicked(attachmentType) }
        }
    }

    private fun onAttachmentTypePicked(attachmentType: AttachmentType) =
        userEventSubject.onNext(
            UserEvent.AttachmentTypePicked(attachmentType)
        )

    sealed interface UserEvent {
        data class AttachmentTypePicked(val attachmentType: AttachmentType) : UserEvent
    }
}
