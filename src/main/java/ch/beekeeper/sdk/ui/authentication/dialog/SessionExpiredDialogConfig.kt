/*
 * Builds the non-cancellable session-expired alert with a single OK button. It also builds a
 * listener that forwards only positive-button clicks to the caller.
 */
package ch.beekeeper.sdk.ui.authentication.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.GenericDialogActionListener
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

object SessionExpiredDialogConfig {

    const val DIALOG_ID = "session_expired_dialog"

    fun create(userName: String?, tenantName: String?): AlertDialogConfig {
        // The placeholder message needs both names. If either is null or empty, for example
        // userName "Ann" with tenantName "", the text without placeholders is used.
        val message = if (userName.isNullOrEmpty() || tenantName.isNullOrEmpty()) {
            StringResLocalizable(R.string.error_session_expired_no_placeholders)
        } else {
            StringResLocalizable(R.string.error_session_expired, userName, tenantName)
        }
        return AlertDialogConfig(
            dialogId = DIALOG_ID,
            title = StringResLocalizable(R.string.title_session_expired),
            message = message,
            positiveButtonLabel = StringResLocalizable(R.string.btn_ok),
            cancellable = false,
        )
    }

    /**
     * onPositiveButtonClicked defaults to a no-op, and no callbacks for other buttons are passed
     * to GenericDialogActionListener.
     */
    fun getActionListener(
        dialogManager: DialogManager,
        onPositiveButtonClicked: () -> Unit = {}
    ): WithDialog = GenericDialogActionListener(
        dialogManager = dialogManager,
        onPositiveButtonClicked = { onPositiveButtonClicked() }
    )
}
