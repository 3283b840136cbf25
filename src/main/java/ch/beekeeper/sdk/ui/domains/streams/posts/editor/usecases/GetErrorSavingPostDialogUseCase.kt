/*
 * Builds the alert dialog configuration shown when saving a post fails, with a retry button. It
 * uses a caller-supplied message when there is one and a fixed localized text otherwise.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class GetErrorSavingPostDialogUseCase @Inject constructor() :
    ParamsUseCase<GetErrorSavingPostDialogUseCase.Params, AlertDialogConfig>() {

    override fun buildUseCase(params: Params): AlertDialogConfig {
        // A non-null custom message, such as one taken from a server error, is wrapped as a
        // localizable and shown as-is. Null falls back to the generic failed-to-save string
        // resource.
        val message = when {
            params.customErrorMessage != null -> params.customErrorMessage.toLocalizable()
            else -> StringResLocalizable(R.string.error_failed_to_save_post)
        }

        return AlertDialogConfig(
            dialogId = ERROR_SAVING_POST_DIALOG_ID,
            message = message,
            positiveButtonLabel = StringResLocalizable(R.string.btn_retry),
        )
    }

    data class Params(
        val customErrorMessage: String?,
    )

    /**
     * The dialog id is a public constant, so code that handles dialog results can compare against
     * the same value.
     */
    companion object {
        const val ERROR_SAVING_POST_DIALOG_ID = "error_saving_post"
    }
}
