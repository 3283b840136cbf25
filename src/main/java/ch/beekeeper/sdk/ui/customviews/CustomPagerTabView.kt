/*
 * Single tab label whose text colour follows its activated state; CustomPagerTabLayout sets the
 * title once and then calls setActive as pages are selected.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView

import kotterknife.bindView

class CustomPagerTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val title: TextView by bindView(R.id.title)
    /**
     * Activated text gets high emphasis and any other state gets low emphasis; the empty state set
     * matches everything, so it must stay last.
     */
    private val textColor: ColorStateList by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(color(R.color.text_high_emphasis), color(R.color.text_low_emphasis))
        )
    }

    init {
        setContentView(R.layout.custom_pager_tab_view)
        title.setTextColor(textColor)
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /**
     * Only the activated flag changes, and the colour list picks the matching colour.
     */
    fun setActive(active: Boolean) {
        title.isActivated = active
    }
}
