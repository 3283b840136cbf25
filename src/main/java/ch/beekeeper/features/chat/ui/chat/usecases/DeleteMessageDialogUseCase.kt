/*
 * Decides whether to offer a delete confirmation for a chat message, and if so builds the dialog
 * state for it; otherwise it returns null so no dialog is shown. Deletion is offered only when the
 * feature flag allows it, the message has a stanza id and the current user sent the message. The
 * dialog carries the message id as its data, so whoever handles the confirmation knows which
 * message to delete.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class DeleteMessageDialogUseCase @Inject constructor(
    private val featureFlags: FeatureFlags
) : ParamsUseCase<DeleteMessageDialogUseCase.Params, PartialChatViewState.Dialog?>() {

    data class Params(
        val message: ChatMessage,
        val currentUserId: String
    )

    override fun buildUseCase(params: Params): PartialChatViewState.Dialog? {
        return if (canDeleteMessage(params.message, params.currentUserId)) {
            PartialChatViewState.Dialog(
                AlertDialogConfig(
                    DIALOG_ID,
                    StringResLocalizable(R.string.warning_delete_chat_message),
                    StringResLocalizable(R.string.btn_message_delete),
                    StringResLocalizable(R.string.btn_cancel),
                    data = params.message.id
                )
            )
        } else {
            null
        }
    }

    private fun canDeleteMessage(message: ChatMessage, currentUserId: String): Boolean {
        // All three checks must pass, and they run left to right, so the flag is read first and
        // the sender comparison runs last.
        return featureFlags.canDeleteMessages() && message.hasStanzaId && message.senderUserId == currentUserId
    }

    companion object {
        /**
         * This is passed as the dialog id; because it is public, code handling dialog results can
         * compare against it.
         */
        const val DIALOG_ID = "delete_message"
    }
}
