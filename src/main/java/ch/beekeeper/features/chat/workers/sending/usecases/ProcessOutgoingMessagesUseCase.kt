/*
 * Sends every pending outgoing chat message and records each outcome, emitting true when any chat
 * still needs a later retry. Messages arrive grouped by chat. Chats run one after another, and
 * each chat's messages run in list order, because each step is chained through flatMap after the
 * previous one emits. A chat stops at its first message that needs a retry or fails. A failure
 * marks that message and all messages after it as failed.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.dbmodels.OutgoingChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.sdk.core.usecases.UseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ProcessOutgoingMessagesUseCase @Inject constructor(
    private val getOutgoingMessagesUseCase: GetOutgoingMessagesUseCase,
    private val processOutgoingMessageUseCase: ProcessOutgoingMessageUseCase,
    private val updateMessageStatusUseCase: UpdateMessageStatusUseCase,
) : UseCase<Single<Boolean>>() {

    override fun buildUseCase(): Single<Boolean> {
        return getOutgoingMessagesUseCase()
            .flatMap { allMessagesGroupedByChatId ->
                processOutgoingMessagesOfAllChats(allMessagesGroupedByChatId.values)
            }
    }

    private fun processOutgoingMessagesOfAllChats(allMessagesGroupedByChatId: Collection<List<OutgoingChatMessageRealmModel>>): Single<Boolean> {
        // Each chat is chained onto the previous result, so chats never overlap. The flags are
        // ORed, so chat results false, true, false give true.
        return allMessagesGroupedByChatId.fold(initial = Single.just(false)) { result, messages ->
            result.flatMap { retryNeeded ->
                processOutgoingMessages(messages).map { processingResult ->
                    retryNeeded || processingResult
                }
            }
        }
    }

    /**
     * @param messages the messages of one chat that need to be sent
     */
    private fun processOutgoingMessages(
        messages: List<OutgoingChatMessageRealmModel>
    ): Single<Boolean> {
        // Processing starts with the first message and no retry pending.
        val initial = Single.just(Result(continueToNextMessage = true, retryNeeded = false))
        return messages.fold(initial) { result: Single<Result>, message ->
            result.flatMap { aggregatedResult ->
                if (aggregatedResult.continueToNextMessage) {
                    // A retry flag already gathered stays set even when this message itself needs
                    // no retry.
                    processOutgoingMessage(message, messages).map { processingResult ->
                        processingResult.copy(retryNeeded = processingResult.retryNeeded || aggregatedResult.retryNeeded)
                    }
                } else {
                    // After a step reports that processing should stop, later messages pass the
                    // stored result on untouched. For [a, b, c] with b answering RETRY_LATER, c is
                    // never processed.
                    Single.just(aggregatedResult)
                }
            }
        }.map { it.retryNeeded }
    }

    private fun processOutgoingMessage(
        message: OutgoingChatMessageRealmModel,
        messages: List<OutgoingChatMessageRealmModel>,
    ): Single<Result> {
        // SENT marks the message and moves on. RETRY_LATER leaves every status as it is and stops
        // the chat with a retry requested. FAILED fails this message and the rest of the chat,
        // then stops without a retry.
        return when (processOutgoingMessageUseCase(message)) {
            ProcessOutgoingMessageUseCase.Status.SENT -> markMessageAsSent(message.id).toSingleDefault(Result(retryNeeded = false, continueToNextMessage = true))
            ProcessOutgoingMessageUseCase.Status.RETRY_LATER -> Single.just(Result(retryNeeded = true, continueToNextMessage = false))
            ProcessOutgoingMessageUseCase.Status.FAILED -> markRemainingMessagesAsFailed(messages = messages, firstFailedMessageId = message.id).toSingleDefault(Result(retryNeeded = false, continueToNextMessage = false))
        }
    }

    private fun markMessageAsSent(messageId: MessageId): Completable {
        return updateMessageStatusUseCase(UpdateMessageStatusUseCase.Params(messageId, OutgoingChatMessageStatus.SENT))
    }

    private fun markRemainingMessagesAsFailed(messages: List<OutgoingChatMessageRealmModel>, firstFailedMessageId: MessageId): Completable {
        // defer computes the id set only when the Completable is subscribed.
        return Completable.defer {
            // takeLastWhile keeps only the messages after the failed one. For [a, b, c, d] failing
            // at b it yields [c, d], so the set written is {c, d, b}.
            val idsOfRemainingUnsentMessages = messages
                .takeLastWhile { it.id != firstFailedMessageId }
                .map { it.id }

            updateMessageStatusUseCase.invoke(UpdateMessageStatusUseCase.Params((idsOfRemainingUnsentMessages + firstFailedMessageId).toSet(), OutgoingChatMessageStatus.FAILED))
        }
    }

    /**
     * continueToNextMessage gates the rest of a chat, and retryNeeded is carried up to the overall
     * result.
     */
    private data class Result(val continueToNextMessage: Boolean, val retryNeeded: Boolean)
}
