/*
 * Declares a single operation that applies a dialog configuration, which may be null, together
 * with its action listener.
 */
package ch.beekeeper.sdk.ui.dialogs

import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

interface DialogManager {
    fun updateDialogState(dialogConfig: DialogConfig?, actionListener: WithDialog)
}
