/*
 * Error banner that shows a localized message in its label and hides itself when there is none.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import kotterknife.bindView

class ErrorBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView by bindView(R.id.error_label)
    /**
     * Backed by the label itself, so reads always return what the label shows.
     */
    private var text: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        inflate(context, R.layout.error_bar_view, this)
    }

    fun setError(message: Localizable?) {
        // A null message, or one that localizes to null or empty text, clears the label and the
        // next line hides the bar.
        text = message?.localize(context)?.toString().orEmpty()
        setVisible(text.isNotEmpty())
    }

}
