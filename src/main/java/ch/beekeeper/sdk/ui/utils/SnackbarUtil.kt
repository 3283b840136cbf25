/*
 * Shows long-duration snackbars on a view. When the view is detached, or only a context is at
 * hand, the text goes into one process-wide list instead. Queued entries are plain text, so an
 * icon, anchor, action or action color is dropped when a message is queued. showEnqueued hands
 * each queued text, oldest first, to a display function the caller supplies.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar

/**
 * Shows snackbars; a message for a view that is not attached to a window is kept until
 * [showEnqueued] is called.
 */
object SnackbarUtil {

    /**
     * Lives as long as the process, so queued messages wait across screens until some caller
     * drains them.
     */
    private val enqueuedMessages = mutableListOf<CharSequence>()

    fun show(rootView: View, message: CharSequence, @IdRes anchorId: Int? = null, @DrawableRes icon: Int? = null) {
        if (!rootView.isAttachedToWindow) {
            enqueuedMessages.add(message)
            return
        }
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).apply {
            anchorId?.let { setAnchorView(it) }
            // The icon goes at the start of Material's snackbar text view. If that view is not
            // found, the snackbar shows without an icon.
            icon?.let { view.findViewById<TextView>(MaterialR.id.snackbar_text)?.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
        }.show()
    }

    fun show(
        rootView: View,
        @StringRes stringId: Int,
        @StringRes actionLabel: Int = 0,
        @ColorInt actionColor: Int? = null,
        action: (() -> Unit)? = null,
    ) {
        if (!rootView.isAttachedToWindow) {
            enqueuedMessages.add(rootView.context.getString(stringId))
            return
        }
        Snackbar.make(rootView, stringId, Snackbar.LENGTH_LONG).apply {
            // An action is added only when both a nonzero label and a callback are given. The
            // action color is applied even when no action was added.
            if (actionLabel != 0 && action != null) setAction(actionLabel) { action() }
            actionColor?.let { setActionTextColor(it) }
        }.show()
    }

    /**
     * Without a view to show it on, the message waits for the next screen's [showEnqueued].
     */
    fun show(context: Context, @StringRes stringId: Int) {
        enqueuedMessages.add(context.getString(stringId))
    }

    fun showEnqueued(show: (CharSequence) -> Unit) {
        // Copies the list and clears it before calling show. A message queued from inside show
        // therefore waits for the next drain instead of changing the list being iterated.
        val messages = enqueuedMessages.toList()
        enqueuedMessages.clear()
        messages.forEach(show)
    }
}
