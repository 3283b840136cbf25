/*
 * Builds AlertDialog and ProgressDialog prompts from a Context. The Maybe-returning helpers wrap a
 * dialog in Maybe.create. They emit from a button or dismiss callback, and they complete empty
 * when showIfPossible finds no activity able to show it. The progress dialog's spinner is tinted
 * with the link color from BeekeeperColors.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import io.reactivex.Maybe

@Deprecated(message = "This logic should be split up into reusable use cases")
object CommonDialogs {

    /**
     * Returns the dialog without showing it. Save and Discard each dismiss first and then call
     * their listener if it is non-null. Cancel has no listener and only closes the dialog.
     */
    @Deprecated(message = "Use a use case instead")
    fun createDiscardWarning(context: Context, saveListener: (() -> Unit)?, discardListener: (() -> Unit)?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.title_pending_changes))
            .setMessage(R.string.warning_pending_changes)
            .setPositiveButton(R.string.btn_save) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                saveListener?.invoke()
            }
            .setNegativeButton(R.string.btn_discard) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                discardListener?.invoke()
            }
            .setNeutralButton(R.string.btn_cancel, null)
            .create()

    /**
     * Returns null without showing anything when the context is an Activity that is finishing. Any
     * other context goes on to show the dialog, including one that only wraps an activity.
     */
    fun showProgressDialog(context: Context, colors: BeekeeperColors, @StringRes message: Int = R.string.status_pending): ProgressDialog? {
        if ((context as? Activity)?.isFinishing == true) return null

        return ProgressDialog.show(context, null, context.getString(message)).apply {
            // Tints the spinner with colors.link using SRC_IN. If the progress view or its
            // drawable is missing, the safe calls skip the tint.
            @Suppress("DEPRECATION")
            findViewById<ProgressBar>(android.R.id.progress)?.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(colors.link, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A two-argument Kotlin call resolves to this overload rather than to the default parameter.
     * Both paths show the same pending status message.
     */
    fun showProgressDialog(context: Context, colors: BeekeeperColors): ProgressDialog? =
        showProgressDialog(context, colors, R.string.status_pending)

    /**
     * Emits Unit once the dialog is dismissed by any means, whether by OK or otherwise. Completes
     * empty if the dialog cannot be shown.
     */
    @Deprecated(message = "Use a use case instead")
    fun showMessageDialog(context: Context, message: CharSequence): Maybe<Unit> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok, null)
                .setOnDismissListener { emitter.onSuccess(Unit) }
                .showIfPossible() ?: emitter.onComplete()
        }

    /**
     * OK emits Unit. The dismissal that follows also calls onComplete, which the emitter ignores
     * after success. Cancel or a back dismissal completes empty.
     */
    @Deprecated(message = "Use a use case instead")
    fun showConfirmDialog(context: Context, message: CharSequence): Maybe<Unit> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.btn_ok) { _, _ -> emitter.onSuccess(Unit) }
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible() ?: emitter.onComplete()
        }

    @Deprecated(message = "Use a use case instead")
    fun showPasswordDialog(context: Context): Maybe<Pair<String, String>> =
        Maybe.create { emitter ->
            AlertDialog.Builder(context)
                .setView(R.layout.password_dialog)
                .setPositiveButton(R.string.btn_ok) { dialog, _ ->
                    dialog as AlertDialog
                    // Both fields come from the password_dialog layout. The !! throws if either id
                    // is absent from the shown view.
                    val login = dialog.findViewById<EditText>(R.id.input_username)!!.text.toString()
                    val password = dialog.findViewById<EditText>(R.id.input_password)!!.text.toString()

                    emitter.onSuccess(login to password)
                }
                .setNegativeButton(R.string.btn_cancel, null)
                .setOnDismissListener { emitter.onComplete() }
                .showIfPossible() ?: emitter.onComplete()
        }

}
