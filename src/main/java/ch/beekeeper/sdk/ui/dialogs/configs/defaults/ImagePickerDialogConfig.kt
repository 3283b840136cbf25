/*
 * Sets up a two-entry list config for a bottom sheet: pick from the gallery or take a photo. Each
 * entry is typed by ImagePickerOption. Unlike CameraListItem, each ImagePickerItem also passes an
 * icon tint colour to the base ListItem. A clicked item produces an ItemClicked that wraps the
 * item itself.
 */
package ch.beekeeper.sdk.ui.dialogs.configs.defaults

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.SelectableListBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.localizable

object ImagePickerDialogConfig {

    const val DIALOG_ID = "IMAGE_OPTIONS_DIALOG_ID"

    enum class ImagePickerOption {
        GALLERY,
        TAKE_PHOTO,
    }

    class ItemClicked(item: ImagePickerItem) :
        SelectableListBottomSheetDialogConfig.ItemClicked<ImagePickerOption, Any>(item)

    data class ImagePickerItem(
        override val title: Localizable,
        override val iconRes: Int,
        override val iconTintColor: Int,
        override val type: ImagePickerOption,
    ) :
        SelectableListBottomSheetDialogConfig.ListItem<ImagePickerOption, Any>(
            title = title, iconRes = iconRes, iconTintColor = iconTintColor, type = type
        ) {

        /**
         * The getter builds a new ItemClicked on each access, so the event always refers to this
         * item.
         */
        override val clickEvent get() = ItemClicked(this)
    }

    /**
     * Both entries share the background_grey tint. TAKE_PHOTO reuses the same string and icon as
     * the PICTURE entry of CameraOptionDialogConfig.
     */
    val DEFAULT = SelectableListBottomSheetDialogConfig(
        dialogId = DIALOG_ID,
        items = listOf(
            ImagePickerItem(
                R.string.btn_file_attachment_option_gallery.localizable(),
                R.drawable.ic_modern_image,
                R.color.background_grey,
                ImagePickerOption.GALLERY,
            ),
            ImagePickerItem(
                R.string.btn_file_attachment_option_take_photo.localizable(),
                R.drawable.ic_modern_camera_filled,
                R.color.background_grey,
                ImagePickerOption.TAKE_PHOTO,
            ),
        ),
    )
}
