/*
 * Builds a plain menu dialog with one entry per action, titled only when a title is set. Choosing
 * an entry sends a MenuItemSelected carrying that whole Action to the listener under this dialog's
 * id. Backing out sends onDialogCancelled instead. With no actions, the dialog still gets created
 * and shown, but it closes itself at once.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.content.Context

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class MenuDialogConfig<ActionType, DataIdType>(
    override val dialogId: String = "",
    val actions: List<Action<ActionType, DataIdType>> = emptyList(),
    val title: Localizable? = null
) : DialogConfig {

    override fun createDialog(
        context: Context,
        actionListener: WithDialog,
        colors: BeekeeperColors
    ): AlertDialog =
        MenuDialogBuilder(context)
            .apply {
                // Entries are added in list order, so the menu shows actions in the same order as
                // the list.
                actions.forEach {
                    addEntry(it.label.localize(context)) {
                        actionListener.onDialogEvent(
                            dialogId,
                            MenuItemSelected(it)
                        )
                    }
                }
            }
            .setOnCancelListener { actionListener.onDialogCancelled(dialogId) }
            .apply { title?.let { setTitle(it.localize(context)) } }
            .create()
            .apply {
                // A menu without entries closes itself right after being shown
                if (this@MenuDialogConfig.actions.isEmpty()) {
                    // Doing this in the show listener still gives the caller a real dialog. The
                    // cancel is reported by hand because dismiss() does not fire the
                    // OnCancelListener set above.
                    setOnShowListener {
                        dismiss()
                        actionListener.onDialogCancelled(dialogId)
                    }
                }
            }

    /**
     * dataId is optional and defaults to null; the listener gets both type and dataId back through
     * MenuItemSelected.
     */
    data class Action<ActionType, DataIdType>(
        val dataId: DataIdType? = null,
        val label: Localizable,
        val type: ActionType
    )
}
