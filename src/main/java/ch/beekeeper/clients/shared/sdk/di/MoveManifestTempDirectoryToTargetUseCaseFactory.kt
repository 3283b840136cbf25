/*
 * Builds a MoveManifestTempDirectoryToTargetUseCase with the offline cache repository from the
 * scope and returns it as MoveTempToTargetDirectoryUseCaseType, the type callers must request to
 * get it.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.MoveManifestTempDirectoryToTargetUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.MoveTempToTargetDirectoryUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MoveManifestTempDirectoryToTargetUseCaseFactory: Scope.(ParametersHolder) -> MoveTempToTargetDirectoryUseCaseType = {
    MoveManifestTempDirectoryToTargetUseCase(
        offlineCacheRepository = get(),
    )
}
