/*
 * Koin definition that builds a DispatcherProvider with no dependencies and exposes it as
 * DispatcherProviderType for injection.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProvider
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType

import org.koin.core.definition.Definition

internal val DispatcherProviderFactory: Definition<DispatcherProviderType> = {
    DispatcherProvider()
}
