/*
 * Builds the dialog configuration that warns a chosen medium is larger than the allowed maximum,
 * with an OK button. The size limit is formatted for display with the injected Android context.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.content.Context
import android.text.format.Formatter
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class GetMediumTooBigDialogUseCase @Inject constructor(
    private val context: Context,
) : ParamsUseCase<GetMediumTooBigDialogUseCase.Params, AlertDialogConfig>() {

    override fun buildUseCase(params: Params): AlertDialogConfig {
        // formatShortFileSize turns the byte count in maxFileSize into a short localized size
        // string. That string is passed as the format argument of the warning text.
        return AlertDialogConfig(
            dialogId = MEDIUM_TOO_BIG_DIALOG_ID,
            message = StringResLocalizable(R.string.warning_failed_video_too_big, Formatter.formatShortFileSize(context, params.maxFileSize).toLocalizable()),
            positiveButtonLabel = StringResLocalizable(R.string.btn_ok),
        )
    }

    data class Params(
        val maxFileSize: Long,
    )

    companion object {
        const val MEDIUM_TOO_BIG_DIALOG_ID = "medium_too_big"
    }
}
