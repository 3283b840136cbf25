/*
 * Contract for dialog descriptions: createDialog builds a Dialog wired to a WithDialog listener,
 * and updateDialog, a no-op by default, may refresh a dialog that already exists.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

interface DialogConfig {
    val dialogId: String

    fun createDialog(
        context: Context,
        actionListener: WithDialog,
        colors: BeekeeperColors
    ): Dialog

    fun updateDialog(context: Context, dialog: Dialog, actionListener: WithDialog) = Unit
}
