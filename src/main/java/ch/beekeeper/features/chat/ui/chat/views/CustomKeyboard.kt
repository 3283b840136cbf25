/*
 * A row that inflates its own layout and shows an optional icon, a prompt and a list of input
 * options. A PublishSubject collects selections: the adapter's callback emits into it, and callers
 * read it through getSelection. The init block must inject dependencies before it touches the lazy
 * adapter, because building the adapter reads the injected colors. Callers then push data in
 * through the setters, and each setter forwards straight to the adapter or to a view.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chat.adapters.InputOptionsAdapter
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotterknife.bindView

class CustomKeyboard
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // Set by the injection in init and needed before the adapter is first built.
    @Inject
    lateinit var colors: BeekeeperColors

    private val iconView: ImageView by bindView(R.id.icon)

    private val promptLabel: TextView by bindView(R.id.prompt)

    private val optionsList: RecyclerView by bindView(R.id.options_list)

    // Has no replay, so a subscriber only sees indices emitted after it subscribes.
    private val selectionSubject = PublishSubject.create<Int>()

    // Lazy because colors is still unset when fields initialise; the first read comes in init,
    // after injection.
    private val adapter by lazy {
        InputOptionsAdapter(
            colors,
            selectionSubject::onNext,
        )
    }

    init {
        // Must run before the adapter is read below, or reading the unset colors throws.
        context.provideChatComponent().inject(this)

        // Inflates the children that the bindView properties resolve by id, so it has to come
        // before optionsList is used.
        setContentView(R.layout.custom_keyboard)

        optionsList.layoutManager = NPALinearLayoutManager(context)
        optionsList.adapter = adapter
        // With no item animator, changes to the data or the selection redraw at once.
        optionsList.itemAnimator = null
    }

    fun getSelection(): Observable<Int> = selectionSubject

    fun setInputOptions(inputOptions: List<InputOption>) {
        adapter.updateData(inputOptions)
    }

    fun setSelectedIndex(selectedIndex: Int?) {
        // Null is passed through unchanged to the adapter.
        adapter.selectedIndex = selectedIndex
    }

    fun setIcon(icon: String?) {
        // A null or unknown name gives no resource and hides the icon. For example, "envelope"
        // shows input_options_envelope, while "star" hides the view.
        val resource = icon.findIconResource()
        if (resource != null) {
            iconView.setVisible(true)
            iconView.setImageResource(resource)
        } else {
            iconView.setVisible(false)
        }
    }

    fun setPrompt(prompt: Localizable?) {
        promptLabel.setText(prompt)
        // Visible only when the localized text is non-empty. A null prompt gives null, which
        // counts as empty, so the label is hidden.
        promptLabel.setVisible(prompt?.localize(context).isNullOrEmpty().not())
    }

    companion object {
        private const val ICON_CHECKMARK = "checkmark"
        private const val ICON_CLIPBOARD = "clipboard"
        private const val ICON_ENVELOPE = "envelope"

        /**
         * Compares the whole string exactly, so "Envelope" does not match.
         */
        private fun String?.findIconResource(): Int? = when (this) {
            ICON_ENVELOPE -> R.drawable.input_options_envelope
            ICON_CLIPBOARD -> R.drawable.input_options_clipboard
            ICON_CHECKMARK -> R.drawable.input_options_checkmark
            else -> null
        }
    }
}
