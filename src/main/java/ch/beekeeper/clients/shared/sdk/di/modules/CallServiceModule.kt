/*
 * Registers the call feature's services and use cases in a Koin module. Network clients are chosen
 * by string qualifier, while the use cases get their dependencies by type from the same graph.
 * Bindings declared with `factory` build a new instance on every lookup; the JWT client is a
 * `single`, so one instance is shared.
 */
package ch.beekeeper.clients.shared.sdk.di.modules

import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCase
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfiguration
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCase
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCase
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType
import ch.beekeeper.clients.shared.sdk.components.network.services.CallService
import ch.beekeeper.clients.shared.sdk.components.network.services.CallServiceImpl
import ch.beekeeper.clients.shared.sdk.components.network.services.ImagePublicUrlService
import ch.beekeeper.clients.shared.sdk.components.network.services.JwtNetworkClient

import org.koin.core.qualifier.named
import org.koin.dsl.module

val callModule = module {
    // The qualifier must match the name on the JWT client binding; if only one of the two is
    // renamed, the lookup fails at runtime, not at compile time.
    factory<CallService> { CallServiceImpl(get(qualifier = named("jwt-network-client"))) }
    // This uses a separately named client, not the JWT one.
    factory<ImagePublicUrlService> { ImagePublicUrlService(get(qualifier = named("no-redirects-network-client"))) }
    // As a singleton, every `CallServiceImpl` created by the factory above shares this one client.
    single<JwtNetworkClient>(qualifier = named("jwt-network-client")) {
        JwtNetworkClient(
            engineConfig = get(),
            networkDeviceConfig = get(),
            iJsonContentConverter = get(qualifier = named("json-content-converter")),
            networkConnectionMonitor = get(),
            callTokenUrl = get(qualifier = named("call-token-url")),
        )
    }
    // Koin infers the type that `get()` resolves from the constructor parameter.
    factory<GetCallTokenUseCaseType> { GetCallTokenUseCase(get()) }
    factory<GetPublicImageUrlUseCaseType> { GetPublicImageUrlUseCase(imageUrlService = get()) }
    // Each of the three dependencies is looked up fresh, so every configuration instance gets its
    // own factory-built use cases.
    factory<GetCallServiceConfigurationType> {
        GetCallServiceConfiguration(
            getCallTokenUseCase = get(),
            getCurrentUserUseCase = get(),
        getPublicImageUrlUseCase = get()
        )
    }
    // This use case takes no dependencies from the graph.
    factory<GetCallIdUseCaseType> { GetCallIdUseCase() }
}
