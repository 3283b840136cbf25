/*
 * Registers network services, HTTP clients, a JSON content converter, a tenant config provider and
 * a connection monitor into a Koin module when this object is invoked with that module. Services
 * are factories, so each lookup builds a new instance. The converter, the named clients and the
 * monitor are singles, shared for the module's lifetime. Named registrations are found by
 * qualifier strings, and the client factories pass the converter's qualifier as a literal, so the
 * literals and these constants must stay identical.
 */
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

internal object NetworkModule : (Module) -> Unit {
    /**
     * Koin matches qualifiers by their string value, so renaming one of these without changing the
     * matching named() literal breaks the lookup.
     */
    const val JSON_CONVERTER_NAME = "json-content-converter"
    const val COMMON_NETWORK_CLIENT_NAME = "common-network-client"
    const val WEB_NETWORK_CLIENT_NAME = "web-network-client"
    const val JWT_NETWORK_CLIENT_NAME = "jwt-network-client"
    const val NO_REDIRECTS_NETWORK_CLIENT_NAME = "no-redirects-network-client"
    const val NETWORK_CONNECTION_MONITOR_NAME = "network-connection-monitor"

    /**
     * with(module) makes the module the receiver, so each factory and single call below registers
     * into it.
     */
    override fun invoke(module: Module): Unit = with(module) {

        // Services
        factory<StreamService>(definition = NetworkStreamServiceFactory)
        factory<PostService>(definition = NetworkPostServiceFactory)
        factory<WebSyncServiceType>(definition = WebSyncServiceFactory)
        factory<PostReactionService>(definition = PostReactionServiceFactory)

        // Network Client
        single<ContentConverter>(named("json-content-converter"), definition = JsonContentConverterFactory)
        // Both this named single and the unqualified factory on the later line use
        // NetworkClientFactory. A get without a qualifier builds a fresh client each time, while
        // the named one is shared.
        single<NetworkClient>(named("common-network-client"), definition = NetworkClientFactory)
        // A separate single whose factory passes followRedirects = false.
        single<NetworkClient>(named("no-redirects-network-client"), definition = NoRedirectsNetworkClientFactory)
        factory<NetworkClient>(definition = NetworkClientFactory)
        single<WebNetworkClient>(named("web-network-client"), definition = WebNetworkClientFactory)

        // Network Tenant Config Provider
        single<NetworkTenantConfigProviderType>(definition = NetworkTenantConfigProviderFactory)

        // Connection Monitor
        single<ConnectionMonitorType>(named("network-connection-monitor"), definition = ConnectionMonitorFactory)
    }
}
