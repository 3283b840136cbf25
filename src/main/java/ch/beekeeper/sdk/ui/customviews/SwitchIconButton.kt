package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * A settings row: icon, label (android:src, android:text) and a switch.
 */
class SwitchIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var colors: BeekeeperColors

    private val iconView = ImageView(context)
    private val labelView = TextView(context)
    private val switch = SwitchCompat(context)
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    @get:ColorInt
    var iconColor: Int = 0
        set(value) {
            field = value
            iconView.setColorFilter(value)
        }

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    init {
        context.provideUIComponent().inject(this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        context.obtainStyledAttributes(attrs, ATTRIBUTE_IDS).apply {
            getDrawable(ATTRIBUTE_IDS.indexOf(android.R.attr.src))?.let { iconView.setImageDrawable(it) }
            labelView.text = getText(ATTRIBUTE_IDS.indexOf(android.R.attr.text))
            recycle()
        }
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = padding })
        addView(labelView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        switch.setOnCheckedChangeListener(listener)
    }

    fun setCheckedWithoutNotifyingListener(checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
    }

    private companion object {
        const val PADDING_DP = 16
        val ATTRIBUTE_IDS = intArrayOf(android.R.attr.src, android.R.attr.text).sortedArray()
    }
}
