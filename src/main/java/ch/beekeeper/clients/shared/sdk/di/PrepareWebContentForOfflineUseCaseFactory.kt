/*
 * Composes the use case that prepares web content for offline use from nine collaborators resolved
 * out of the Koin scope, and returns it as its interface. The factory only hands them over by name
 * and calls none of them. The order in which the manifest check, fetch, processing, directory
 * moves, cleanups, storage, error handling and performance tracking run is therefore decided
 * inside PrepareWebContentForOfflineUseCase.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.CleanManifestTempDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchOfflineManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.IsManifestOutdatedUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.MoveTempToTargetDirectoryUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.PrepareWebContentForOfflineUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.ProcessOfflineManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.StoreManifestUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrepareWebContentForOfflineUseCaseFactory {
    /**
     * The parameters holder is ignored, so nothing passed at injection time changes how the use
     * case is built.
     */
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): PrepareWebContentForOfflineUseCaseType {
        // Named arguments bind each resolved instance to its constructor parameter. Koin's get
        // throws if any of the nine types lacks a definition, so no partly wired use case is ever
        // returned. IsManifestOutdatedUseCaseType and OfflineSyncErrorHandlerType are the types
        // IsManifestOutdatedUseCaseFactory and OfflineSyncErrorHandlerFactory produce.
        return PrepareWebContentForOfflineUseCase(
            isManifestOutdated = scope.get<IsManifestOutdatedUseCaseType>(),
            fetchManifest = scope.get<FetchOfflineManifestUseCaseType>(),
            processManifest = scope.get<ProcessOfflineManifestUseCaseType>(),
            moveManifestTempDirectoryToTarget = scope.get<MoveTempToTargetDirectoryUseCaseType>(),
            cleanManifestDirectory = scope.get<CleanManifestDirectoryUseCaseType>(),
            cleanManifestTempDirectory = scope.get<CleanManifestTempDirectoryUseCaseType>(),
            storeManifestUseCase = scope.get<StoreManifestUseCaseType>(),
            offlineSyncErrorHandler = scope.get<OfflineSyncErrorHandlerType>(),
            performanceTracking = scope.get<PerformanceTrackingServiceType>()
        )
    }
}
