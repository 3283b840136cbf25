/*
 * Checks a chat for outgoing messages with FAILED status and decides whether to show a resend
 * prompt. The repository's Single list of failed messages is mapped once. An empty list becomes an
 * empty Optional, and a non-empty list becomes an alert dialog config wrapped in a partial chat
 * view state. The dialog carries a fixed id so its result can be matched to this prompt.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import io.reactivex.Single

import javax.inject.Inject

class CheckFailedMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
) : SingleParamsUseCase<CheckFailedMessagesUseCase.Params, Optional<PartialChatViewState.Dialog>>() {

    override fun buildUseCase(params: Params): Single<Optional<PartialChatViewState.Dialog>> =
        messageRepository.getOutgoingMessages(params.chatId, OutgoingChatMessageStatus.FAILED)
            .map {
                // Only the count of failed messages is used, not their contents.
                val failedMessageCount = it.size
                // No failed messages means no dialog. With three failed messages, the dialog is
                // built with a count of 3.
                if (failedMessageCount == 0) Optional.empty()
                else Optional(PartialChatViewState.Dialog(createDialog(failedMessageCount)))
            }

    /**
     * The count is passed as the plural quantity, so the message text agrees with the number of
     * failed messages.
     */
    private fun createDialog(failedMessageCount: Int) =
        AlertDialogConfig(
            dialogId = DIALOG_ID,
            message = PluralsResLocalizable(R.plurals.message_failed_messages_for_resending, failedMessageCount),
            positiveButtonLabel = StringResLocalizable(R.string.btn_message_resend),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel_message_sending),
            title = StringResLocalizable(R.string.title_resend_message),
        )

    class Params(
        val chatId: ChatId,
    )

    companion object {
        // This is a public constant, so code outside this class can recognise the dialog by its
        // id.
        const val DIALOG_ID = "failed_messages_before_sending"
    }
}
