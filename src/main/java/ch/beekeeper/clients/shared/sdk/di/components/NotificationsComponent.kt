/*
 * Builds notification-dot use cases that span several accounts by resolving them from Koin with
 * runtime parameters. Data flows from each configuration to a tenant-configured NetworkClient
 * paired with its userID, then to one NotificationDotServiceType per account, then to one use case
 * holding the whole service list.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotServiceType
import ch.beekeeper.clients.shared.sdk.components.notifications.models.AccountConfiguration
import ch.beekeeper.clients.shared.sdk.components.notifications.models.AccountNetworkClient
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.ShouldShowNotificationDotUseCaseType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class NotificationsComponent : KoinComponent {

    fun provideGetNotificationsDotUseCase(
        configurations: List<AccountConfiguration>,
    ): GetNotificationDotsUseCaseType {
        // One network client per account, configured for that account's tenant
        val clients = configurations.map { configuration ->
            val client: NetworkClient = get()
            // The client is configured before it is wrapped, so the service resolved below
            // receives a client already set to this account's tenant.
            client.setConfig(configuration.networkTenantConfig)
            AccountNetworkClient(
                configuration.userID,
                client,
            )
        }

        val services = clients.map { client ->
            get<NotificationDotServiceType> { parametersOf(client) }
        }

        // An empty configurations list yields a use case over an empty service list rather than an
        // error.
        return get { parametersOf(services) }
    }

    fun provideShouldShowNotificationsDotUseCase(
        configurations: List<AccountConfiguration>,
    ): ShouldShowNotificationDotUseCaseType {
        return get {
            // Each call rebuilds every client and service, and nothing is cached between calls.
            parametersOf(
                provideGetNotificationsDotUseCase(configurations)
            )
        }
    }
}
