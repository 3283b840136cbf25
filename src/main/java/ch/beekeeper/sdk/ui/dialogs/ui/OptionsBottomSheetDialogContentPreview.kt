package ch.beekeeper.sdk.ui.dialogs.ui

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

internal val OptionsBottomSheetDialogContentPreview = @Composable {
    // Three options, each with a distinct id and icon, so a preview shows how several rows stack
    // in the sheet.
    OptionsBottomSheetDialogContent(
        config = OptionsBottomSheetDialogConfig(
            dialogId = "dialog_id",
            options = listOf(
                OptionsBottomSheetDialogConfig.Option(
                    optionId = "option_1",
                    optionText = "Option 1".toLocalizable(),
                    iconRes = R.drawable.ic_modern_file,
                ),
                OptionsBottomSheetDialogConfig.Option(
                    optionId = "option_2",
                    optionText = "Option 2".toLocalizable(),
                    iconRes = R.drawable.ic_modern_play,
                ),
                OptionsBottomSheetDialogConfig.Option(
                    optionId = "option_3",
                    optionText = "Option 3".toLocalizable(),
                    iconRes = R.drawable.ic_modern_camera,
                ),
            ),
        ),
    )
}
