/*
 * Builds a bottom sheet that offers non-SSO login or cancel, together with an action listener for
 * it. Each option's id comes from ButtonType, so a click handler can map the clicked option back
 * to a button with ButtonType.fromId.
 */
package ch.beekeeper.sdk.ui.authentication.dialog

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.OptionsBottomSheetDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * Configuration of the Non-SSO Login dialog.
 *
 * The Non-SSO Login dialog is displayed as an [OptionsBottomSheetDialogConfig].
 */
object NonSSOLoginDialogConfig {

    const val DIALOG_ID = "non_sso_login_dialog"

    fun create(): DialogConfig = OptionsBottomSheetDialogConfig(
        dialogId = DIALOG_ID,
        items = listOf(
            OptionsBottomSheetDialogConfig.Option(
                id = ButtonType.NON_SSO_LOGIN.id,
                title = StringResLocalizable(R.string.btn_non_sso_login),
                iconRes = R.drawable.ic_login
            ),
            OptionsBottomSheetDialogConfig.Option(
                id = ButtonType.CANCEL.id,
                title = StringResLocalizable(R.string.btn_cancel),
                iconRes = R.drawable.ic_close
            )
        )
    )

    /**
     * onItemClicked defaults to a lambda that ignores the option, so callers that need the choice
     * must pass their own callback.
     */
    fun getActionListener(dialogManager: DialogManager, onItemClicked: (OptionsBottomSheetDialogConfig.Option) -> Unit = {}): WithDialog =
        OptionsBottomSheetDialogConfig.ActionListener(dialogManager, onItemClicked)

    enum class ButtonType(val id: String) {
        NON_SSO_LOGIN("non_sso_login"),
        CANCEL("cancel");

        companion object {
            /**
             * Searches the entries one by one. An id matching neither "non_sso_login" nor "cancel"
             * gives null.
             */
            fun fromId(id: String): ButtonType? =
                entries.find { it.id == id }
        }
    }
}
