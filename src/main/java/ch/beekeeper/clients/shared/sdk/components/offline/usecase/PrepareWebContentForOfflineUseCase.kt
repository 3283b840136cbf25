/*
 * Syncs a user's offline web content from the forms manifest endpoint and reports the outcome.
 * invoke opens a performance transaction and runs prepareWebContentForOffline under
 * executeWithRetry, backing off from 500 ms up to 5 s, and stops early for errors caused by
 * cancellation, missing internet or missing authorization. One sync pass cleans the temp
 * directory, then fetches and processes the manifest, then replaces the target directory with the
 * temp one, then stores the manifests and finally cleans the temp directory again. The helpers
 * share one mutable error list, and each later step runs only while that list is still empty.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.clients.shared.sdk.components.network.client.UnauthorizedException
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineManifest
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.isCausedBy
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.OfflineManifestSync
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.getOrNull
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

import java.util.concurrent.CancellationException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PrepareWebContentForOfflineUseCase(
    private val isManifestOutdated: IsManifestOutdatedUseCaseType,
    private val fetchManifest: FetchOfflineManifestUseCaseType,
    private val processManifest: ProcessOfflineManifestUseCaseType,
    private val moveManifestTempDirectoryToTarget: MoveTempToTargetDirectoryUseCaseType,
    private val cleanManifestDirectory: CleanManifestDirectoryUseCaseType,
    private val cleanManifestTempDirectory: CleanManifestTempDirectoryUseCaseType,
    private val storeManifestUseCase: StoreManifestUseCaseType,
    private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType,
    private val performanceTracking: PerformanceTrackingServiceType
) : PrepareWebContentForOfflineUseCaseType {

    override suspend operator fun invoke(userId: String, forceSync: Boolean): Result<Unit, Throwable> {
        return suspendRunCatching {
            performanceTracking.startTransaction(OfflineManifestSync)
            executeWithRetry(
                times = MAX_TRY_COUNT,
                initialDelay = INITIAL_RETRY_DELAY,
                maxDelay = MAX_RETRY_DELAY,
                predicate = ::shouldRetry,
            ) {
                // A failed Result is turned into a throw here, which lets the retry predicate
                // inspect the error and suspendRunCatching capture the last one.
                prepareWebContentForOffline(userId, forceSync).assertSuccessOrThrow()
            }
        }.onSuccess {
            // The transaction opened before the retries is finished on both the success and the
            // failure path.
            performanceTracking.finishTransaction(OfflineManifestSync)
            logInfo(OfflineModeSyncTag, "Successfully prepared web content for offline use")
        }.onFailure { error ->
            performanceTracking.finishTransaction(
                OfflineManifestSync,
                PerformanceSpanStatusType.InternalError(error)
            )
            logError(OfflineModeSyncTag, "Failed to prepare web content for offline use: ${error.message}")
            // Subscribers receive the fixed ManifestSyncError; the underlying cause reaches only
            // the log and the span status.
            offlineSyncErrorHandler.emitError(
                errorType = OfflineSyncErrorHandlerType.ErrorType.SYNC_MANIFEST_ERROR,
                error = ManifestSyncError,
            )
        }
    }

    internal fun shouldRetry(
        error: Throwable,
    ): Boolean {
        // prepareWebContentForOffline wraps its first collected error as the cause of a new
        // Throwable, so the match has to reach causes. For example, a fetch failing with
        // NoInternetException ends the retries at once, while a failed disk move is retried.
        return !error.isCausedBy(
            CancellationException::class,
            NoInternetException::class,
            UnauthorizedException::class,
        )
    }

    internal suspend fun prepareWebContentForOffline(
        userId: String,
        forceSync: Boolean
    ): Result<Unit, Throwable> {

        // Errors are collected rather than thrown so that the temp directory is always cleaned up.
        val errors = mutableListOf<Throwable>()
        // A failed staleness check gives null and counts as outdated, so an unknown state leads to
        // a sync rather than a skip.
        val isOutdated = isManifestOutdated(FORMS_MANIFEST_ENDPOINT, userId).getOrNull() ?: true

        if (forceSync || isOutdated) {
            // A failure in this first clean is recorded, and that alone blocks the later move and
            // store steps.
            cleanManifestTempDirectory(userId)
                .onFailure { errors.add(it) }

            // Gives an empty list when fetching or processing fails; the error is already recorded
            // by then.
            val manifests = fetchManifests(errors, userId)

            // The move runs before the store, so manifests are saved only once their files are in
            // place.
            moveFilesToTargetDirectoryIfPossible(userId, errors)
            saveTheManifestsIfPossible(errors, manifests)

            // This clean runs whatever happened earlier, so a failed pass leaves no staged files
            // in the temp directory.
            cleanManifestTempDirectory(userId)
                .onFailure {
                    errors.add(it)
                }
                .onSuccess {
                    logInfo(OfflineModeSyncTag, "Successfully cleaned up temp cache directory")
                }

            return if (errors.isNotEmpty()) {
                // Only the first error is kept as the cause; the rest appear only as the count.
                // For example, a failed fetch followed by a failed final clean gives "Got 2
                // error(s)" with the fetch error as cause.
                val firstError = errors.first()
                Result.failure(
                    Throwable(
                        "Failed to prepare web content for offline use. Got ${errors.size} error(s).",
                        firstError
                    )
                )
            } else {
                Result.success(Unit)
            }
        } else {
            logInfo(OfflineModeSyncTag, "Manifest is up-to-date, skipping processing")
            return Result.success(Unit)
        }
    }

    /**
     * processManifest runs only if the fetch succeeded, and a failure at either stage gives an
     * empty list.
     */
    private suspend fun fetchManifests(
        errors: MutableList<Throwable>,
        userId: String
    ): List<OfflineManifest> = fetchManifest(FORMS_MANIFEST_ENDPOINT, userId)
        .onFailure {
            errors.add(it)
            logError(OfflineModeSyncTag, "Failed to fetch offline manifest: ${it.message}")
        }
        .getOrNull()
        ?.let { manifest ->
            processManifest(manifest)
                .onFailure {
                    errors.add(it)
                    logError(OfflineModeSyncTag, "Failed to process offline manifest: ${it.message}")
                }
                .getOrNull() ?: emptyList()
        } ?: emptyList()

    private suspend fun moveFilesToTargetDirectoryIfPossible(userId: String, errors: MutableList<Throwable>) {
        if (errors.isEmpty()) {
            // The existing target content is wiped only after every earlier step succeeded, so a
            // failed fetch keeps the old offline content. The move runs only if this clean
            // succeeds.
            cleanManifestDirectory(userId)
                .onFailure {
                    errors += it
                }
                .onSuccess {
                    moveManifestTempDirectoryToTarget(userId)
                        .onFailure {
                            errors += it
                        }
                        .onSuccess {
                            logInfo(OfflineModeSyncTag, "Successfully moved manifest files to target cache directory")
                        }
                }
        }
    }

    private suspend fun saveTheManifestsIfPossible(
        errors: MutableList<Throwable>,
        manifests: List<OfflineManifest>
    ) {
        if (errors.isEmpty()) {
            // A failed store does not stop the loop; every remaining manifest is still attempted
            // and each failure is recorded.
            for (manifest in manifests) {
                storeManifestUseCase(manifest)
                    .onFailure {
                        errors += it
                        logError(OfflineModeSyncTag, "Failed to store manifest: ${it.message}")
                    }
            }
        }
    }

    companion object {
        private const val FORMS_MANIFEST_ENDPOINT = "/forms/offline-manifest.json"
        /**
         * Used as the times argument of executeWithRetry, which bounds the number of sync passes.
         */
        private const val MAX_TRY_COUNT = 4
        private val INITIAL_RETRY_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)
        private val MAX_RETRY_DELAY = 5.toDuration(DurationUnit.SECONDS)
    }
}
