/*
 * Collects a link for a text range chosen elsewhere and reports it as an event. A caller first
 * calls addLink to fill the field with a hint and store the range, then may call
 * becomeFirstResponder to raise the keyboard. Each text change enables the save button only when
 * the URL validator accepts the whole text. On save, the first link parsed from the field is
 * emitted with the stored range through userEvents, and destroy disposes the text-change
 * subscription.
 */
package ch.beekeeper.features.chat.ui.chat.views.html

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.core.utils.LinkUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.validation.UrlValidator
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView

class EnterLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Destroyable {

    interface UserEvent {
        /**
         * The range is the span passed to addLink, carried back unchanged.
         */
        data class SaveLinkClicked(val link: String, val range: IntRange) : UserEvent
    }

    @Inject lateinit var colors: BeekeeperColors

    private val destroyer = Destroyer()

    private val urlValidator = UrlValidator()

    private val userEventSubject = PublishSubject.create<UserEvent>()
    val userEvents: Observable<UserEvent> = userEventSubject

    /**
     * Stays null until addLink runs, and while it is null, saving emits nothing.
     */
    private var selectedRange: IntRange? = null

    private val saveButton: ThemedButton by bindView(R.id.save_button)
    private val linkEditText: EditText by bindView(R.id.link_edit_text)

    init {
        provideChatComponent(context).inject(this)
        setContentView(R.layout.enter_link_view)

        linkEditText.bindTextChangeListener { onMessageTextChanged(it) }.ownedBy(destroyer)
        saveButton.setThrottledOnClickListener { saveLink() }
    }

    fun addLink(hint: String, range: IntRange) {
        linkEditText.setText(hint)
        // Puts the cursor after the hint so that typing appends to it.
        linkEditText.setSelection(linkEditText.length())
        selectedRange = range
    }

    fun becomeFirstResponder() {
        linkEditText.showSoftKeyboard()
    }

    private fun onMessageTextChanged(message: Editable) {
        saveButton.isEnabled = urlValidator.validate(message.toString())
    }

    private fun saveLink() {
        // Only the first parsed link is sent. If parsing finds none, or no range was stored, the
        // click does nothing.
        val link = LinkUtils.parseLinks(linkEditText.text).firstOrNull() ?: return
        val range = selectedRange ?: return
        userEventSubject.onNext(UserEvent.SaveLinkClicked(link, range))
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
