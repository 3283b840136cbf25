/*
 * Koin definition that builds StreamsSyncService as StreamsSyncServiceType; all eleven constructor
 * arguments are resolved by get() from each parameter's declared type.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncService
import ch.beekeeper.clients.shared.sdk.components.streams.sync.service.StreamsSyncServiceType

import org.koin.core.definition.Definition

internal val StreamsSyncServiceFactory: Definition<StreamsSyncServiceType> = {
    StreamsSyncService(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
