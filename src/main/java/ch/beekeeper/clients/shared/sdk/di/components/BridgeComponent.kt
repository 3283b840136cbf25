/*
 * Exposes the bridge whitelist use case and the action processor from the Koin graph. The
 * processor is a single, so callers share one instance, while the whitelist check is a new
 * instance on each call.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BridgeComponent : KoinComponent {

    fun provideIsWhitelistedBridgeUriUseCase(): IsWhitelistedBridgeUriUseCaseType {
        return get()
    }

    fun provideBridgeActionProcessor(): BridgeActionProcessorType {
        return get()
    }
}
