/*
 * Shows a list of input options through a header/footer-aware adapter and draws each one with
 * InputOptionViewHolder. At most one option is marked selected. updateData replaces the whole list
 * and redraws every row. Setting selectedIndex redraws only the row that was selected before and
 * the row that is selected now. Clicks go straight from each holder to clickCallback with that
 * row's index.
 */
package ch.beekeeper.features.chat.ui.chat.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.ui.chat.adapters.viewholders.InputOptionViewHolder
import ch.beekeeper.features.chat.ui.chat.models.InputOption
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors

class InputOptionsAdapter(
    private val colors: BeekeeperColors,
    private val clickCallback: (Int) -> Unit
) : HeaderFooterAdapter<InputOption>() {

    var selectedIndex: Int? = null
        set(value) {
            if (field != value) {
                // The old row is notified before field is overwritten so that it rebinds as
                // unselected. For example, going from 1 to 3 notifies rows 1 and 3, and assigning
                // 3 again notifies nothing.
                field?.let(::notifyItemChanged)
                field = value

                value?.let(::notifyItemChanged)
            }
        }

    private var dataList: List<InputOption> = emptyList()

    override fun getCount(): Int = dataList.size

    override fun getItemAt(position: Int): InputOption {
        return dataList[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(inputOptions: List<InputOption>) {
        this.dataList = inputOptions
        notifyDataSetChanged()
    }

    override fun getItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InputOptionViewHolder {
        return InputOptionViewHolder(parent, colors, clickCallback)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val inputOption = getItemAt(position)
        val inputOptionViewHolder = holder as InputOptionViewHolder
        inputOptionViewHolder.setInputOption(position, inputOption)
        inputOptionViewHolder.setSelected(selectedIndex == position)
    }
}
