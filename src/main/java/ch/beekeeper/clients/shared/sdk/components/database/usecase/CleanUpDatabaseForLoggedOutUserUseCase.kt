/*
 * Removes the logged-out user's notification dot, then clears all read posts through the
 * switched-user cleanup, and returns both steps as one Result.
 */
package ch.beekeeper.clients.shared.sdk.components.database.usecase

import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import com.github.kittinunf.result.Result

interface CleanUpDatabaseForLoggedOutUserUseCaseType {
    suspend operator fun invoke(loggedOutUserId: String): Result<Unit, Throwable>
}

class CleanUpDatabaseForLoggedOutUserUseCase(
    private val notificationDotDAO: NotificationDotDAO,
    private val dispatchers: DispatcherProviderType,
    private val cleanUpDatabaseForSwitchedUser: CleanUpDatabaseForSwitchedUserUseCaseType,
) : CleanUpDatabaseForLoggedOutUserUseCaseType {

    override suspend fun invoke(loggedOutUserId: String): Result<Unit, Throwable> = suspendRunCatching {
        dispatchers.withIO { notificationDotDAO.removeNotificationDot(loggedOutUserId) }
        // get() throws the inner failure's error, so a failed read-post cleanup fails this call
        // too; if the dot removal throws first, read posts are not cleared.
        cleanUpDatabaseForSwitchedUser().get()
    }
}
