/*
 * Builds the use case that reads stored notification dots. It is wired to the notification dot DAO
 * and a dispatcher provider taken from the Koin scope, and lookup parameters are unused.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetStoredNotificationDotsUseCase
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetStoredNotificationsDotUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoredNotificationDotsUseCaseFactory : (Scope, ParametersHolder) -> GetStoredNotificationsDotUseCaseType {
    /**
     * Returning the interface type lets consumers depend on it alone. Both dependencies must be
     * registered, or scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStoredNotificationsDotUseCaseType =
        GetStoredNotificationDotsUseCase(
            notificationDotDAO = scope.get<NotificationDotDAO>(),
            dispatcherProvider = scope.get<DispatcherProviderType>(),
        )
}
