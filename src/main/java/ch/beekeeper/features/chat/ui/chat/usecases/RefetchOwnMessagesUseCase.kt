/*
 * Refreshes the stored read receipts of the current user's own chat messages. buildUseCase first
 * reduces the given messages to a list of stanza IDs on the computation scheduler. It then passes
 * that list to updateMessagesIfNeeded, which asks the repository whether an update is needed, with
 * CACHE_MAX_AGE as the age limit. If so, it fetches the ID range and writes back only the
 * requested messages.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptStateDTO
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A use case that refetches own messages that are eligible for receipt update.
 *
 * Own messages are eligible if they are not fully read yet and already have a stanzaId.
 */
class RefetchOwnMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val schedulerProvider: SchedulerProvider
) : CompletableParamsUseCase<RefetchOwnMessagesUseCase.Params>() {

    /**
     * The ID filtering has to finish before the repository is asked anything, because the whole
     * list is needed to choose the range.
     */
    override fun buildUseCase(params: Params): Completable =
        getRelevantStanzaIds(params)
            .flatMapCompletable { stanzaIds ->
                updateMessagesIfNeeded(
                    params.chatId,
                    stanzaIds
                )
            }

    private fun getRelevantStanzaIds(params: Params): Single<List<String>> =
        Single.fromCallable {
            // The IDs keep the order of params.messages, so the fetched range runs from the first
            // eligible message's ID to the last one's in that order.
            params.messages
                .asSequence()
                .filter { it is ChatMessageRealmModel }
                .filter { it.senderUserId == params.currentUserId }
                .filter { it.receiptState != MessageReceiptStateDTO.FULLY_READ }
                .filter(ChatMessage::hasStanzaId)
                .map { it.stanzaId!! }
                .toList()
        }.subscribeOn(schedulerProvider.computation())

    private fun updateMessagesIfNeeded(
        chatId: ChatId,
        stanzaIds: List<String>
    ): Completable {
        // Returning early also keeps stanzaIds.first() and last() below from throwing on an empty
        // list.
        if (stanzaIds.isEmpty()) {
            return Completable.complete()
        }
        return messageRepository.shouldUpdateMessages(
            chatId = chatId,
            stanzaIds = stanzaIds,
            maxAge = CACHE_MAX_AGE,
            includeEmpty = false // We allow missing messages.
        ).onTrue {
            // onErrorComplete turns failures from the fetch or the update into normal completion,
            // so a failed refetch never fails the use case.
            messageRepository
                .fetchMessageRange(
                    chatId,
                    stanzaIds.first(),
                    stanzaIds.last()
                )
                .flatMapCompletable { refetchedRemoteMessages ->
                    // Only store updates for messages that were originally requested; requesting by range may return additional messages outside the requested IDs.
                    messageRepository
                        .updateMessagesIfExist(
                            refetchedRemoteMessages.filter { it.stanzaId in stanzaIds }
                        )
                        .ignoreElement()
                }
                .onErrorComplete()
        }
    }

    /**
     * currentUserId is compared with each message's senderUserId to pick out own messages.
     */
    data class Params(
        val chatId: ChatId,
        val messages: List<ChatMessage>,
        val currentUserId: String
    )

    companion object {
        /**
         * 20 seconds, passed as maxAge to every shouldUpdateMessages check.
         */
        private val CACHE_MAX_AGE = 20.toDuration(DurationUnit.SECONDS)
    }
}
