/*
 * Runs an offline sync of streams, their posts, comments and images on the IO scope, throttled so
 * a new sync starts only if the last recorded success is more than five minutes old. One launched
 * job fetches streams first, then feeds them to the posts step, the posts to the comments step,
 * and all three to the image steps. Each stage is timed as a sub-span of one performance
 * transaction. The success timestamp is saved only when every stage succeeds, so a failed run is
 * retried on the next start.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.service

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineStreamsSyncTag
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.GetLastStreamSyncTimestampUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.RemoveLastStreamSyncTimestampForAllUsersUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SaveLastStreamSyncTimestampUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncCommentsForPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncImageAttachmentsForPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncPostsForStreamsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsAdditionalImagesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.SyncStreamsUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.OfflineStreamsSync
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import com.github.kittinunf.result.getOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class StreamsSyncService(
    private val coroutinesScopeProvider: CoroutinesScopeProviderType,
    private val syncStreamsUseCase: SyncStreamsUseCaseType,
    private val syncPostsForStreamsUseCase: SyncPostsForStreamsUseCaseType,
    private val syncCommentsForPostsUseCase: SyncCommentsForPostsUseCaseType,
    private val syncImageAttachmentsForPostsUseCase: SyncImageAttachmentsForPostsUseCaseType,
    private val streamsAdditionalImagesUseCase: SyncStreamsAdditionalImagesUseCaseType,
    private val getLastStreamSyncTimestampUseCase: GetLastStreamSyncTimestampUseCaseType,
    private val saveLastStreamSyncTimestampUseCase: SaveLastStreamSyncTimestampUseCaseType,
    private val removeLastStreamSyncTimestampForAllUsersUseCase: RemoveLastStreamSyncTimestampForAllUsersUseCaseType,
    private val clock: Clock,
    private val performanceTracking: PerformanceTrackingServiceType,
) : StreamsSyncServiceType {

    /**
     * Resolved on first use, so the provider's IO scope is not touched until start or
     * resetTimestampForAllUsers runs.
     */
    private val scope by lazy { coroutinesScopeProvider.ioScope }

    /**
     * Holds the running sync so start can ignore repeat calls while it is active and stop can
     * cancel it.
     */
    private var currentSyncJob: Job? = null

    override fun start() {
        // A finished, failed or cancelled job is no longer active, so start launches a fresh sync
        // after any of those.
        if (currentSyncJob?.isActive == true) return

        currentSyncJob = scope.launch {
            // A failed read becomes null and is treated like "never synced", which forces a full
            // sync below.
            val lastStreamSyncTime = getLastStreamSyncTimestampUseCase().getOrNull()

            logDebug(
                tag = OfflineStreamsSyncTag,
                message = "Starting streams sync, last sync was on " + "${lastStreamSyncTime?.date} at ${lastStreamSyncTime?.time}.",
            )

            // With a last sync three minutes ago the check fails and the run ends; ten minutes ago
            // it passes.
            if (!shouldSyncStreams(lastStreamSyncTime)) {
                logDebug(
                    tag = OfflineStreamsSyncTag,
                    message = "Skipping streams sync as it was last performed less than $MINIMAL_SYNC_INTERVAL ago.",
                )
                // No transaction or span has been opened yet, so nothing needs finishing on this
                // early exit.
                return@launch
            }

            performanceTracking.startTransaction(OfflineStreamsSync)

            performanceTracking.startSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncStreams)
            // Null on the first sync; otherwise now minus seven days, whatever the actual last
            // sync time.
            val syncAfter = getSyncAfterInstant(lastStreamSyncTime)
            // Each get() throws on a failed result, which stops the remaining stages and routes
            // the error to onFailure.
            runCatching {
                val streams = syncStreamsUseCase().get()
                performanceTracking.recordMetric(OfflineStreamsSync, OfflineStreamsSync.Metrics.StreamsCount, streams.size)
                performanceTracking.finishSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncStreams)

                performanceTracking.startSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncPosts)
                // Posts are fetched for the streams just synced and limited by syncAfter, so each
                // stage depends on the one before.
                val posts = syncPostsForStreamsUseCase(streams = streams, syncContentAfter = syncAfter).get()
                performanceTracking.recordMetric(OfflineStreamsSync, OfflineStreamsSync.Metrics.PostsCount, posts.data.size)
                performanceTracking.finishSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncPosts)

                performanceTracking.startSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncComments)
                val comments = syncCommentsForPostsUseCase(posts = posts.data, syncContentAfter = syncAfter).get()
                performanceTracking.recordMetric(OfflineStreamsSync, OfflineStreamsSync.Metrics.CommentsCount, comments.data.size)
                performanceTracking.finishSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncComments)

                performanceTracking.startSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncImages)
                streamsAdditionalImagesUseCase(streams = streams, posts = posts.data, comments = comments.data).get()
                // This call is the block's last expression, so the value passed to onSuccess is
                // its result and the images metric counts only these attachments.
                syncImageAttachmentsForPostsUseCase(posts = posts.data).get()
            }.onSuccess { images ->
                performanceTracking.recordMetric(OfflineStreamsSync, OfflineStreamsSync.Metrics.ImagesCount, images.data.size)
                performanceTracking.finishSubSpan(OfflineStreamsSync, OfflineStreamsSync.SyncImages)

                performanceTracking.finishTransaction(OfflineStreamsSync)

                // Saved only after every stage succeeded; shouldSyncStreams compares against this
                // value on the next start.
                saveLastStreamSyncTimestampUseCase()
            }.onFailure { error ->
                performanceTracking.finishTransaction(OfflineStreamsSync, status = PerformanceSpanStatusType.InternalError(error))
                // The timestamp is left untouched, so the next start repeats the sync with the
                // same syncAfter window.
                logError(tag = OfflineStreamsSyncTag, message = "Failed to sync streams: $error")
            }
        }
    }

    override fun stop() {
        logDebug(tag = OfflineStreamsSyncTag, message = "Stopping streams sync.")
        // Cancellation is cooperative, so a stage already running stops only at its next
        // suspension point.
        currentSyncJob?.cancel()
        currentSyncJob = null
    }

    /**
     * The comparison is strict, so a sync exactly five minutes after the last one is still
     * skipped.
     */
    private fun shouldSyncStreams(
        lastSyncTime: LocalDateTime?,
    ): Boolean = lastSyncTime == null || (clock.date().toUTCInstant() - lastSyncTime.toUTCInstant()) > MINIMAL_SYNC_INTERVAL

    // Null when no sync has been recorded yet.
    private fun getSyncAfterInstant(
        lastSyncTime: LocalDateTime?,
    ): Instant? = lastSyncTime?.let { clock.date().toUTCInstant() - DAYS_IN_THE_PAST }

    /**
     * Launched on its own and not stored in currentSyncJob, so stop does not cancel it and it may
     * overlap a running sync.
     */
    override fun resetTimestampForAllUsers() {
        scope.launch {
            // Success and failure are only logged; nothing in this class is told the outcome.
            removeLastStreamSyncTimestampForAllUsersUseCase().fold(
                success = { logDebug(tag = OfflineStreamsSyncTag, message = "Successfully reset last stream sync timestamp.") },
                failure = { error -> logError(tag = OfflineStreamsSyncTag, message = "Failed to reset last stream sync timestamp: $error") },
            )
        }
    }

    companion object {
        const val LAST_STREAM_SYNC_TIMESTAMP = "last_stream_sync_timestamp"
        /**
         * Lower bound between two sync runs, checked by shouldSyncStreams.
         */
        val MINIMAL_SYNC_INTERVAL = 5.toDuration(DurationUnit.MINUTES)
        /**
         * How far back from now posts and comments are requested once a previous sync exists.
         */
        val DAYS_IN_THE_PAST = 7.toDuration(DurationUnit.DAYS)
    }
}
