/*
 * Exposes the call token, service configuration, call id and public image URL use cases. Each
 * method looks up its return type in the Koin graph, whose call definitions come from callModule.
 * A lookup fails at runtime if that type has no definition.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallIdUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallServiceConfigurationType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetCallTokenUseCaseType
import ch.beekeeper.clients.shared.sdk.components.call.usecase.GetPublicImageUrlUseCaseType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CallComponent : KoinComponent {

    fun provideGetCallTokenUseCase(): GetCallTokenUseCaseType {
        return get()
    }

    fun provideGetCallServiceConfigurationUseCase(): GetCallServiceConfigurationType {
        return get()
    }

    fun provideGetCallIdUseCase(): GetCallIdUseCaseType {
        return get()
    }

    fun provideGetPublicImageUrlUseCase(): GetPublicImageUrlUseCaseType {
        return get()
    }
}
