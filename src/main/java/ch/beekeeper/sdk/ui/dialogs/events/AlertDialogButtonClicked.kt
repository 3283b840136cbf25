/*
 * Dialog event that reports which alert button was pressed. It can carry optional data, which
 * defaults to null.
 */
package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class AlertDialogButtonClicked(val button: Button, val data: Any? = null) : WithDialog.DialogEvent {
    enum class Button {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
