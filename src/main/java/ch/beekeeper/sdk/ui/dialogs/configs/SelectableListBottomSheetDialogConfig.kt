/*
 * Sets up a bottom sheet that lists items, each of which can show a selected state.
 * SelectableListBottomSheetDialogBuilder creates the dialog and can later update an existing one
 * with a new config. A tapped item is reported through its clickEvent, an ItemClicked that wraps
 * the item.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.SelectableListBottomSheetDialogBuilder
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithDialog.DialogEvent

data class SelectableListBottomSheetDialogConfig<ActionType, DataIdType>(
    override val dialogId: String,
    val title: Localizable? = null,
    val items: List<ListItem<ActionType, DataIdType>>
) : DialogConfig {

    override fun createDialog(
        context: Context,
        actionListener: WithDialog,
        colors: BeekeeperColors
    ): Dialog {
        return SelectableListBottomSheetDialogBuilder.build(
            context = context,
            withDialog = actionListener,
            config = this
        )
    }

    /**
     * Unlike createDialog, the update path passes no context to the builder.
     */
    override fun updateDialog(context: Context, dialog: Dialog, actionListener: WithDialog) {
        SelectableListBottomSheetDialogBuilder.update(
            dialog = dialog,
            withDialog = actionListener,
            config = this
        )
    }

    /**
     * Every property is open, so subclasses can replace any field, including the click event.
     */
    open class ListItem<ActionType, DataIdType>(
        open val title: Localizable?,
        open val titleColor: Int? = null,
        open val iconRes: Int,
        open val iconTintColor: Int? = null,
        open val isSelected: Boolean = false,
        open val dataId: DataIdType? = null,
        open val type: ActionType
    ){
        /**
         * Each read builds a new ItemClicked wrapping this item. Because ItemClicked has no
         * equals, two reads give events that are not equal.
         */
        open val clickEvent: ItemClicked<ActionType, DataIdType>
            get() = ItemClicked(this)
    }

    open class ItemClicked<ActionType, DataIdType>(
        val item: ListItem<ActionType, DataIdType>
    ) : DialogEvent
}
