/*
 * Builds the alert shown when switching accounts fails: a title, a message and a single OK button.
 * cancellable is not set, so it keeps the AlertDialogConfig default.
 */
package ch.beekeeper.sdk.ui.authentication.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

object SwitchAccountFailureDialogConfig {

    const val DIALOG_ID = "switch_account_failure_dialog"

    fun create(): AlertDialogConfig = AlertDialogConfig(
        dialogId = DIALOG_ID,
        message = StringResLocalizable(R.string.error_message_switch_account),
        title = StringResLocalizable(R.string.error_title_switch_account),
        positiveButtonLabel = StringResLocalizable(R.string.btn_ok),
    )
}
