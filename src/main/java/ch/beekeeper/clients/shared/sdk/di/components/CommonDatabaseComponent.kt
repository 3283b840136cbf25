/*
 * Resolves the two database cleanup use cases, one used when a user logs out and one when a user
 * is switched. Each call takes its instance from the Koin graph by return type.
 */
package ch.beekeeper.clients.shared.sdk.di.components

import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForLoggedOutUserUseCaseType
import ch.beekeeper.clients.shared.sdk.components.database.usecase.CleanUpDatabaseForSwitchedUserUseCaseType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CommonDatabaseComponent : KoinComponent {

    fun provideCleanUpDatabaseForLoggedOutUserUseCase(): CleanUpDatabaseForLoggedOutUserUseCaseType {
        return get()
    }

    fun provideCleanUpDatabaseForSwitchedUserUseCase(): CleanUpDatabaseForSwitchedUserUseCaseType {
        return get()
    }
}
