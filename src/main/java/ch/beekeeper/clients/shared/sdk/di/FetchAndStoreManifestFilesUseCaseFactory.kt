/*
 * Creates a FetchAndStoreManifestFilesUseCase wired to both the offline cache and the offline
 * manifest repository; the scope must be able to resolve both types, or get() throws when the
 * lambda runs.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchAndStoreManifestFilesUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.FetchAndStoreManifestFilesUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FetchAndStoreManifestFilesUseCaseFactory: Scope.(ParametersHolder) -> FetchAndStoreManifestFilesUseCaseType = {
    FetchAndStoreManifestFilesUseCase(
        offlineCacheRepository = get(),
        offlineManifestRepository = get(),
    )
}
