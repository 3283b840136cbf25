/*
 * Routes alert dialog button clicks to caller-supplied callbacks. Each click first closes the
 * dialog through the dialog manager, then runs the callback for the clicked button.
 */
package ch.beekeeper.sdk.ui.dialogs

import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.NEGATIVE
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.NEUTRAL
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.POSITIVE
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * Every callback defaults to doing nothing, so callers pass only the buttons they handle.
 */
class GenericDialogActionListener(
    private val dialogManager: DialogManager,
    private val onPositiveButtonClicked: () -> Unit = { Unit },
    private val onNegativeButtonClicked: () -> Unit = { Unit },
    private val onNeutralButtonClicked: () -> Unit = { Unit },
) : WithDialog {

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Events other than button clicks fall through and leave the dialog open.
        when (event) {
            is AlertDialogButtonClicked -> {
                // Closing runs before the callback, so any dialog state the callback sets is not
                // then cleared here.
                onDialogCancelled(dialogId)
                when (event.button) {
                    POSITIVE -> onPositiveButtonClicked()
                    NEGATIVE -> onNegativeButtonClicked()
                    NEUTRAL -> onNeutralButtonClicked()
                }
            }
        }
    }

    // Clears the dialog state whatever the dialogId.
    override fun onDialogCancelled(dialogId: String) {
        // Close dialog
        dialogManager.updateDialogState(null, this)
    }

}
