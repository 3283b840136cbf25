/*
 * Shows a bottom sheet holding a titled list of selectable rows described by a config, and can
 * refill an already built sheet from a new config. Building and updating both go through one
 * content step, which attaches a fresh adapter and layout manager to the list and gives the
 * config's items to the adapter. Cancelling the sheet and clicking a row are reported to the
 * WithDialog callback together with the config's dialog id, so the receiver can tell dialogs
 * apart. Nothing here dismisses the sheet after a row is clicked.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.DiffAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.EmojiTextView
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig.ListItem
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.tint
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotterknife.bindView

object SelectableListBottomSheetDialogBuilder {

    fun build(context: Context, withDialog: WithDialog, config: SelectableListBottomSheetDialogConfig<*, *>): Dialog {
        val dialog = BottomSheetDialog(context)
        // This cancel listener captures the dialog id of the first config, and update never
        // replaces it. A sheet later refilled from a config with another id is therefore still
        // reported as cancelled under the first id.
        dialog.setOnCancelListener {
            withDialog.onDialogCancelled(config.dialogId)
        }
        // The content view has to be set before setContent, because setContent finds the list and
        // title views inside it.
        dialog.setContentView(R.layout.list_drawer_with_bottom_sheet)
        return setContent(dialog, withDialog, context, config)
    }

    fun update(
            dialog: Dialog,
            withDialog: WithDialog,
            config: SelectableListBottomSheetDialogConfig<*, *>
    ): BottomSheetDialog {
        // The dialog must be one made by build; any other Dialog type makes this cast throw
        // ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val context = bottomSheetDialog.context
        return setContent(bottomSheetDialog, withDialog, context, config)
    }

    private fun setContent(
            dialog: BottomSheetDialog,
            withDialog: WithDialog,
            context: Context,
            config: SelectableListBottomSheetDialogConfig<*, *>
    ): BottomSheetDialog {
        // A missing view comes back null and the safe calls below skip it, leaving the sheet
        // without a list or title rather than crashing.
        val itemsList = dialog.findViewById<RecyclerView>(R.id.items_list)
        val titleView = dialog.findViewById<TextView>(R.id.title)

        // Each call builds a new adapter and layout manager that replace the previous ones, so an
        // update starts from the new items rather than comparing them with the old adapter's.
        val adapter = ListAdapter(dialogId = config.dialogId, withDialog = withDialog)
        val manager = NPALinearLayoutManager(context)

        itemsList?.adapter = adapter
        itemsList?.layoutManager = manager

        val title = config.title?.localize(context)
        // A null title, or one that localizes to an empty string, hides the title view.
        titleView?.setVisible(!title.isNullOrEmpty())
        titleView?.setText(title)

        adapter.items = config.items

        return dialog
    }

    private class ListAdapter(
            private val dialogId: String,
            private val withDialog: WithDialog
    ) : DiffAdapter<ListItem<*, *>>() {

        /**
         * Two rows count as the same item only when the whole ListItem is equal.
         */
        override fun areItemsTheSame(oldItem: ListItem<*, *>, newItem: ListItem<*, *>): Boolean {
            return oldItem == newItem
        }

        override fun getItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(parent = parent) {
                withDialog.onDialogEvent(dialogId = dialogId, event = it)
            }
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItemAt(position)
            (holder as ItemViewHolder).applyItem(item)
        }

        class ItemViewHolder(
                parent: ViewGroup,
                private val onClick: (clickEvent: WithDialog.DialogEvent) -> Unit
        ) : BaseViewHolder(R.layout.selectable_list_bottom_sheet_dialog_list_item, parent) {

            private lateinit var item: ListItem<*, *>

            private val label: EmojiTextView by bindView(R.id.filter_title)
            private val icon: ImageView by bindView(R.id.icon)
            private val selectionCheckMark: ImageView by bindView(R.id.selection_check_mark)

            init {
                // The listener reads the item field at click time, so it sends the click event of
                // the item bound most recently; a click before the first applyItem would hit the
                // uninitialized lateinit.
                itemView.setOnClickListener { onClick(item.clickEvent) }
            }

            fun applyItem(item: ListItem<*, *>) {
                this.item = item

                label.setText(item.title)
                // An item without a title color falls back to text_high_emphasis.
                label.setTextColor(color(context, item.titleColor ?: R.color.text_high_emphasis))

                icon.setImageResource(item.iconRes)
                // Without an icon tint color the icon's tint is cleared.
                ImageViewCompat.setImageTintList(icon, item.iconTintColor?.let { tint(color(context, it)) })

                selectionCheckMark.setVisible(item.isSelected)
            }

        }

    }

}
