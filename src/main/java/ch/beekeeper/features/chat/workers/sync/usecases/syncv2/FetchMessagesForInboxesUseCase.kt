/*
 * Brings locally stored chat messages up to date for a set of inbox items during a sync. Each chat
 * is paired with the stanza id the inbox reports as its latest, and the chats are processed one
 * after another. For each chat, the newest stored message from before the sync start is compared
 * with that id. If they differ, older messages are paged from the server until the stored message
 * reappears or a page limit is hit. The result is then merged into or replaces the stored
 * messages; a chat with nothing stored gets one page of 30.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.measureDuration
import ch.beekeeper.sdk.core.utils.withBackOff
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class FetchMessagesForInboxesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val syncBackOffConfiguration: SyncBackOffConfiguration,
) : CompletableParamsUseCase<FetchMessagesForInboxesUseCase.Params>() {

    data class Params(
        val items: Set<InboxItem>,
        val syncStartTime: Date,
    )

    override fun buildUseCase(params: Params): Completable {
        /**
         * With duplicate chat ids the last item wins; the snippet stanza id is used when the last
         * message id is null, and both may be null.
         */
        val itemsMap = params.items.associate { item ->
            item.chatId to (item.lastMessageStanzaId ?: item.snippetStanzaId)
        }

        /**
         * concat subscribes to each chat only after the previous one completes, and
         * onErrorComplete per chat keeps one failing chat from ending the batch.
         */
        return Completable.concat(
            itemsMap.map { (chatId, lastStanzaId) ->
                fetchMessagesForChat(chatId, lastStanzaId, params.syncStartTime)
                    .onErrorComplete()
            },
        ).measureDuration {
            // The count is the number of inbox items, which can exceed the number of chats
            // actually processed when chat ids repeat.
            logDebug(SyncTag, "[$it] Updated messages for ${params.items.size} chats.")
        }
    }

    private fun fetchMessagesForChat(
        chatId: ChatId,
        latestMessageStanzaId: String?,
        syncStarTime: Date,
    ): Completable {
        // defer builds the chain anew on every subscription, so each resubscription reads the
        // newest stored message again.
        return Completable.defer {
            // A NoSuchElementException from this lookup is treated below as a chat with no stored
            // messages.
            messageRepository.getNewestMessageBefore(chatId, syncStarTime)
                .flatMap { newestMessage ->
                    if (newestMessage.stanzaId == latestMessageStanzaId) {
                        logDebug(SyncTag, "Chat $chatId is already up-to-date, skipping message fetching")
                        // The empty list makes the final step write nothing, leaving the stored
                        // messages untouched.
                        Single.just(
                            MessagesFetchResult(
                                messages = emptyList(),
                                overlapDetected = false,
                            ),
                        )
                    } else {
                        fetchMessagesUntilOverlapOrThreshold(
                            chatId = chatId,
                            newestMessage = newestMessage,
                            maxPages = MAX_FETCH_ADDITIONAL_MESSAGE_PAGES,
                        )
                    }
                }
                .onErrorResumeNext { error ->
                    if (error is NoSuchElementException) {
                        // This branch also catches a NoSuchElementException raised while paging,
                        // not only one from the stored-message lookup.
                        logDebug(SyncTag, "No cached messages found in chat $chatId, only fetching one page")
                        fetchMessages(
                            chatId = chatId,
                            beforeMessageId = null,
                            limit = EMPTY_CHAT_MESSAGES_FETCH_LIMIT,
                        ).map { messages ->
                            MessagesFetchResult(
                                messages = messages,
                                overlapDetected = false,
                            )
                        }
                    } else {
                        // Any other error reaches the doOnError logging and withBackOff below.
                        Single.error(error)
                    }
                }
                .flatMap { fetchResult ->
                    when {
                        // An empty fetch changes nothing locally.
                        fetchResult.messages.isEmpty() -> Single.just(emptyList())
                        // Only a detected overlap leads to a merge. Every other non-empty result
                        // goes to replaceMessages, including the empty-chat page and a page-limit
                        // result without the stored message.
                        fetchResult.overlapDetected -> messageRepository.mergeOrReplaceMessages(
                            chatId = chatId,
                            messages = fetchResult.messages,
                        )

                        else -> messageRepository.replaceMessages(
                            chatId = chatId,
                            messages = fetchResult.messages,
                        )
                    }
                }
                .ignoreElement()
        }
            .doOnError { e ->
                logError(SyncTag, "Couldn't fetch messages for $chatId, error: $e")
            }
            .withBackOff(syncBackOffConfiguration)
    }

    // Pages backwards until the locally stored newest message is found or the page limit is reached.
    private fun fetchMessagesUntilOverlapOrThreshold(
        chatId: ChatId,
        newestMessage: ChatMessageRealmModel,
        beforeMessageId: String? = null,
        pageNumber: Int = 0,
        maxPages: Int,
    ): Single<MessagesFetchResult> {
        // Page 0 asks for 10 messages, every later page for 20.
        val pageSize = getPageSize(pageNumber)
        return fetchMessages(
            chatId = chatId,
            beforeMessageId = beforeMessageId,
            limit = pageSize,
        ).flatMap { fetchedMessages ->
            when {
                // A final page ends paging with overlapDetected false, even if it contains the
                // stored newest message.
                fetchedMessages.hasMore == false -> {
                    logDebug(SyncTag, "Last page reached, not fetching additional messages for $chatId")
                    Single.just(
                        MessagesFetchResult(
                            messages = fetchedMessages,
                            overlapDetected = false,
                        ),
                    )
                }

                // With maxPages 2, pages 0, 1 and 2 are requested before this case stops paging,
                // so at most 10 + 20 + 20 = 50 messages are fetched.
                pageNumber >= maxPages -> {
                    logDebug(SyncTag, "Page limit reached, not fetching additional messages for $chatId")
                    Single.just(
                        MessagesFetchResult(
                            messages = fetchedMessages,
                            overlapDetected = fetchedMessages.any { it.stanzaId == newestMessage.stanzaId },
                        ),
                    )
                }

                // Checked after the hasMore and page-limit cases, so an overlap on the last
                // available page is reported with overlapDetected false and leads to a full
                // replace instead of a merge.
                fetchedMessages.any { it.stanzaId == newestMessage.stanzaId } -> {
                    // Paging stops as soon as a page contains the stored newest message.
                    logDebug(SyncTag, "Message overlap detected, not fetching additional messages for $chatId")
                    Single.just(
                        MessagesFetchResult(
                            messages = fetchedMessages,
                            overlapDetected = true,
                        ),
                    )
                }

                else -> {
                    logDebug(SyncTag, "No message overlap detected, fetching additional messages for $chatId")
                    // The oldest message of this page, by created time, becomes the cursor for the
                    // next and older page.
                    val lastStanzaId = fetchedMessages.minByOrNull { it.created }?.stanzaId
                    // Older pages are put before this page in the combined list, and the overlap
                    // flag comes from the deepest page fetched.
                    fetchMessagesUntilOverlapOrThreshold(
                        chatId = chatId,
                        newestMessage = newestMessage,
                        beforeMessageId = lastStanzaId,
                        pageNumber = pageNumber + 1,
                        maxPages = maxPages,
                    ).map { nextFetchResult ->
                        MessagesFetchResult(
                            messages = nextFetchResult.messages + fetchedMessages,
                            overlapDetected = nextFetchResult.overlapDetected,
                        )
                    }
                }
            }
        }
    }

    /**
     * Wraps a single server request with timing and error logging; errors still propagate to the
     * caller, which logs them again per chat.
     */
    private fun fetchMessages(
        chatId: ChatId,
        beforeMessageId: String?,
        limit: Int,
    ): Single<Page<MessageDTO>> {
        logDebug(SyncTag, "Fetching next $limit messages from $chatId, before message $beforeMessageId")
        return messageRepository
            .fetchMessagesBefore(chatId, limit, beforeMessageId)
            .measureDuration { page, duration ->
                logDebug(SyncTag, "[$duration] Fetched ${page.size} messages for $chatId (limit was $limit).")
            }
            .doOnError { e ->
                logError(SyncTag, "Couldn't fetch messages for $chatId, error: ${e.message ?: e.cause?.message}")
            }
    }

    /**
     * The smaller first page suits the common case where the overlap is found right away.
     */
    private fun getPageSize(pageNumber: Int): Int {
        return if (pageNumber == 0) {
            MESSAGES_INITIAL_FETCH_LIMIT
        } else {
            MESSAGES_ADDITIONAL_FETCH_LIMIT
        }
    }

    /**
     * overlapDetected tells the final step whether to call mergeOrReplaceMessages or
     * replaceMessages.
     */
    data class MessagesFetchResult(
        val messages: List<MessageDTO>,
        val overlapDetected: Boolean,
    )

    companion object {
        const val EMPTY_CHAT_MESSAGES_FETCH_LIMIT = 30
        private const val MESSAGES_INITIAL_FETCH_LIMIT = 10
        private const val MESSAGES_ADDITIONAL_FETCH_LIMIT = 20
        /**
         * Counts the extra pages after the first, since the limit check compares it against a
         * zero-based page number.
         */
        private const val MAX_FETCH_ADDITIONAL_MESSAGE_PAGES = 2
    }
}
