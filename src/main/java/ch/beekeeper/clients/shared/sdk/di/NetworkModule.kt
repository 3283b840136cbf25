package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.ConnectionMonitorType
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkTenantConfigProviderType
import ch.beekeeper.clients.shared.sdk.components.network.client.WebNetworkClient
import ch.beekeeper.clients.shared.sdk.components.network.services.PostReactionService
import ch.beekeeper.clients.shared.sdk.components.network.services.PostService
import ch.beekeeper.clients.shared.sdk.components.network.services.StreamService
import ch.beekeeper.clients.shared.sdk.components.network.services.WebSyncServiceType
import io.ktor.serialization.ContentConverter
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Adds the network definitions to a Koin module passed in by the caller.
 */
internal object NetworkModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = with(module) {

        // Services
        factory<StreamService>(definition = StreamServiceFactory)
        // Services are factories, so each lookup builds a new instance.
        factory<PostService>(definition = PostServiceFactory)
        factory<WebSyncServiceType>(definition = WebSyncServiceFactory)
        factory<PostReactionService>(definition = PostReactionServiceFactory)

        // Network Client
        single<ContentConverter>(named("json-content-converter"), definition = ContentConverterFactory)
        // Three NetworkClient bindings coexist. The two singles are told apart by qualifier, and
        // the unqualified factory serves plain get<NetworkClient>() with a new client on each
        // lookup.
        single<NetworkClient>(named("common-network-client"), definition = CommonNetworkClientFactory)
        single<NetworkClient>(named("no-redirects-network-client"), definition = NoRedirectsNetworkClientFactory)
        // Because this binding is a factory, each injection gets its own NetworkClient rather than
        // sharing the "common-network-client" single.
        factory<NetworkClient>(definition = NetworkClientFactory)
        single<WebNetworkClient>(named("web-network-client"), definition = WebNetworkClientFactory)

        // Network Tenant Config Provider
        single<NetworkTenantConfigProviderType>(definition = TenantConfigProviderFactory)

        // Connection Monitor
        single<ConnectionMonitorType>(named("network-connection-monitor"), definition = ConnectionMonitorFactory)
    }
}
