/*
 * Fetches a message's read and unread receipts once per collection, then follows the profiles of
 * their users and re-emits both lists as receipt items each time the profiles flow emits. Receipts
 * stay a fixed snapshot within one collection; only profile data changes later.
 */
package ch.beekeeper.clients.shared.sdk.components.messages

import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceiptItem
import ch.beekeeper.clients.shared.sdk.components.messages.models.MessageReceipts
import ch.beekeeper.clients.shared.sdk.components.messages.platform.GetMessageDetailsUseCase
import ch.beekeeper.clients.shared.sdk.components.profiles.models.Profile
import ch.beekeeper.clients.shared.sdk.components.profiles.platform.ObserveProfilesUseCase
import com.github.kittinunf.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

interface ObserveMessageDetailsUseCaseType {
    operator fun invoke(chatId: String, messageId: String, isGroupChat: Boolean): Flow<Result<Details, Throwable>>

    data class Details(
        val read: List<MessageReceiptItem>,
        val unread: List<MessageReceiptItem>,
    )
}

class ObserveMessageDetailsUseCase(
    private val getMessageDetailsUseCase: GetMessageDetailsUseCase,
    private val observeProfilesUseCase: ObserveProfilesUseCase,
) : ObserveMessageDetailsUseCaseType {

    override fun invoke(
        chatId: String,
        messageId: String,
        isGroupChat: Boolean,
    ): Flow<Result<ObserveMessageDetailsUseCaseType.Details, Throwable>> = flow {
        // The fetch runs again for every new collector; a failure emits one failure and the flow
        // ends without observing profiles.
        when (val receipts = getMessageDetailsUseCase(chatId, messageId, isGroupChat)) {
            is Result.Failure -> emit(Result.failure(receipts.error))
            is Result.Success -> {
                val (read, unread) = receipts.value
                // Taken as a set, so a user found in both lists is requested once.
                val userIds = (read + unread).map { it.userId }.toSet()
                // emitAll keeps this flow running for as long as the profiles flow runs.
                emitAll(observeProfilesUseCase(userIds).map { profiles ->
                    val profilesById = profiles.associateBy { it.id }
                    Result.success(
                        ObserveMessageDetailsUseCaseType.Details(
                            read = read.toItems(profilesById, MessageReceiptItem.Type.READ),
                            unread = unread.toItems(profilesById, MessageReceiptItem.Type.UNREAD),
                        )
                    )
                })
            }
        }
    }

    /**
     * Keeps list order and drops receipts without a matching profile: read receipts for users a
     * and b with only a's profile give one READ item.
     */
    private fun List<MessageReceipts.Receipt>.toItems(profilesById: Map<String, Profile>, type: MessageReceiptItem.Type) =
        mapNotNull { receipt -> profilesById[receipt.userId]?.let { MessageReceiptItem(it, type, receipt.timestamp) } }
}
