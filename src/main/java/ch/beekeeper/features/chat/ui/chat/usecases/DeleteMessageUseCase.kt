/*
 * Deletes a chat message and turns the outcome into a snackbar event. Tracking runs first, then
 * the repository delete, and the success snackbar is emitted only after both complete. An error
 * from either step is logged and mapped to an error snackbar, so the returned Single never fails
 * through the chain.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import io.reactivex.Single
import javax.inject.Inject

class DeleteMessageUseCase @Inject constructor(
    private val trackMessageDeletedUseCase: TrackMessageDeletedUseCase,
    private val messageRepository: MessageRepository
) : SingleParamsUseCase<DeleteMessageUseCase.Params, BaseActivityEvent.ShowSnackbar>() {

    data class Params(
        val messageId: MessageId,
    )

    override fun buildUseCase(params: Params): Single<BaseActivityEvent.ShowSnackbar> {
        /**
         * The caller must supply a non-null stanzaId. The !! is evaluated while the chain is
         * assembled, so a null throws here directly instead of becoming an error snackbar.
         */
        return trackMessageDeletedUseCase(TrackMessageDeletedUseCase.Params(messageId = params.messageId))
            .andThen(
                messageRepository.deleteMessage(
                    chatId = params.messageId.chatId,
                    messageStanzaId = params.messageId.stanzaId!!
                )
            )
            .toSingleDefault(BaseActivityEvent.ShowSnackbar(messageRes = R.string.message_chat_message_deleted))
            .onErrorReturn {
                // The cause is logged here because the caller only receives a generic error
                // message.
                logException(it)
                BaseActivityEvent.ShowSnackbar(messageRes = R.string.error_message_chat_message_deletion)
            }
    }
}
