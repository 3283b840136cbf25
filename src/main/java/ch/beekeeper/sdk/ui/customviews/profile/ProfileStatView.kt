/*
 * Shows a statistic as a value text above or beside a label text. It inflates its own layout and
 * can fill the label from the statLabel XML attribute. Code can replace either text later.
 */
package ch.beekeeper.sdk.ui.customviews.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import kotterknife.bindView

class ProfileStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are looked up lazily in the inflated layout, so they only work once setContentView in
     * init has run.
     */
    private val textValue by bindView<TextView>(R.id.profile_stat_value)
    private val textLabel by bindView<TextView>(R.id.profile_stat_label)

    init {
        setContentView(R.layout.profile_stats_view)

        // A view created from code has no attributes, so its label keeps the layout's text until
        // setLabel is called.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileStatView, 0, 0)
            try {
                // If statLabel is absent, getString gives null, which leaves the label empty.
                val label = array.getString(R.styleable.ProfileStatView_statLabel)
                textLabel.text = label
            } finally {
                // The typed array is returned in finally, so it is released even if reading the
                // label throws.
                array.recycle()
            }
        }
    }

    fun setLabel(label: String) {
        textLabel.text = label
    }

    fun setValue(value: String) {
        textValue.text = value
    }
}
