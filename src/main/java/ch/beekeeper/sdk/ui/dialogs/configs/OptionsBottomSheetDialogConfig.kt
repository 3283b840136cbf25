/*
 * Sets up a bottom sheet of one to five icon options, which OptionsBottomSheetDialogBuilder
 * creates and later refreshes in place. ActionListener links the sheet to a DialogManager. A
 * cancel clears the manager's dialog state, and an ItemClicked first closes the sheet that same
 * way, then passes the chosen Option to the callback.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import androidx.annotation.DrawableRes

import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.OptionsBottomSheetDialogBuilder
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithDialog.DialogEvent

data class OptionsBottomSheetDialogConfig(
    override val dialogId: String,
    val items: List<Option>
) : DialogConfig {
    init {
        // Zero items or six or more throw IllegalArgumentException while the config is being
        // built.
        require(items.size in 1..5) { "Please provide 1-5 options." }
    }

    override fun createDialog(
        context: Context,
        actionListener: WithDialog,
        colors: BeekeeperColors
    ): Dialog = OptionsBottomSheetDialogBuilder.build(
        context = context,
        withDialog = actionListener,
        config = this
    )

    /**
     * Passes this config to the builder to refresh an open dialog rather than build a new one.
     */
    override fun updateDialog(context: Context, dialog: Dialog, actionListener: WithDialog) {
        OptionsBottomSheetDialogBuilder.update(
            context = context,
            dialog = dialog,
            withDialog = actionListener,
            config = this
        )
    }

    /**
     * A plain class, not a data class, so two events for the same Option are not equal.
     */
    class ItemClicked(val item: Option): DialogEvent

    data class Option(
        val id: String,
        val title: Localizable,
        @DrawableRes val iconRes: Int
    )

    class ActionListener(
        private val dialogManager: DialogManager,
        private val onItemClicked: (item: Option) -> Unit = {}
    ) : WithDialog {

        // Passing a null config with this listener to the manager is how the sheet is closed.
        override fun onDialogCancelled(dialogId: String) {
            dialogManager.updateDialogState(
                dialogConfig = null,
                actionListener = this
            )
        }

        override fun onDialogEvent(dialogId: String, event: DialogEvent) {
            // Any other event type is ignored, so the sheet stays open.
            if (event !is ItemClicked) return

            onDialogCancelled(dialogId)
            onItemClicked(event.item)
        }
    }
}
