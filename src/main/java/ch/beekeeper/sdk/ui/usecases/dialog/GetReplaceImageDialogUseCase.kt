/*
 * Builds a fixed confirmation dialog about replacing an image, with replace and cancel buttons and
 * REPLACE_IMAGE_DIALOG_ID as its id.
 */
package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

class GetReplaceImageDialogUseCase @Inject constructor() :
    UseCase<AlertDialogConfig>() {

    /**
     * Takes no input, so each call yields an equal configuration; only the title comes from a
     * string resource, while the message is Localizable.EMPTY.
     */
    override fun buildUseCase(): AlertDialogConfig {
        return AlertDialogConfig(
            dialogId = REPLACE_IMAGE_DIALOG_ID,
            title = StringResLocalizable(R.string.warning_dialog_replace_image_title),
            message = Localizable.EMPTY,
            positiveButtonLabel = StringResLocalizable(R.string.btn_replace),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
        )
    }

    companion object {
        const val REPLACE_IMAGE_DIALOG_ID = "replace_image"
    }
}
