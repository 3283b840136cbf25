/*
 * Builds the non-cancellable alert shown when loading the user session fails. The title, message
 * and buttons depend on whether the device is offline.
 */
package ch.beekeeper.sdk.ui.authentication.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

object LoadUserSessionFailureDialogConfig {

    private const val DIALOG_ID = "load_user_session_failure_dialog"

    fun create(errorCode: String, isOffline: Boolean): AlertDialogConfig {
        val title = if (isOffline) R.string.error_title_load_user_session_offline else R.string.error_title_load_user_session
        // Only the online message includes the error code. For example, create("500", false)
        // formats "500" into the message, while create("500", true) drops it.
        val message = if (isOffline) StringResLocalizable(R.string.error_message_load_user_session_offline) else
            StringResLocalizable(R.string.error_message_load_user_session, errorCode)
        val positiveButtonId = R.string.btn_retry
        val neutralButtonId = R.string.btn_cancel
        val negativeButtonId = if (isOffline) null else R.string.btn_logout // In offline mode, we do not want to show the logout button

        return AlertDialogConfig(
            dialogId = DIALOG_ID,
            message = message,
            positiveButtonLabel = StringResLocalizable(positiveButtonId),
            neutralButtonLabel = StringResLocalizable(neutralButtonId),
            negativeButtonLabel = negativeButtonId?.let { StringResLocalizable(it) },
            title = StringResLocalizable(title),
            cancellable = false
        )
    }
}
