/*
 * Builds the bottom-sheet config for a file attachment's menu. It always has three fixed entries
 * in this order: open, share and delete locally. Every entry carries the same message id, so
 * whoever handles a tap knows both the action type and the message it applies to. DIALOG_ID names
 * this dialog, and each entry's click event wraps the entry itself.
 */
package ch.beekeeper.features.chat.ui.chat.dialogs

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

object FileAttachmentMenuDialogConfig {

    /**
     * A fixed key for this menu. It can be compared against the key of a shown dialog or of a
     * dialog result.
     */
    const val DIALOG_ID = "FILE_ATTACHMENT_MENU_DIALOG_ID"

    fun create(
        title: Localizable?,
        messageId: MessageId,
    ): SelectableListBottomSheetDialogConfig<ActionType, MessageId> {
        // Only the delete entry overrides the title colour and icon tint, setting both to red.
        // Open and share keep the defaults: no title colour and a grey tint.
        return SelectableListBottomSheetDialogConfig(
            DIALOG_ID,
            title,
            listOf(
                FileAttachmentDialogListItem(
                    title = StringResLocalizable(stringRes = R.string.btn_open_file),
                    iconRes = R.drawable.ic_modern_open,
                    type = ActionType.OPEN,
                    dataId = messageId
                ),
                FileAttachmentDialogListItem(
                    title = StringResLocalizable(stringRes = R.string.btn_share),
                    iconRes = R.drawable.ic_modern_share,
                    type = ActionType.SHARE,
                    dataId = messageId
                ),
                FileAttachmentDialogListItem(
                    title = StringResLocalizable(stringRes = R.string.btn_delete_locally),
                    titleColor = R.color.cl_red_600,
                    iconRes = R.drawable.ic_modern_delete,
                    iconTintColor = R.color.cl_red_600,
                    type = ActionType.DELETE,
                    dataId = messageId
                )
            )
        )
    }

    /**
     * The value a handler switches on to choose what to do with the message.
     */
    enum class ActionType {
        OPEN,
        SHARE,
        DELETE
    }

    /**
     * dataId is overridden here but not passed to the superclass constructor. Only type is passed,
     * by name.
     */
    data class FileAttachmentDialogListItem(
        override val title: Localizable,
        override val titleColor: Int? = null,
        @param:DrawableRes override val iconRes: Int,
        @param:ColorRes override val iconTintColor: Int = R.color.background_grey,
        override val type: ActionType,
        override val dataId: MessageId
    ) : SelectableListBottomSheetDialogConfig.ListItem<ActionType, MessageId>(title, titleColor, iconRes, iconTintColor, type = type) {
        /**
         * Each read builds a new ItemClicked that wraps this entry, so two reads never return the
         * same instance.
         */
        override val clickEvent: ItemClicked
            get() = ItemClicked(this)
    }

    class ItemClicked(item: FileAttachmentDialogListItem) : SelectableListBottomSheetDialogConfig.ItemClicked<ActionType, MessageId>(item)
}
