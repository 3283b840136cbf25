/*
 * Declares a suspending lookup of receipts by chat and message id, typed to return them or a
 * Throwable inside a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.messages.platform

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceipts
import com.github.kittinunf.result.Result

interface GetMessageDetailsUseCase {
    suspend operator fun invoke(
        chatId: String,
        messageId: String,
        isGroupChat: Boolean
    ): Result<MessageReceipts, Throwable>
}
