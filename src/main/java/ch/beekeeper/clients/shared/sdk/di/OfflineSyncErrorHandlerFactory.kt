/*
 * Creates the offline sync error handler from a Clock and a coroutine scope provider resolved from
 * the Koin scope, and returns it through OfflineSyncErrorHandlerType.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandler
import ch.beekeeper.clients.shared.sdk.components.offline.error.OfflineSyncErrorHandlerType
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineSyncErrorHandlerFactory {
    operator fun invoke(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER") parameters: ParametersHolder
    ): OfflineSyncErrorHandlerType {
        // PrepareWebContentForOfflineUseCaseFactory and SendOfflineDataUpdatesUseCaseFactory both
        // resolve this interface type.
        return OfflineSyncErrorHandler(
            clock = scope.get<Clock>(),
            scopeProvider = scope.get<CoroutinesScopeProviderType>()
        )
    }
}
