/*
 * Builds the change-password dialog, and only looks up its child views once it is shown. The OK
 * button then checks the two new-password fields and calls the user controller's updatePassword,
 * whose result is observed on the main thread. Success dismisses the dialog and shows a snackbar
 * on the base view. Failure keeps the dialog open and writes an error into its error text view. A
 * forgot-password link opens a page on the account's base URL and dismisses the dialog. The update
 * subscription is owned by a destroyer, which is destroyed when the dialog is dismissed.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers

@Deprecated("This logic should be moved into a view model for the Settings screen")
object PasswordDialog {

    fun build(baseView: View, userController: UserController, apiCredentials: ApiCredentials): Dialog {
        // Both buttons get null listeners here because the real OK handler is attached after
        // showing. That handler replaces the default one, so a click no longer dismisses the
        // dialog by itself and invalid input can keep it open.
        val dialog = AlertDialog.Builder(baseView.context)
                .setView(R.layout.password_change_dialog)
                .setTitle(R.string.title_change_password)
                .setPositiveButton(R.string.btn_ok, null)
                .setNegativeButton(R.string.btn_cancel, null)
                .create()
        // Views from the custom layout and the dialog buttons exist only once the dialog is shown,
        // so every lookup and listener is wired here; each non-null assertion throws if the layout
        // lacks that id.
        dialog.setOnShowListener {
            val errorMessageTextView: TextView = dialog.findViewById<TextView>(R.id.password_error)!!
            val oldPasswordEditText: EditText = dialog.findViewById<EditText>(R.id.input_password_old)!!
            val passwordEditText: EditText = dialog.findViewById<EditText>(R.id.input_password_new)!!
            val passwordRepeatEditText = dialog.findViewById<EditText>(R.id.input_password_new_repeat)!!
            val forgotPasswordTextView = dialog.findViewById<TextView>(R.id.forgot_password)!!
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)!!
            forgotPasswordTextView.setTextColor(okButton.currentTextColor)
            forgotPasswordTextView.setOnClickListener {
                openForgotPasswordPage(baseView.context, apiCredentials)
                dialog.dismiss()
            }

            // A new destroyer is made on every show, and the dismiss listener set next destroys it
            // on any dismissal, including one from the forgot-password link or a successful
            // update.
            val destroyer = Destroyer()
            dialog.setOnDismissListener { destroyer.destroy() }
            okButton.setOnClickListener {

                // New password field must not be empty
                if (passwordEditText.text.toString().isEmpty()) {
                    // An empty new password returns without writing any error text, and the button
                    // stays enabled.
                    return@setOnClickListener
                }

                // Passwords must match
                if (passwordEditText.text.toString() != passwordRepeatEditText.text.toString()) {
                    errorMessageTextView.setText(R.string.error_passwords_dont_match)
                    return@setOnClickListener
                }

                //Make button disabled to prevent from multiple click
                it.isEnabled = false
                // The button was disabled just before this call, and doOnTerminate enables it
                // again whether the update succeeds or fails.
                userController.updatePassword(oldPasswordEditText.text.toString(), passwordEditText.text.toString())
                        .observeOn(AndroidSchedulers.mainThread()).doOnTerminate { okButton.isEnabled = true }
                        .subscribe({
                            dialog.dismiss()
                            Snackbar.make(baseView, R.string.warning_password_changed, Snackbar.LENGTH_LONG).show()
                        },
                                {
                                    // Only a bad-request service error shows the server's own
                                    // message; any other failure shows the generic connection
                                    // error.
                                    if (it is BeekeeperServiceException && it.isBadRequest) {
                                        errorMessageTextView.text = it.message
                                    } else {
                                        errorMessageTextView.setText(R.string.error_connection_generic)
                                    }
                                }).ownedBy(destroyer)

            }
        }
        return dialog
    }

    private fun openForgotPasswordPage(context: Context, apiCredentials: ApiCredentials) {
        // The path segment forgot-password is appended to the base URL built from the credentials'
        // domain and https flag, and an ACTION_VIEW intent hands the result to whatever app
        // handles that URI.
        val baseUri = BeekeeperUrls.getBaseUrl(apiCredentials.domainName, apiCredentials.https)
        val uri = baseUri.buildUpon()
                .appendPath("forgot-password")
                .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }

}
