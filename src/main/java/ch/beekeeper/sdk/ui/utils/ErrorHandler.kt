/*
 * Turns a Throwable into a user-facing error message, shown either as a snackbar on baseView or as
 * an alert dialog. Callers set baseView, and optionally snackbarAnchorViewId, before passing
 * errors to the handle overloads. Each overload builds a Builder and funnels it into
 * handle(builder). That method drops cancellations, logs the error, filters by view presence,
 * authentication and connectivity, then picks the message text and icon before handing off to the
 * snackbar or dialog path. The Builder carries the per-call options: message source, dialog mode,
 * retry and cancel callbacks, and whether to show while offline.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.errors.isNetworkError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import java.util.concurrent.CancellationException
import javax.inject.Inject

@UIScope
@Deprecated("Errors should be handled inside view models and dialogs should be handled by use cases and stored in view states")
class ErrorHandler @Inject constructor(
    private val network: ConnectivityService
) {
    /**
     * Root view the snackbar attaches to, and whose context resolves strings and builds dialogs;
     * while it is null, errors are only logged.
     */
    var baseView: View? = null
    /**
     * Forwarded to SnackbarUtil.show as the anchor id; null passes no anchor.
     */
    var snackbarAnchorViewId: Int? = null

    /**
     * Handles an error by showing an error message (either a snackbar or a dialog).
     * - Cancellations are ignored and authentication errors show nothing.
     * - Network errors show a no-connection message, bad requests show the server's message.
     * - Otherwise the message configured in the [Builder] is shown.
     */
    fun handle(error: Throwable) {
        handle(Builder(error))
    }

    fun handle(error: Throwable, @StringRes messageResId: Int) {
        handle(Builder(error).message(messageResId))
    }

    fun handle(error: Throwable, message: String) {
        handle(Builder(error).message(message))
    }

    /**
     * Marks the builder ignoreOffline, so the message still appears when network.isConnected() is
     * false.
     */
    fun handleActionError(error: Throwable) {
        handle(Builder(error).ignoreOffline())
    }

    fun handleActionError(error: Throwable, @StringRes messageResId: Int) {
        handle(Builder(error).message(messageResId).ignoreOffline())
    }

    /**
     * Order matters here: cancellations return before logging, logging happens even without a
     * view, and the view check comes before every baseView!! below.
     */
    fun handle(builder: Builder) {
        val error = builder.error

        if (shouldIgnoreError(error)) {
            return
        }

        if (error != null) {
            logException(error)
        }

        if (baseView == null) {
            return
        }

        if (!shouldShowError(builder)) {
            return
        }

        // Computed once and reused for both the text and the icon, so a network failure pairs the
        // no-connection string with the no-internet icon.
        val isNoConnection = error?.isNetworkError(network) == true

        // Example: handle(IllegalStateException()) while online reaches the else branch with a
        // Builder that has neither message nor messageResId, so getMessage returns null and
        // showErrorMessage shows nothing.
        val message: CharSequence? = when {
            isNoConnection -> getString(R.string.error_no_connection)
            error is BeekeeperServiceException && error.isBadRequest && error.message != null ->
                error.message
            else -> {
                val context = baseView!!.context
                builder.getMessage(context)
            }
        }

        // Only the snackbar path uses the icon; showErrorDialog does not receive it.
        val icon = when {
            isNoConnection -> R.drawable.ic_no_internet_small
            else -> null
        }

        showErrorMessage(
            message = message,
            dialog = builder.dialog,
            icon = icon,
            retryAction = builder.retryAction,
            cancelAction = builder.cancelAction
        )
    }

    private fun shouldIgnoreError(error: Throwable?): Boolean =
        error is CancellationException

    /**
     * Example: while offline, an error passed to handle(error) is hidden, while the same error
     * passed to handleActionError, or to a builder with dialog(), passes this check.
     */
    private fun shouldShowError(builder: Builder): Boolean =

        // Do not show any message if authentication failed
        (builder.error !is BeekeeperServiceException ||
                !builder.error.isAuthenticationError) &&

                // Show error if something was wrong while online or if it should be handled inside dialog
                (network.isConnected() || builder.ignoreOffline || builder.dialog)

    private fun showErrorMessage(
        message: CharSequence?,
        dialog: Boolean,
        @DrawableRes icon: Int?,
        retryAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?,
    ) {
        // A null message, from an unset Builder or a missing context, ends the call silently.
        message ?: return

        if (dialog) {
            showErrorDialog(message, retryAction, cancelAction)
        } else {
            SnackbarUtil.show(
                rootView = baseView!!,
                message = message,
                anchorId = snackbarAnchorViewId,
                icon = icon
            )
        }
    }

    private fun showErrorDialog(
        message: CharSequence,
        retryAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?
    ) {
        val context = baseView!!.context

        AlertDialog.Builder(context)
            .setMessage(message)
            .apply {
                if (retryAction != null) {
                    setPositiveButton(
                        R.string.btn_retry
                    ) { _, _ ->
                        retryAction()
                    }
                    // Cancel and OK call di.cancel(), which fires the cancel listener and so
                    // cancelAction. The Retry button only runs retryAction, because a button click
                    // dismisses the dialog rather than cancelling it.
                    setNegativeButton(
                        R.string.btn_cancel
                    ) { di, _ ->
                        di.cancel()
                    }
                } else {
                    setPositiveButton(
                        R.string.btn_ok
                    ) { di, _ ->
                        di.cancel()
                    }
                }

                // Also reached when the user backs out of the dialog.
                setOnCancelListener {
                    cancelAction?.invoke()
                }
            }
            .showIfPossible()
    }

    private fun getString(@StringRes resId: Int): String? =
        baseView?.context?.getString(resId)

    /**
     * Per-call options for handle(builder); each setter returns the same instance so calls chain,
     * and a later call overwrites an earlier one.
     */
    class Builder(val error: Throwable? = null) {
        @StringRes
        var messageResId: Int? = null
        var message: CharSequence? = null
        var dialog = false
        var retryAction: (() -> Unit)? = null
        var cancelAction: (() -> Unit)? = null
        var ignoreOffline = false

        // Clears any text message so that the resource id takes effect in getMessage.
        fun message(@StringRes resId: Int): Builder {
            this.messageResId = resId
            this.message = null
            return this
        }

        // The text wins in getMessage because it is checked first; messageResId is reset to 0 here
        // but is not read while message is non-null.
        fun message(message: CharSequence): Builder {
            this.message = message
            this.messageResId = 0
            return this
        }

        fun dialog(): Builder {
            dialog = true
            return this
        }

        fun retry(action: () -> Unit): Builder {
            retryAction = action
            return this
        }

        fun cancel(action: () -> Unit): Builder {
            cancelAction = action
            return this
        }

        fun ignoreOffline(): Builder {
            ignoreOffline = true
            return this
        }

        // Returns the text first, else the resource string, else null when neither was set.
        fun getMessage(context: Context): CharSequence? =
            message ?: messageResId?.let { context.getString(it) }
    }
}
