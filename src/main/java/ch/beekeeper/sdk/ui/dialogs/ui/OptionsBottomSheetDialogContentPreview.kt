/*
 * Builds the options bottom sheet content from a fixed config of three entries, each pairing a
 * string id with a localizable title and a drawable icon, so the sheet can be rendered without
 * real data.
 */
package ch.beekeeper.sdk.ui.dialogs.ui

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable

/**
 * Kept as an internal value holding a composable lambda, so code within this module calls it like
 * a function.
 */
internal val OptionsBottomSheetDialogContentPreview = @Composable {
    // The ids are fixed literals, and titles go through toLocalizable so plain strings can fill
    // the title field.
    OptionsBottomSheetDialogContent(
        config = OptionsBottomSheetDialogConfig(
            dialogId = "dialog_id",
            items = listOf(
                OptionsBottomSheetDialogConfig.Option(
                    id = "option_1",
                    title = "Option 1".toLocalizable(),
                    iconRes = R.drawable.ic_modern_file,
                ),
                OptionsBottomSheetDialogConfig.Option(
                    id = "option_2",
                    title = "Option 2".toLocalizable(),
                    iconRes = R.drawable.ic_modern_play,
                ),
                OptionsBottomSheetDialogConfig.Option(
                    id = "option_3",
                    title = "Option 3".toLocalizable(),
                    iconRes = R.drawable.ic_modern_camera,
                ),
            ),
        ),
    )
}
