/*
 * Creates an AccountResetServicesUseCase for Koin, resolving its offline sync error handler by
 * type from the calling scope; each run of the lambda returns a new instance.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCase
import ch.beekeeper.clients.shared.sdk.components.offline.usecase.AccountResetServicesUseCaseType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountResetServicesUseCaseFactory: Scope.(ParametersHolder) -> AccountResetServicesUseCaseType = {
    AccountResetServicesUseCase(
        offlineSyncErrorHandler = get(),
    )
}
