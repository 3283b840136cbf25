/*
 * Builds a fixed confirmation alert for leaving a chat. It has a localized title, a warning
 * message, a leave button and a cancel button. It takes no input, so every call yields the same
 * texts.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class LeaveChatConfirmationUseCase @Inject constructor()
    : UseCase<PartialChatDetailsViewState.Dialog>() {

    /**
     * Only string resource ids are passed here, so building the config needs no Context.
     */
    override fun buildUseCase(): PartialChatDetailsViewState.Dialog =
        PartialChatDetailsViewState.Dialog(
            AlertDialogConfig(
                title = StringResLocalizable(R.string.btn_leave_chat),
                message = StringResLocalizable(R.string.warning_confirm_leave_chat),
                positiveButtonLabel = StringResLocalizable(R.string.btn_leave),
                negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
            )
        )
}
