/*
 * Defines the inbox filter bottom sheet: list items with a title, an icon and a selected flag, a
 * click event that wraps the clicked item, and a factory that builds the dialog config under one
 * fixed id.
 */
package ch.beekeeper.features.chat.ui.inbox.dialogs

import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

object InboxFilterDialogConfig {

    const val DIALOG_ID = "INBOX_FILTER_DIALOG_CONFIG"

    data class InboxFilterListItem(
        override val title: Localizable,
        override val iconRes: Int,
        override val isSelected: Boolean
    ) : SelectableListBottomSheetDialogConfig.ListItem<Unit, Unit>(
        title = title,
        type = Unit,
        iconRes = iconRes
    ) {
        /**
         * A new ItemClicked that wraps this item is built each time this property is read.
         */
        override val clickEvent: SelectableListBottomSheetDialogConfig.ItemClicked<Unit, Unit>
            get() = ItemClicked(this)
    }

    class ItemClicked(
        item: SelectableListBottomSheetDialogConfig.ListItem<Unit, Unit>,
    ) : SelectableListBottomSheetDialogConfig.ItemClicked<Unit, Unit>(item)


    /**
     * Passes items through unchanged and tags them with DIALOG_ID.
     */
    fun create(
        items: List<SelectableListBottomSheetDialogConfig.ListItem<Unit, Unit>>
    ): SelectableListBottomSheetDialogConfig<Unit, Unit> {
        return SelectableListBottomSheetDialogConfig(
            dialogId = DIALOG_ID,
            items = items
        )
    }
}
