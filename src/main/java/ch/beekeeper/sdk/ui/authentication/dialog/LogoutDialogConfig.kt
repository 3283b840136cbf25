/*
 * Builds the non-cancellable alert that asks the user to confirm logging out. Its message is
 * formatted from the user name and then the tenant name, with a logout positive button and a
 * cancel neutral button.
 */
package ch.beekeeper.sdk.ui.authentication.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

object LogoutDialogConfig {

    const val DIALOG_ID = "logout_dialog"

    fun create(userName: String, tenantName: String): AlertDialogConfig =
        AlertDialogConfig(
            dialogId = DIALOG_ID,
            title = StringResLocalizable(R.string.title_confirm_logout),
            message = StringResLocalizable(R.string.warning_confirm_logout, userName, tenantName),
            positiveButtonLabel = StringResLocalizable(R.string.btn_logout),
            neutralButtonLabel = StringResLocalizable(R.string.btn_cancel),
            cancellable = false,
        )
}
