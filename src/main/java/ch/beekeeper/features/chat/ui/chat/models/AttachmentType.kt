/*
 * A fixed set of attachment options, each pairing a localized label with a drawable icon and an
 * optional tint colour resource. Because the class is sealed, a when over these options can cover
 * every case.
 */
package ch.beekeeper.features.chat.ui.chat.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

/**
 * iconTintColor defaults to null, although every option declared here supplies one.
 */
sealed class AttachmentType(
    val label: Localizable,
    @DrawableRes val icon: Int,
    @ColorRes val iconTintColor: Int? = null
) {
    data object File : AttachmentType(
        StringResLocalizable(R.string.btn_file_attachment_option_file),
        R.drawable.ic_file_attachment,
        iconTintColor = R.color.attachment_file_color
    )

    data object Camera : AttachmentType(
        StringResLocalizable(R.string.btn_file_attachment_option_camera),
        R.drawable.ic_camera_outline,
        iconTintColor = R.color.attachment_camera_color
    )

    /**
     * Gallery and ImageGallery share the same icon and tint and differ only in their label string.
     */
    data object Gallery : AttachmentType(
        StringResLocalizable(R.string.btn_file_attachment_option_gallery_short),
        R.drawable.ic_image_outline,
        iconTintColor = R.color.attachment_image_color
    )

    data object Format : AttachmentType(
        StringResLocalizable(R.string.btn_file_attachment_option_format),
        R.drawable.ic_format,
        iconTintColor = R.color.attachment_format_color
    )

    data object ImageGallery : AttachmentType(
        StringResLocalizable(R.string.btn_file_attachment_option_image),
        R.drawable.ic_image_outline,
        iconTintColor = R.color.attachment_image_color
    )
}
