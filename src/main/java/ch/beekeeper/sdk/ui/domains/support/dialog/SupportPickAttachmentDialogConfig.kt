/*
 * Describes a bottom sheet offering four attachment sources (camera, image, video and file) and a
 * listener that hands the chosen option to a caller lambda. Each option's id is taken from
 * FilePickerType. A caller can therefore turn the clicked option's id back into the enum with
 * fromId and pick the matching source.
 */
package ch.beekeeper.sdk.ui.domains.support.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

object SupportPickAttachmentDialogConfig {
    const val DIALOG_ID = "pick_attachment"

    /**
     * Options appear in the order listed. Their ids reuse FilePickerType rather than literal
     * strings, so they stay in step with fromId.
     */
    fun create(): DialogConfig {
        return OptionsBottomSheetDialogConfig(
            dialogId = DIALOG_ID,
            items = listOf(
                OptionsBottomSheetDialogConfig.Option(
                    id = FilePickerType.CAMERA.id,
                    title = StringResLocalizable(R.string.btn_file_attachment_option_camera),
                    iconRes = R.drawable.ic_modern_camera
                ),
                OptionsBottomSheetDialogConfig.Option(
                    id = FilePickerType.IMAGE.id,
                    title = StringResLocalizable(R.string.btn_file_attachment_option_image),
                    iconRes = R.drawable.ic_modern_image
                ),
                OptionsBottomSheetDialogConfig.Option(
                    id = FilePickerType.VIDEO.id,
                    title = StringResLocalizable(R.string.btn_file_attachment_option_video),
                    iconRes = R.drawable.ic_modern_play
                ),
                OptionsBottomSheetDialogConfig.Option(
                    id = FilePickerType.FILE.id,
                    title = StringResLocalizable(R.string.btn_file_attachment_option_file),
                    iconRes = R.drawable.ic_modern_file
                )
            )
        )
    }

    /**
     * onItemClicked receives the whole Option. For every option built by create(), its id matches
     * exactly one FilePickerType id.
     */
    fun getActionListener(
        dialogManager: DialogManager,
        onItemClicked: (OptionsBottomSheetDialogConfig.Option) -> Unit = {},
    ): WithDialog {
        return OptionsBottomSheetDialogConfig.ActionListener(dialogManager, onItemClicked)
    }

    /**
     * Each id is the string placed into an Option's id. All four ids are distinct, so fromId can
     * match at most one constant.
     */
    enum class FilePickerType(val id: String) {
        CAMERA("camera"),
        IMAGE("image"),
        VIDEO("video"),
        FILE("file");

        companion object {
            /**
             * Scans all constants in declaration order. For example, fromId("video") returns
             * VIDEO, while an id that matches none, such as "audio", returns null, which callers
             * must handle.
             */
            fun fromId(id: String): FilePickerType? {
                return values().firstOrNull { it.id == id }
            }
        }
    }
}
