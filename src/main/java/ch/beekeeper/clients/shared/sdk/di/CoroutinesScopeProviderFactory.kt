/*
 * Koin definition that builds CoroutinesScopeProviderImpl as CoroutinesScopeProviderType; its one
 * constructor argument is resolved from the container by parameter type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderImpl
import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType

import org.koin.core.definition.Definition

internal val CoroutinesScopeProviderFactory: Definition<CoroutinesScopeProviderType> = {
    CoroutinesScopeProviderImpl(
        get(),
    )
}
