/*
 * Registers the two database clean-up use cases as factories, so each injection builds a new
 * instance. Both get the dispatcher provider from the container. The logged-out clean-up also
 * receives a switched-user clean-up resolved through this module's own definition, which makes it
 * depend on that use case.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.components.data.daos.ReadPostDAO
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCase
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCase
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.module.Module
import org.koin.dsl.module

internal val commonDatabaseModule: Module = module {
    factory<CleanUpDatabaseForSwitchedUserUseCaseType> {
        CleanUpDatabaseForSwitchedUserUseCase(
            get<ReadPostDAO>(),
            get<DispatcherProviderType>(),
        )
    }
    // Resolving this definition first builds a fresh switched-user clean-up, so every logged-out
    // instance owns its own switched-user instance rather than sharing one.
    factory<CleanUpDatabaseForLoggedOutUserUseCaseType> {
        CleanUpDatabaseForLoggedOutUserUseCase(
            get<NotificationDotDAO>(),
            get<DispatcherProviderType>(),
            get<CleanUpDatabaseForSwitchedUserUseCaseType>(),
        )
    }
}
