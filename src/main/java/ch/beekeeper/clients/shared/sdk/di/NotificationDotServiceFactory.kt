/*
 * Creates a NotificationDotService around the AccountNetworkClient passed in at lookup time, so
 * callers must supply it as a parameter. Nothing is taken from the scope.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotService
import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotServiceType
import ch.beekeeper.clients.shared.sdk.components.notifications.models.AccountNetworkClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationDotServiceFactory : (Scope, ParametersHolder) -> NotificationDotServiceType {
    /**
     * If no parameter of type AccountNetworkClient was passed, parameters.get throws instead of
     * returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationDotServiceType =
        NotificationDotService(
            accountNetworkClient = parameters.get<AccountNetworkClient>()
        )
}
