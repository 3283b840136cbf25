/*
 * Describes an alert dialog as plain data and builds it on demand. createDialog localizes the
 * labels for the given context, then wires each button click and cancellation back to the
 * WithDialog listener under dialogId, passing data along with each click. The title and the
 * negative and neutral buttons appear only when their labels are non-null. Button colors and the
 * message body are applied in an on-show listener, which looks them up on the created dialog each
 * time it is shown.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.LinkifyTextView
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * data is passed unchanged into every AlertDialogButtonClicked event that this dialog emits.
 */
data class AlertDialogConfig constructor(
    override val dialogId: String = "",
    val message: Localizable,
    val positiveButtonLabel: Localizable,
    val negativeButtonLabel: Localizable? = null,
    val neutralButtonLabel: Localizable? = null,
    val title: Localizable? = null,
    val data: Any? = null,
    val cancellable: Boolean = true,
    val allowLinksInMessage: Boolean = true
) : DialogConfig {
    override fun createDialog(
        context: Context,
        actionListener: WithDialog,
        colors: BeekeeperColors
    ): AlertDialog {
        var builder = AlertDialog.Builder(context)
        // setTitle returns the builder, so the result is reassigned; when title is null the dialog
        // has no title.
        title?.let { builder = builder.setTitle(title.localize(context)) }
        return builder
            .setView(R.layout.alert_dialog_body)
            .setPositiveButton(positiveButtonLabel.localize(context)) { _, _ ->
                actionListener.onDialogEvent(
                    dialogId,
                    AlertDialogButtonClicked(AlertDialogButtonClicked.Button.POSITIVE, data)
                )
            }
            .also { builder ->
                negativeButtonLabel?.let {
                    // Added only when a label exists. setNegativeButton changes the builder in
                    // place, so the builder returned by also() still carries the button.
                    builder.setNegativeButton(negativeButtonLabel.localize(context)) { _, _ ->
                        actionListener.onDialogEvent(
                            dialogId,
                            AlertDialogButtonClicked(AlertDialogButtonClicked.Button.NEGATIVE, data)
                        )
                    }
                }
            }
            .also { builder ->
                neutralButtonLabel?.let {
                    // Follows the same pattern: the neutral button exists only when
                    // neutralButtonLabel is non-null.
                    builder.setNeutralButton(neutralButtonLabel.localize(context)) { _, _ ->
                        actionListener.onDialogEvent(
                            dialogId,
                            AlertDialogButtonClicked(AlertDialogButtonClicked.Button.NEUTRAL, data)
                        )
                    }
                }
            }
            .setOnCancelListener { actionListener.onDialogCancelled(dialogId) }
            .setCancelable(cancellable)
            .create()
            .apply {
                // Runs on each show; the ?. calls leave alone any button or body view that the
                // lookup does not return.
                setOnShowListener {
                    (it as? AlertDialog)?.run {
                        getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(colors.link)
                        getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(colors.link)
                        getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(colors.link)
                        // The message goes into the alert_dialog_body view of the custom layout
                        // rather than through setMessage, so links in it become clickable and take
                        // the link color; linkifyEnabled follows allowLinksInMessage.
                        findViewById<LinkifyTextView>(R.id.alert_dialog_body)?.run {
                            movementMethod = LinkMovementMethod.getInstance()
                            setLinkTextColor(colors.link)
                            linkifyEnabled = allowLinksInMessage
                            setText(message)
                        }
                    }
                }
            }
    }
}
