/*
 * Syncs the chat inbox and then the archive page by page, storing each page through the page use
 * case. Each pass defers a request built from mutable locals, updates the cursor and the hasMore
 * flag on success, and repeats until the server reports no more pages. Before the sync monitor is
 * told the first inbox page is ready, that page also has its metadata fetched. The first archive
 * page signals its own ready state, and the total item count is recorded as a metric when the
 * chain ends.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.ChatsSync
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase
import ch.beekeeper.features.chat.xmpp.dto.InboxPage
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.measureDuration

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

class PaginatedInboxAndMetadataUseCase @Inject constructor(
    private val fetchAndStoreInboxPageUseCase: FetchAndStoreInboxPageUseCase,
    private val fetchMetadataUseCase: FetchMetadataUseCase,
    private val inboxSyncMonitor: InboxSyncMonitorType,
    private val performanceTracking: PerformanceTrackingServiceType
) : CompletableParamsUseCase<PaginatedInboxAndMetadataUseCase.Params>() {

    /**
     * Leaving since at its default marks the sync as initial, which changes the transaction used
     * for tracking.
     */
    data class Params(val since: Date = DateUtil.BASE_DATE)

    /**
     * A getter, so each access builds a fresh ChatsSync from the current isInitialSync value.
     */
    private val chatsSyncTransaction get() = ChatsSync(isInitialSync)

    private var isInitialSync = false
    /**
     * Summed over both the inbox and archive passes for the final metric.
     */
    private var totalFetchedCount: Int = 0

    /**
     * concatArray subscribes to the archive pass only after the inbox pass completes, so an inbox
     * error skips the archive. doFinally records the metric on completion, error or disposal.
     */
    override fun buildUseCase(params: Params): Completable {
        return (
                Completable.concatArray(
                    fetchInboxAndMetadata(params.since, isArchive = false),
                    fetchInboxAndMetadata(params.since, isArchive = true)
                )
                )
            .doFinally {
                performanceTracking.recordMetric(chatsSyncTransaction, ChatsSync.Metrics.SyncedChatsCount, totalFetchedCount)
            }
    }

    private fun fetchInboxAndMetadata(since: Date, isArchive: Boolean): Completable {
        var previousPageId: String? = null
        var hasMore = true
        var fetchedCount = 0
        // Runs while the chain is being built, so the flag is already set before either pass is
        // subscribed.
        isInitialSync = since == DateUtil.BASE_DATE

        if(!isArchive) {
            // Started at build time, and finished once the first inbox page has been processed.
            performanceTracking.startSubSpan(chatsSyncTransaction, ChatsSync.TopOfInbox)
        }

        // Fetches page after page, each continuing from the previous page id, until the server reports no more pages.
        return Completable.defer {
            // defer rebuilds the request on every repetition, so each request reads the latest
            // previousPageId.
            fetchAndStoreInboxPageUseCase(
                FetchAndStoreInboxPageUseCase.Params(
                    archive = isArchive,
                    previousPageId = previousPageId,
                    since = since
                )
            )
                .doOnError { logError(SyncTag, "Couldn't fetch page with previous page id: $previousPageId") }
                .processPageIfIsFirst(previousPageId, isArchive)
                .doOnSuccess {
                    // The stored page id becomes the cursor for the next request.
                    previousPageId = it.pageId
                    // Once this is false, repeatUntil stops resubscribing.
                    hasMore = it.hasMore
                    fetchedCount += it.inboxItems.size
                    totalFetchedCount += it.inboxItems.size
                }
                .ignoreElement()
        }.repeatUntil { !hasMore }.measureDuration { time -> logDebug(
            SyncTag,
            "[$time] Fetched $fetchedCount ${if (isArchive) "archive" else "inbox"} items."
        ) }
    }

    private fun Single<InboxPage>.processPageIfIsFirst(previousPageId: String?, isArchive: Boolean): Single<InboxPage> {
        var processedPage: Single<InboxPage> = this

        // Only the first inbox page waits for its metadata. Metadata failures are swallowed, so
        // the page still reaches the ready state even if that fetch fails.
        if (previousPageId == null && !isArchive) {
            processedPage =
                processedPage
                    .flatMap { inboxPage ->
                        fetchMetadataForItems(inboxPage.inboxItems).toSingleDefault(inboxPage)
                    }
                    .doOnSuccess {
                        inboxSyncMonitor.updateSyncState(InboxSyncMonitorType.SyncState.FIRST_INBOX_PAGE_READY)
                        performanceTracking.finishSubSpan(chatsSyncTransaction, ChatsSync.TopOfInbox)
                    }
                    .measureDuration { _, time -> logDebug(SyncTag, "[$time] First inbox page is ready!") }
        }

        if (previousPageId == null && isArchive) {
            processedPage =
                processedPage.doOnSuccess {
                    inboxSyncMonitor.updateSyncState(InboxSyncMonitorType.SyncState.FIRST_ARCHIVE_PAGE_READY)
                }
        }

        return processedPage
    }

    private fun fetchMetadataForItems(items: List<InboxItem>): Completable {
        // Errors are logged and then completed, so a metadata problem never fails the page or the
        // sync.
        return fetchMetadataUseCase(FetchMetadataUseCase.Params(items.toSet()))
            .doOnError { logError(SyncTag, "Failed to fetch metadata for ${items.size} items. Error: $it") }
            .measureDuration { time -> logDebug(SyncTag, "[$time] Fetched metadata for ${items.size} items.") }
            .onErrorComplete()
    }
}
