/*
 * Runs an offline data sync with the given JavaScript evaluator and suspends until it finishes. It
 * converts the outcome into the kittinunf Result required by SyncOfflineDataUseCaseType, following
 * the same flow as SyncManifestUseCase.
 */
package ch.beekeeper.sdk.ui.domains.offline.usecases

import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncOfflineDataUseCaseType
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter

import com.github.kittinunf.result.Result

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class SyncOfflineDataUseCase @Inject constructor(
    private val offlineModeSyncStarter: OfflineModeSyncStarter,
) : SyncOfflineDataUseCaseType {

    override suspend operator fun invoke(javaScriptEvaluator: JavaScriptEvaluatorType): Result<Unit, Throwable> {
        // A null from the starter means the flag or connectivity check skipped the sync, and the
        // caller sees that as success.
        val syncDeferred: Deferred<kotlin.Result<Unit>> =
            offlineModeSyncStarter.startOfflineDataSync(javaScriptEvaluator)
                ?: return Result.success(Unit)

        // Any failure inside the kotlin.Result is carried through the conversion, while a null
        // conversion falls back to success.
        return syncDeferred
            .joinWithoutStarting()
            .toMultiplatformResult()
            ?: Result.success(Unit)
    }
}
