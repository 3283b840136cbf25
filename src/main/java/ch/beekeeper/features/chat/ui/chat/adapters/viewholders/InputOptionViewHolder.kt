/*
 * Draws one input option as a tappable button and shows whether it is selected. On each bind the
 * adapter calls setInputOption, which sets the label and stores the row index. The throttled click
 * listener reports that index to clickCallback. setSelected swaps the background drawable and the
 * text colors between the two states.
 */
package ch.beekeeper.features.chat.ui.chat.adapters.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener

import kotterknife.bindView

class InputOptionViewHolder(
    parent: ViewGroup,
    private val colors: BeekeeperColors,
    private val clickCallback: (Int) -> Unit
) : BaseViewHolder(R.layout.input_option, parent) {

    /**
     * Holders are recycled, so this is overwritten on every bind. The click listener reads it at
     * click time instead of capturing a value.
     */
    private var index: Int = 0
    private val buttonContainer: View by bindView(R.id.button_container)
    private val buttonLabel: TextView by bindView(R.id.button_text)

    init {
        setSelected(false)
        buttonContainer.setThrottledOnClickListener {
            clickCallback(index)
        }
    }

    fun setInputOption(index: Int, inputOption: InputOption) {
        buttonLabel.text = inputOption.prompt
        this.index = index
    }

    fun setSelected(selected: Boolean) {
        if (selected) {
            buttonContainer.setBackgroundResource(R.drawable.input_option_background_selected)
            // The tint is set after the drawable is swapped because it only affects the background
            // that is current at that moment.
            buttonContainer.background.setTint(colors.link)
            buttonLabel.setTextColor(colors.linkContrast)
        } else {
            buttonContainer.setBackgroundResource(R.drawable.input_option_background)
            buttonLabel.setTextColor(color(context, R.color.action_button_text))
        }

    }
}
