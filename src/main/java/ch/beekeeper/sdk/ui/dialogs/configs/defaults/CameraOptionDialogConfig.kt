/*
 * Sets up a two-entry list config for a bottom sheet: take a photo or record a video. Each entry
 * carries a CameraOption. Each CameraListItem builds its own ItemClicked event, so a click hands
 * back the item together with its option.
 */
package ch.beekeeper.sdk.ui.dialogs.configs.defaults

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

object CameraOptionDialogConfig {

    /**
     * Passed as the dialogId of DEFAULT. ImagePickerDialogConfig uses a different id string, so
     * the two dialogs can be told apart.
     */
    const val DIALOG_ID = "CAMERA_OPTION_DIALOG_ID"

    enum class CameraOption {
        PICTURE,
        VIDEO,
    }

    class ItemClicked(
        item: CameraListItem
    ) : SelectableListBottomSheetDialogConfig.ItemClicked<CameraOption, Any>(item)

    data class CameraListItem(override val title: Localizable, override val iconRes: Int, override val type: CameraOption) :
        SelectableListBottomSheetDialogConfig.ListItem<CameraOption, Any>(title, iconRes = iconRes, type = type) {

        /**
         * The getter creates a new ItemClicked on every read, and the event wraps this very item.
         */
        override val clickEvent get() = ItemClicked(this)
    }

    /**
     * The list order sets the entry order: picture first, then video.
     */
    val DEFAULT = SelectableListBottomSheetDialogConfig(
        dialogId = DIALOG_ID,
        items = listOf(
            CameraListItem(
                StringResLocalizable(R.string.btn_file_attachment_option_take_photo),
                R.drawable.ic_modern_camera_filled,
                CameraOption.PICTURE
            ),
            CameraListItem(
                StringResLocalizable(R.string.btn_file_attachment_option_record_video),
                R.drawable.ic_modern_record_filled,
                CameraOption.VIDEO
            ),
        ),
    )
}
