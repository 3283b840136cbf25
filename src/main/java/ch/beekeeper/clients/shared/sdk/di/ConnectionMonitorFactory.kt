/*
 * Builds the connection monitor for dependency lookup by wrapping a NetworkConnectionMonitor in a
 * NetworkConnectionObserver, together with a coroutine scope provider and a Clock. All three are
 * resolved from the Koin scope without qualifiers, and the parameters are ignored.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionMonitor
import ch.beekeeper.clients.shared.sdk.components.network.NetworkConnectionObserver
import ch.beekeeper.clients.shared.sdk.utils.clock.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConnectionMonitorFactory : (Scope, ParametersHolder) -> ConnectionMonitorType {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionMonitorType =
        NetworkConnectionObserver(
            connectionMonitor = scope.get<NetworkConnectionMonitor>(),
            coroutinesScopeProvider = scope.get<CoroutinesScopeProviderType>(),
            clock = scope.get<Clock>()
        )

}
