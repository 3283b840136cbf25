/*
 * Hands back the "common-network-client" NetworkClient itself as the tenant config provider, so no
 * new object is created here. The provider is whatever instance the scope returns for that
 * qualifier.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkTenantConfigProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkTenantConfigProviderFactory : (Scope, ParametersHolder) -> NetworkTenantConfigProviderType {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): NetworkTenantConfigProviderType =
        scope.get<NetworkClient>(qualifier = named("common-network-client"))
}
