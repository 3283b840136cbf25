/*
 * Runs one chat sync pass as a single Rx chain: it reads the last inbox sync date, runs the delta
 * sync, stores this pass's start time as the new sync date, fetches messages for the top inbox
 * items and then runs the metadata sync. The fields isInitialSync and syncStartTime are set when
 * the chain is subscribed and are read by later steps. Those later steps are wrapped in
 * Completable.defer so they see the new values. Each stage opens and closes a sub span of a
 * ChatsSync performance transaction.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.clients.shared.sdk.components.chats.InboxSyncMonitorType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.ChatsSync
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.extensions.getSyncingTransformer
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.measureDuration

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

/**
 * The v2 chat sync.
 *
 * Key steps:
 * 1. Check the last sync date, if it's 0, mark the sync as initial
 * 2. Run the delta sync and save the sync start time as the last sync date
 * 3. Fetch the top of the inbox
 * 4. Fetch messages for inbox items returned by top of the inbox
 * 5. Run the metadata sync
 *
 * Each step is tracked as a sub span of the chats sync performance transaction.
 */
class ChatSyncUseCase @Inject constructor(
    private val getLastInboxSyncDateUseCase: GetLastInboxSyncDateUseCase,
    private val deltaSyncUseCase: DeltaSyncUseCase,
    private val getTopOfInboxUseCase: GetTopOfInboxUseCase,
    private val fetchMessagesForInboxesUseCase: FetchMessagesForInboxesUseCase,
    private val metadataSyncUseCase: MetadataSyncUseCase,
    private val inboxSyncMonitor: InboxSyncMonitorType,
    private val saveLastInboxSyncDateUseCase: SaveLastInboxSyncDateUseCase,
    private val clock: Clock,
    private val performanceTracking: PerformanceTrackingServiceType,
) : CompletableUseCase() {

    /**
     * Both fields are overwritten at the start of every run, so an instance holds the values of
     * its latest run.
     */
    private var isInitialSync = false
    private var syncStartTime: Date = clock.date()

    /**
     * A new ChatsSync is built on every access from the current isInitialSync, so it reflects this
     * run's flag only once the first step has set it.
     */
    private val chatsSyncTransaction: ChatsSync get() = ChatsSync(isInitialSync)

    override fun buildUseCase(): Completable = getLastInboxSyncDateUseCase()
        .flatMapCompletable { lastSyncDate ->
            isInitialSync = lastSyncDate.time == 0L
            // Captured before any fetching, so the saved date does not move past changes made
            // while this run is in progress.
            syncStartTime = clock.date()

            performanceTracking.startTransaction(chatsSyncTransaction)
            performanceTracking.startSubSpan(chatsSyncTransaction, ChatsSync.DeltaSync)

            // DeltaSyncUseCase reads the last sync date again itself. The new date is saved only
            // after it completes, so it still sees the previous value, and a failed delta sync
            // leaves the old date in place.
            deltaSyncUseCase()
        }
        .andThen(Completable.defer { saveLastInboxSyncDate() })
        .measureDuration { time ->
            performanceTracking.finishSubSpan(chatsSyncTransaction, ChatsSync.DeltaSync)
            logDebug(SyncTag, "[$time] Delta sync complete!")
        }
        .andThen(Completable.defer {
            // Deferred so the span starts only when the delta stage has finished, not when the
            // chain is assembled.
            performanceTracking.startSubSpan(chatsSyncTransaction, ChatsSync.FetchMessages)
            fetchMessagesForTopInboxItems()
        })
        .andThen(Completable.defer {
            // Reached only after the message fetch completes, so the fetch span closes here and
            // the metadata span opens.
            performanceTracking.finishSubSpan(chatsSyncTransaction, ChatsSync.FetchMessages)
            performanceTracking.startSubSpan(chatsSyncTransaction, ChatsSync.MetadataSync)
            metadataSyncUseCase()
        })
        .compose(inboxSyncMonitor.getSyncingTransformer())
        .measureDuration { time ->
            performanceTracking.finishSubSpan(chatsSyncTransaction, ChatsSync.MetadataSync)
            logDebug(SyncTag, "[$time] Chat Sync finished!")
        }
        .doOnError { error -> performanceTracking.finishTransaction(chatsSyncTransaction, PerformanceSpanStatusType.InternalError(error)) }
        .doFinally { performanceTracking.finishTransaction(chatsSyncTransaction) }

    /**
     * Gets the top inbox items with default params, drops duplicates with toSet, and passes them
     * with this run's syncStartTime to the message fetch.
     */
    private fun fetchMessagesForTopInboxItems(): Completable = getTopOfInboxUseCase(
        params = GetTopOfInboxUseCase.Params()
    ).flatMapCompletable { topInboxItems ->
        fetchMessagesForInboxesUseCase(
            params = FetchMessagesForInboxesUseCase.Params(
                items = topInboxItems.toSet(),
                syncStartTime = syncStartTime
            )
        )
    }

    /**
     * Called inside Completable.defer, so the params take the syncStartTime set for this run
     * rather than the value present when the chain was assembled.
     */
    private fun saveLastInboxSyncDate(): Completable = saveLastInboxSyncDateUseCase(
        params = SaveLastInboxSyncDateUseCase.Params(lastSuccessfulSyncDate = syncStartTime)
    )
}
