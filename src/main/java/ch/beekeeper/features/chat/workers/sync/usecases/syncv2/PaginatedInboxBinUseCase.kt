/*
 * Removes from the local cache each group chat that the server reports in its BIN since a given
 * date, one page at a time. buildUseCase keeps a cursor, a hasMore flag and a running count in
 * local variables. A deferred fetch reads these variables and the repeat loop writes them after
 * every page. Each page's ids go to removeInboxes, which deletes them in parallel and absorbs
 * failures per chat. Once the loop finishes, the total count is logged with the duration.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.usecases.DeleteGroupChatUseCase
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.measureDuration
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class PaginatedInboxBinUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val deleteGroupChatUseCase: DeleteGroupChatUseCase,
) : CompletableParamsUseCase<PaginatedInboxBinUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // These locals are shared by every repetition of the deferred block, so each page request
        // sees the cursor written by the page before it.
        var cursor: String? = null
        var hasMore = true
        var totalProcessed = 0

        // Fetches BIN pages one after another, removing each page's chats, until no more pages remain.
        val operation = Completable.defer {
            // Because of defer, this runs again on every repetition and reads the current cursor;
            // null asks for the first page.
            inboxRepository.fetchInboxBinChangesSinceByPage(params.since, cursor)
                .flatMap { result ->
                    removeInboxes(result.ids).andThen(Single.just(result))
                }
                .doOnSuccess { result ->
                    cursor = result.pageId
                    // repeatUntil reads this after each page completes; false ends the loop, while
                    // a failed fetch or removal ends it with that error.
                    hasMore = result.hasMore
                    totalProcessed += result.ids.size
                }
                .ignoreElement()
        }.repeatUntil { !hasMore }

        return operation.measureDuration { duration ->
            logDebug(
                tag = SyncTag,
                message = "[$duration] Removed from cache $totalProcessed inbox items which were present in BIN.",
            )
        }
    }

    private fun removeInboxes(ids: Set<ChatId.GroupChatId>): Completable {
        if (ids.isEmpty()) return Completable.complete()

        val deleteCompletables = ids.map { chatId ->
            deleteGroupChatUseCase(DeleteGroupChatUseCase.Params(chatId))
                .doOnError { error ->
                    logError(
                        tag = SyncTag,
                        message = "Failed to remove inbox item for chat $chatId: ${error.message}",
                    )
                }
                .onErrorComplete()
        }

        return Completable.merge(deleteCompletables)
    }

    data class Params(
        val since: Date = DateUtil.BASE_DATE,
    )
}
