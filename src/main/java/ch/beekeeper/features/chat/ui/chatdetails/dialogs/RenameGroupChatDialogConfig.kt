/*
 * Builds the rename-group-chat alert dialog, with a text field prefilled with the current title,
 * and reports outcomes to the WithDialog listener tagged with dialogId. The Cancel button and
 * cancelling the dialog (for example with back) both send onDialogCancelled, and valid input sends
 * a Submitted event. Nothing here dismisses the dialog after a successful submit.
 */
package ch.beekeeper.features.chat.ui.chatdetails.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

class RenameGroupChatDialogConfig(
    val title: String
) : DialogConfig {
    override val dialogId: String = "rename_group_chat_dialog"

    override fun createDialog(context: Context, actionListener: WithDialog, colors: BeekeeperColors): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.group_chat_rename_dialog, null)
        val text = view.findViewById<EditText>(R.id.group_chat_rename_textbox)
        val config = this

        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setTitle(R.string.title_rename_chat)
            .setMessage(R.string.label_rename_chat)
            .setPositiveButton(R.string.btn_rename, null)
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                actionListener.onDialogCancelled(config.dialogId)
            }
            .setOnCancelListener {
                // This covers cancellation that does not come from the Cancel button, which
                // reports through its own lambda above.
                actionListener.onDialogCancelled(config.dialogId)
            }
            .create()

        // The positive button gets its own click listener so that invalid input keeps the dialog open
        dialog.setOnShowListener {
            // getButton returns the button only once the dialog is shown, so the handler is
            // installed in the show listener.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Blank means empty or only whitespace, so "   " is rejected and the dialog stays
                // open.
                if (text.text.isBlank()) {
                    text.error = context.getString(R.string.error_enter_group_name)
                } else if (text.text.length > context.integer(R.integer.group_chat_title_character_limit)) {
                    text.error = context.getString(R.string.error_character_limit_exceeded)
                } else {
                    // The text is sent as typed and is not trimmed, so leading and trailing spaces
                    // stay in the title.
                    actionListener.onDialogEvent(
                        config.dialogId,
                        Submitted(title = text.text.toString())
                    )
                }
            }
        }

        text.setText(title)
        text.requestFocus()
        // The window can be null, and then the keyboard mode is not set.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        return dialog
    }

    /**
     * Payload that onDialogEvent receives when a valid title is confirmed.
     */
    class Submitted(val title: String) : WithDialog.DialogEvent
}
