/*
 * Koin definition that creates GetLastStreamSyncTimestampUseCase under its Type interface; the one
 * constructor argument comes from get(), so a matching binding must be registered or resolution
 * fails.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.GetLastStreamSyncTimestampUseCase
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.GetLastStreamSyncTimestampUseCaseType

import org.koin.core.definition.Definition

internal val GetLastStreamSyncTimestampUseCaseFactory: Definition<GetLastStreamSyncTimestampUseCaseType> = {
    GetLastStreamSyncTimestampUseCase(get())
}
