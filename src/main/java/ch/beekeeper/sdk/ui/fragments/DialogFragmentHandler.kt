/*
 * Keeps at most one dialog window for a changing DialogConfig. A null config dismisses the window,
 * and a config arriving while a window exists updates that window. Otherwise a new window is
 * created and shown.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Dialog
import android.content.Context
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

class DialogFragmentHandler {

    var dialogConfig: DialogConfig? = null
        private set

    var dialogWindow: Dialog? = null
        private set

    /**
     * With the config cleared, the next non-null config creates a new window instead of updating
     * the dismissed one.
     */
    fun destroy() {
        dialogWindow?.dismiss()
        dialogConfig = null
    }

    /** Function to ensure that only one dialog window is being created. */
    fun updateDialogState(
        newDialogConfig: DialogConfig?,
        actionListener: WithDialog,
        context: Context,
        colors: BeekeeperColors,
    ) {
        // Equal configs are ignored, so repeated emissions of the same state do not rebuild or
        // re-show the dialog.
        if (newDialogConfig == dialogConfig) return

        // Must be computed before the field is overwritten, because it checks the previous config.
        val dialogExists = dialogConfig != null && dialogWindow != null
        dialogConfig = newDialogConfig
        if (newDialogConfig == null) {
            dialogWindow?.dismiss()
            dialogWindow = null
        } else if (dialogExists) {
            dialogWindow?.let {
                newDialogConfig.updateDialog(context, it, actionListener)
            }
        } else {
            // createDialog may return null; the window then stays null, and the next differing
            // non-null config tries to create it again.
            dialogWindow = newDialogConfig
                .createDialog(context, actionListener, colors)
                ?.also { it.showIfPossible() }
        }
    }
}
