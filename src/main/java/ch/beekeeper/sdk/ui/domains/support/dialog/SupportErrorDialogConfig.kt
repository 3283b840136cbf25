/*
 * Describes a support-error alert with a retry button and a cancel button, and supplies a listener
 * that forwards those two presses to caller lambdas. create() gives the dialog's content, and
 * getActionListener() gives the WithDialog that handles its buttons.
 */
package ch.beekeeper.sdk.ui.domains.support.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.GenericDialogActionListener
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

object SupportErrorDialogConfig {
    const val DIALOG_ID = "support_error_dialog"

    fun create(): DialogConfig {
        return AlertDialogConfig(
            dialogId = DIALOG_ID,
            title = StringResLocalizable(R.string.error_help_support_title),
            message = StringResLocalizable(R.string.error_help_support_body),
            positiveButtonLabel = StringResLocalizable(R.string.btn_retry),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel)
        )
    }

    /**
     * Both callbacks default to no-ops, so a caller may handle only retry, only cancel, or
     * neither. The DialogManager is handed straight to GenericDialogActionListener.
     */
    fun getActionListener(
        dialogManager: DialogManager,
        onPositiveButtonClicked: () -> Unit = {},
        onNegativeButtonClicked: () -> Unit = {}
    ): WithDialog {
        return GenericDialogActionListener(
            dialogManager = dialogManager,
            onPositiveButtonClicked = onPositiveButtonClicked,
            onNegativeButtonClicked = onNegativeButtonClicked
        )
    }
}
