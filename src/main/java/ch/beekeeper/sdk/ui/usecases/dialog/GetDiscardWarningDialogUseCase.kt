/*
 * Builds the alert dialog config for the discard-changes warning. Save is the positive button and
 * discard the negative one, and all texts are string resource references.
 */
package ch.beekeeper.sdk.ui.usecases.dialog

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

class GetDiscardWarningDialogUseCase @Inject constructor() :
    UseCase<AlertDialogConfig>() {

    /**
     * Takes no input and keeps no state, so every call returns a new config with identical
     * contents.
     */
    override fun buildUseCase(): AlertDialogConfig {
        return AlertDialogConfig(
            dialogId = DISCARD_WARNING_DIALOG_ID,
            title = StringResLocalizable(R.string.warning_dialog_discard_changes_title),
            message = StringResLocalizable(R.string.warning_dialog_discard_changes_message),
            positiveButtonLabel = StringResLocalizable(R.string.btn_save),
            negativeButtonLabel = StringResLocalizable(R.string.btn_discard),
        )
    }

    companion object {
        /**
         * Set as the config's dialogId. Because it is public, code outside the use case can match
         * a dialog against it.
         */
        const val DISCARD_WARNING_DIALOG_ID = "discard_warning"
    }
}
