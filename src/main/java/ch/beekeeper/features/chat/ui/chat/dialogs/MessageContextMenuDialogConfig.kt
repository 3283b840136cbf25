/*
 * Builds the config for a message's context menu from a list given by the caller. The caller
 * therefore decides which actions appear and in what order, and no title is passed. Each
 * ContextMenuItem carries its action type and message id, and its click event wraps the entry for
 * the handler.
 */
package ch.beekeeper.features.chat.ui.chat.dialogs

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

object MessageContextMenuDialogConfig {

    const val DIALOG_ID = "MESSAGE_CONTEXT_MENU_DIALOG_ID"

    fun create(
        items: List<ContextMenuItem>
    ): SelectableListBottomSheetDialogConfig<ActionType, MessageId> {
        return SelectableListBottomSheetDialogConfig(
            DIALOG_ID,
            items = items
        )
    }

    /**
     * Names every possible action. Which of them a given menu shows depends only on the list
     * passed to create.
     */
    enum class ActionType {
        COPY,
        SHOW_MESSAGE_INFO,
        SHOW_TRANSLATION,
        HIDE_TRANSLATION,
        RESEND,
        CANCEL_SENDING,
        CREATE_TASK,
        DELETE,
        REPLY,
        REPORT,
    }

    /**
     * Unlike the file attachment entry, this entry passes dataId to the superclass constructor
     * along with type.
     */
    data class ContextMenuItem(
        override val title: Localizable,
        override val titleColor: Int? = null,
        override val iconRes: Int,
        override val iconTintColor: Int = R.color.background_grey,
        override val dataId: MessageId,
        override val type: ActionType
    ) : SelectableListBottomSheetDialogConfig.ListItem<ActionType, MessageId>(title, titleColor, iconRes, iconTintColor, dataId = dataId, type = type) {
        /**
         * A new event is built on each read, wrapping this entry.
         */
        override val clickEvent: ItemClicked
            get() = ItemClicked(this)
    }

    class ItemClicked(item: ContextMenuItem) : SelectableListBottomSheetDialogConfig.ItemClicked<ActionType, MessageId>(item)
}
