/*
 * Runs a forced offline manifest sync and suspends until it finishes. It then converts the
 * kotlin.Result into the kittinunf Result that SyncManifestUseCaseType expects.
 */
package ch.beekeeper.sdk.ui.domains.offline.usecases

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.SyncManifestUseCaseType
import ch.beekeeper.sdk.core.utils.extensions.joinWithoutStarting
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import ch.beekeeper.sdk.ui.domains.offline.OfflineModeSyncStarter

import com.github.kittinunf.result.Result

import kotlinx.coroutines.Deferred

class SyncManifestUseCase(
    private val offlineModeSyncStarter: OfflineModeSyncStarter,
) : SyncManifestUseCaseType {
    override suspend operator fun invoke(): Result<Unit, Throwable> {
        // A skipped sync (flag off or no network) is reported as success, not as a failure.
        val syncDeferred: Deferred<kotlin.Result<Unit>> =
            offlineModeSyncStarter.startOfflineManifestSync(forceSync = true)
                ?: return Result.success(Unit)

        // If the joined and converted result is null, success is returned as well.
        return syncDeferred
            .joinWithoutStarting()
            .toMultiplatformResult()
            ?: Result.success(Unit)
    }
}
