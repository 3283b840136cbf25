/*
 * Builds the alert config for a duplicate post error, with retry and cancel buttons. Separately,
 * it builds a listener from a dialog manager and two click callbacks.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.GenericDialogActionListener
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

object DuplicatePostErrorDialogConfig {

    /**
     * Every config returned by create carries this id.
     */
    const val DIALOG_ID = "duplicate_post_error_dialog"

    /**
     * The caller supplies the title and message, while the button labels are fixed: retry is the
     * positive button and cancel the negative one.
     */
    fun create(title: StringResLocalizable, message: StringResLocalizable): DialogConfig =
        AlertDialogConfig(
            dialogId = DIALOG_ID,
            title = title,
            message = message,
            positiveButtonLabel = StringResLocalizable(R.string.btn_retry),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
        )

    /**
     * Both callbacks default to no-ops, so a caller may pass only the one it needs. The result is
     * a GenericDialogActionListener, returned as WithDialog.
     */
    fun getActionListener(
        dialogManager: DialogManager,
        onPositiveButtonClicked: () -> Unit = {},
        onNegativeButtonClicked: () -> Unit = {},
    ): WithDialog = GenericDialogActionListener(
        dialogManager = dialogManager,
        onPositiveButtonClicked = onPositiveButtonClicked,
        onNegativeButtonClicked = onNegativeButtonClicked,
    )
}
