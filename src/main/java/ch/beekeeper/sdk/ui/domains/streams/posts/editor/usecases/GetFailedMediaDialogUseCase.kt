/*
 * Builds a fixed alert dialog configuration that reports a failed video in the composer with a
 * single OK button; it takes no input.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class GetFailedMediaDialogUseCase @Inject constructor() :
    UseCase<AlertDialogConfig>() {

    override fun buildUseCase(): AlertDialogConfig {
        return AlertDialogConfig(
            dialogId = FAILED_MEDIA_DIALOG_ID,
            message = StringResLocalizable(R.string.error_failed_video_in_composer),
            positiveButtonLabel = StringResLocalizable(R.string.btn_ok),
        )
    }

    /**
     * The id constant lets other code tell this dialog apart from the other composer dialogs.
     */
    companion object {
        const val FAILED_MEDIA_DIALOG_ID = "failed_media"
    }
}
