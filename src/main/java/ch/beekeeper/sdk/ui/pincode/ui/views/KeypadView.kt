/*
 * Builds a grid of KeypadButtonView rows from a two-dimensional array of KeypadButton and routes
 * clicks to a listener by each key's current effective type. Assigning buttonsConfig discards
 * every existing row and rebuilds the grid. Row views and their key views are kept in insertion
 * order so that getButtonAt can find a key by position. After every click, all keys re-evaluate
 * their type.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow

internal class KeypadView : TableLayout {

    /**
     * All callbacks default to doing nothing, so a listener overrides only the events it needs.
     */
    abstract class KeypadViewListener {
        open fun onDigitClicked(digit: Int) {}
        open fun onBiometricsButtonClicked() {}
        open fun onBackspaceClicked() {}
    }

    var listener: KeypadViewListener? = null

    /**
     * A LinkedHashMap keeps rows in the order they were added, which is what the index lookup in
     * getButtonAt depends on.
     */
    private val buttonsViews = LinkedHashMap<TableRow, List<KeypadButtonView>>()

    var buttonsConfig: Array<Array<KeypadButton>> = emptyArray()
        set(value) {
            field = value
            setupViews()
        }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
        setupViews()
    }

    /**
     * Row and column are 1-based: getButtonAt(1, 1) returns the first key of the first row. A
     * value of 0 or one past the end returns null instead of throwing.
     */
    fun getButtonAt(rowNumber: Int, columnNumber: Int): KeypadButtonView? {
        return buttonsViews.toList().getOrNull(rowNumber - 1)?.second?.getOrNull(columnNumber - 1)
    }

    private fun setupViews() {
        removeAllViews()
        buttonsViews.clear()

        buttonsConfig.forEach { buttons ->
            val tableRow = TableRow(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Each key has weight 1 and the row's weight sum equals its key count, so the keys
                // share the width equally. For example, a row of three keys gives each one a
                // third.
                weightSum = buttons.size.toFloat()
                gravity = Gravity.CENTER
            }

            val newButtonsViews = buttons.map { button ->
                KeypadButtonView(context).apply {
                    layoutParams = TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    gravity = Gravity.CENTER
                    this.button = button
                }
            }

            newButtonsViews.forEach { keypadButton ->
                keypadButton.setOnClickListener { onButtonClicked(keypadButton) }
                tableRow.addView(keypadButton)
            }

            addView(tableRow)
            // The rows are recorded in the same order in which they were added to the table.
            buttonsViews[tableRow] = newButtonsViews
        }
    }

    private fun onButtonClicked(keypadButtonView: KeypadButtonView) {
        when (val currentButtonType = keypadButtonView.currentButtonType) {
            is KeypadButtonType.Digit -> listener?.onDigitClicked(currentButtonType.value)
            is KeypadButtonType.Backspace -> listener?.onBackspaceClicked()
            is KeypadButtonType.Biometrics -> listener?.onBiometricsButtonClicked()
            else -> {}
        }
        // This runs even for None and Empty keys, which send no callback, so every key is
        // refreshed on any click.
        updateButtonsType()
    }

    /**
     * All rows are flattened into one list, and each key's refreshButton is called so that custom
     * predicates are checked again.
     */
    private fun updateButtonsType() {
        buttonsViews.entries.fold(mutableListOf<KeypadButtonView>()) { acc, entry ->
            entry.value.forEach { keypadButtonView -> acc.add(keypadButtonView) }
            acc
        }.forEach { it.refreshButton() }
    }
}
