/*
 * Syncs a user's stored offline data updates by running each one in a browser Web Worker through a
 * JavaScript evaluator, and reports progress through a sync status observer. invoke emits Syncing
 * and then runs invokeSync under executeWithRetry. invokeSync loads the updates from the
 * repository and hands them to sendOfflineDataUpdates, which sends each web-worker update on its
 * own. An update that succeeds is removed, and one that fails is stored again as FAILED. When the
 * retries end, invoke emits Synced or Error, and on error the error handler learns how many
 * web-worker updates are still stored. Each send uses a fresh UUID that ties the generated
 * script's bridge reply to the evaluator call waiting for it.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.usecase

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeCallEvent
import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeCommands
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptSerializable
import ch.beekeeper.clients.shared.sdk.components.logging.logDebug
import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.components.logging.logInfo
import ch.beekeeper.clients.shared.sdk.components.logging.logWarn
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.clients.shared.sdk.components.network.client.UnauthorizedException
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.models.OfflineDataUpdate
import ch.beekeeper.clients.shared.sdk.components.offline.models.filterWebWorkerSyncStrategy
import ch.beekeeper.clients.shared.sdk.components.offline.models.toDTO
import ch.beekeeper.clients.shared.sdk.components.offline.repository.OfflineDataUpdateRepositoryType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType.UserAuthDTO
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SendOfflineDataUpdatesUseCaseType.WebWorkerOutputMessageDTO
import ch.beekeeper.clients.shared.sdk.components.offline.utils.OfflineDataSyncStatusObserverType
import ch.beekeeper.clients.shared.sdk.components.offline.utils.SyncState
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isCausedBy
import ch.beekeeper.clients.shared.sdk.extensions.runCatchingResult
import ch.beekeeper.clients.shared.sdk.utils.UUIDUtils
import ch.beekeeper.clients.shared.sdk.utils.escapeJsonForJavaScript
import ch.beekeeper.clients.shared.sdk.utils.result.assertSuccessOrThrow

import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.encodeToJsonElement

class SendOfflineDataUpdatesUseCase(
    private val offlineDataUpdateRepository: OfflineDataUpdateRepositoryType,
    private val removeOfflineDataUseCase: RemoveOfflineDataUseCaseType,
    private val offlineSyncErrorHandler: OfflineSyncErrorHandlerType,
    private val offlineDataSyncStatusObserver: OfflineDataSyncStatusObserverType,
) : SendOfflineDataUpdatesUseCaseType {

    /**
     * The result is Success as soon as one attempt of invokeSync succeeds. It is Failure with the
     * last error once shouldRetry rejects the error or the retry settings in the companion object
     * run out.
     */
    override suspend fun invoke(javascriptEvaluator: JavaScriptEvaluatorType, userAuth: UserAuthDTO): Result<Unit, Throwable> {
        offlineDataSyncStatusObserver.emit(SyncState.Syncing)
        return runCatchingResult {
            executeWithRetry(
                times = MAX_TRY_COUNT,
                initialDelay = INITIAL_RETRY_DELAY,
                maxDelay = MAX_RETRY_DELAY,
                predicate = ::shouldRetry,
            ) {
                // assertSuccessOrThrow turns a Failure into a thrown error, so executeWithRetry
                // sees the attempt as failed and passes the error to shouldRetry. A returned
                // Failure value would not count as a failure.
                invokeSync(javascriptEvaluator, userAuth).assertSuccessOrThrow()
            }
        }.also {
            when (it) {
                is Result.Success -> {
                    offlineDataSyncStatusObserver.emit(SyncState.Synced)
                }

                is Result.Failure -> {
                    // The Error state carries only the final error. emitErrorSyncState then reads
                    // the repository again, so its count reflects what is still stored after the
                    // last attempt.
                    offlineDataSyncStatusObserver.emit(SyncState.Error(it.error))
                    emitErrorSyncState(userId = userAuth.userId)
                }
            }
        }
    }

    /**
     * Returns false when the error is caused by cancellation, missing internet or an unauthorized
     * response, so those errors end the sync at once. Any other error is retried.
     */
    private fun shouldRetry(error: Throwable): Boolean {
        return !error.isCausedBy(
            CancellationException::class,
            NoInternetException::class,
            UnauthorizedException::class,
        )
    }

    /**
     * Each retry attempt runs this again and reloads the update list from the repository. It also
     * logs the failure of each attempt, not only the last one.
     */
    private suspend fun invokeSync(javascriptEvaluator: JavaScriptEvaluatorType, userAuth: UserAuthDTO) = runCatchingResult {
        logInfo(OfflineModeSyncTag, "Starting the sync of offline data updates")
        offlineDataUpdateRepository
            .getOfflineDataUpdates(userId = userAuth.userId)
            .map { data ->
                sendOfflineDataUpdates(
                    offlineDataUpdates = data,
                    javascriptEvaluator = javascriptEvaluator,
                    userAuth = userAuth,
                )
            }
            .assertSuccessOrThrow()
        logInfo(OfflineModeSyncTag, "Finished the sync of offline data updates")
    }.onFailure { error ->
        logError(OfflineModeSyncTag, "Failed to sync offline data updates, error: ${error.message}")
    }

    private suspend fun sendOfflineDataUpdates(
        offlineDataUpdates: List<OfflineDataUpdate>,
        javascriptEvaluator: JavaScriptEvaluatorType,
        userAuth: UserAuthDTO,
    ) {
        // Only web-worker updates are sent, one after another. Destructuring each Result gives a
        // null error on success, and mapNotNull drops those. For example, if the second of three
        // updates fails, errors holds one entry and the third is still sent.
        val errors = offlineDataUpdates
            .filterWebWorkerSyncStrategy()
            .mapNotNull { dataUpdate ->
                val (_, error) = sendOfflineDataUpdate(dataUpdate, javascriptEvaluator, userAuth)
                error
            }

        // Updates with any other strategy are neither sent nor removed; only their count is
        // logged.
        logUnsupportedSyncStrategies(offlineDataUpdates = offlineDataUpdates)

        // Every update is attempted; only the first failure is rethrown
        errors.firstOrNull()?.let { throw it }
    }

    private suspend fun sendOfflineDataUpdate(
        offlineDataUpdate: OfflineDataUpdate,
        javascriptEvaluator: JavaScriptEvaluatorType,
        userAuth: UserAuthDTO,
    ): Result<Unit, Throwable> {
        return runCatchingResult {
            // The same UUID goes into the script's bridge response and into the wait call, which
            // is how the worker's reply is matched to this update.
            val uuid = UUIDUtils.generate()
            val workerResponse = javascriptEvaluator.evaluateAndWaitForAsyncResponse(getWebWorkerScript(uuid, offlineDataUpdate, userAuth), uuid)
            val message = JsonConverter.JSON.decodeFromString<WebWorkerOutputMessageDTO>(workerResponse)
            // The worker reports its own failure inside the payload. Throwing here sends that case
            // through onFailure, so the update is marked FAILED like any other error.
            if (!message.payload.success) {
                throw Throwable(message.payload.error)
            } else {
                logDebug(OfflineModeSyncTag, "Offline data update with key ${offlineDataUpdate.key} synced successfully")
                // waitForSynced is false because this runs inside the sync itself, which invoke
                // reports once as a whole.
                removeOfflineDataUseCase(userId = userAuth.userId, key = offlineDataUpdate.key, waitForSynced = false).assertSuccessOrThrow()
            }
        }.onFailure { error ->
            logError("Failed to sync offline data update with key ${offlineDataUpdate.key}, error: ${error.message}")
            // This runs for any failure in the block: evaluation, decoding, a worker error or the
            // removal. The update is kept in storage as FAILED rather than removed.
            val failedOfflineDataUpdate = offlineDataUpdate.copy(state = OfflineDataUpdate.State.FAILED)
            offlineDataUpdateRepository.storeOfflineDataUpdate(failedOfflineDataUpdate)
        }
    }

    // Currently, only WEB_WORKER is supported.
    private fun logUnsupportedSyncStrategies(offlineDataUpdates: List<OfflineDataUpdate>) {
        offlineDataUpdates.filter { it.syncStrategy.type != OfflineDataUpdate.SyncStrategy.Type.WEB_WORKER }.takeIf { it.isNotEmpty() }?.let {
            logWarn(OfflineModeSyncTag, "Found ${it.size} offline data updates with unsupported sync strategy. Ignoring them.")
        }
    }

    /**
     * The script ends any worker left on window by an earlier update before starting a new one
     * from the update's URL, so a single worker is kept at a time. Its onmessage handler sends
     * message.data back through the bridge as the async response. Payload and auth are encoded as
     * JSON and escaped for the backtick template string, then parsed back into objects before
     * being posted to the worker.
     */
    private fun getWebWorkerScript(uuid: String, offlineDataUpdate: OfflineDataUpdate, userAuthDTO: UserAuthDTO): String {
        val url = offlineDataUpdate.syncStrategy.url
        return """
            if (window.webWorker) {
                window.webWorker.terminate();
            }
            window.webWorker = new Worker('$url');
            window.webWorker.onmessage = (message) => {
                ${BridgeCommands.call(getBridgeResponse(uuid, "message.data"))}
            };
            window.webWorkerInput = {
                type: 'sync',
                payload: JSON.parse(`${JsonConverter.JSON.encodeToJsonElement(offlineDataUpdate.toDTO()).escapeJsonForJavaScript()}`),
                auth: JSON.parse(`${JsonConverter.JSON.encodeToJsonElement(userAuthDTO).escapeJsonForJavaScript()}`)
            };
            window.webWorker.postMessage(window.webWorkerInput);
        """.trimIndent()
    }

    /**
     * payloadName is given as the text "message.data", the field read from the onmessage handler's
     * parameter in the script above.
     */
    private fun getBridgeResponse(uuid: String, payloadName: String): BridgeCallEvent.AsyncResponse = BridgeCallEvent.AsyncResponse(uuid, JavaScriptSerializable.fromString(payloadName))

    /**
     * Emits an error only when the repository read succeeds and web-worker updates remain. For
     * example, two stored updates lead to SendOfflineDataError(2), while a failed read or an empty
     * list emits nothing.
     */
    private suspend fun emitErrorSyncState(userId: String) {
        offlineDataUpdateRepository
            .getOfflineDataUpdates(userId = userId)
            .map { data -> data.filterWebWorkerSyncStrategy() }
            .onSuccess { data ->
                if (data.isNotEmpty()) {
                    offlineSyncErrorHandler.emitError(
                        errorType = OfflineSyncErrorHandlerType.ErrorType.SYNC_DATA_UPDATE_ERROR,
                        error = SendOfflineDataError(data.size),
                    )
                }
            }
    }

    companion object {
        /**
         * Retry settings for invoke's executeWithRetry: MAX_TRY_COUNT tries, with a delay starting
         * at 500 ms and capped at 5 s.
         */
        private const val MAX_TRY_COUNT = 4
        private val INITIAL_RETRY_DELAY = 500.milliseconds
        private val MAX_RETRY_DELAY = 5.seconds
    }
}
