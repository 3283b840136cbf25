/*
 * A ConstraintLayout that shows a link's URL in a formatted preview line and turns taps on its
 * edit and remove buttons into events on an RxJava stream. A caller hands a LinkSpan to
 * setLinkPreview, which stores it. Each button handler then emits EditLink or RemoveLink carrying
 * that stored span, so nothing is emitted until setLinkPreview has run.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.util.AttributeSet
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.spans.LinkSpan
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView

class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    sealed interface UserEvent {

        data class RemoveLink(val span: LinkSpan) : UserEvent

        data class EditLink(val span: LinkSpan) : UserEvent
    }

    @Inject
    lateinit var colors: BeekeeperColors

    private var linkSpan: LinkSpan? = null
    /**
     * A PublishSubject delivers only events emitted after a subscriber joins, and userEvents
     * exposes it as a plain Observable so outside code cannot push events.
     */
    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    private val urlTextView by bindView<LinkifyTextView>(R.id.url_text_view)
    private val removeButton by bindView<ThemedButton>(R.id.remove_button)
    private val editButton by bindView<ThemedButton>(R.id.edit_button)

    init {
        provideChatComponent(context).inject(this)

        // The layout must be inflated before the bindView properties are first read below, since
        // they look up their views by id.
        setContentView(R.layout.preview_link_view)

        urlTextView.movementMethod = LinkifyTextView.NoLongClickLinkMovementMethod()

        editButton.setThrottledOnClickListener { editLink() }
        removeButton.setThrottledOnClickListener { removeLink() }
    }

    fun setLinkPreview(span: LinkSpan) {
        // The span's URL is substituted into the preview title string resource.
        val text = StringFormatter.format(context.getString(R.string.title_preview_link), span.url)

        urlTextView.text = text

        linkSpan = span
    }

    private fun editLink() {
        // Until a span has been set, a tap is ignored.
        linkSpan?.let {
            userEventSubject.onNext(UserEvent.EditLink(it))
        }
    }

    private fun removeLink() {
        linkSpan?.let {
            userEventSubject.onNext(UserEvent.RemoveLink(it))
        }
    }
}
