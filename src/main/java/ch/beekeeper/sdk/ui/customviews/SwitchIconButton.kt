/*
 * Icon button row with a SwitchCompat added at its end; a click anywhere on the row toggles the
 * switch. The checked-change listener is kept in a field, so setCheckedWithoutNotifyingListener
 * can detach it, change the state and reattach it.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * An [IconButton] row (android:src, android:text) with a switch.
 */
class SwitchIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : IconButton(context, attrs) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val switch = SwitchCompat(context)
    /**
     * Remembered so it can be restored after a silent state change.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * The setter gets the JVM name setSwitchIconColor, which keeps it apart from the setIconColor
     * it calls.
     */
    @get:ColorInt
    @set:JvmName("setSwitchIconColor")
    var iconColor: Int = 0
        set(value) {
            field = value
            setIconColor(value)
        }

    var isChecked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    init {
        context.provideUIComponent().inject(this)
        // The switch ends the row, after the icon and the label.
        findViewById<LinearLayout>(R.id.beekeeper_icon_button_row).addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // toggle fires the switch's checked-change listener, just as a tap on the switch itself
        // would.
        setOnClickListener { switch.toggle() }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        switch.setOnCheckedChangeListener(listener)
    }

    /**
     * The listener is cleared only for this change; the listener stored through
     * setOnCheckedChangeListener is the one reattached.
     */
    fun setCheckedWithoutNotifyingListener(checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(listener)
    }
}
