/*
 * Refreshes notification dots for several accounts: fetches only the accounts whose stored dot is
 * outdated, in parallel, saves the counts that came back, then answers from storage plus the fetch
 * errors.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.usecase

import ch.beekeeper.clients.shared.sdk.components.network.services.NotificationDotServiceType
import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import com.github.kittinunf.result.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

interface GetNotificationDotsUseCaseType {
    suspend operator fun invoke(): Result<List<NotificationDotResult>, Throwable>
}

class GetNotificationDotsUseCase(
    private val notificationDotServices: List<NotificationDotServiceType>,
    private val getOutdatedNotificationDotServices: GetOutdatedNotificationsDotServicesUseCaseType,
    private val saveNotificationDots: SaveNotificationsDotUseCaseType,
    private val getStoredNotificationDots: GetStoredNotificationsDotUseCaseType,
    private val dispatcherProvider: DispatcherProviderType,
) : GetNotificationDotsUseCaseType {

    override suspend fun invoke(): Result<List<NotificationDotResult>, Throwable> = suspendRunCatching {
        // If a fetch throws rather than returning Error, awaitAll rethrows and the whole call
        // fails.
        val fetched = dispatcherProvider.withIO {
            getOutdatedNotificationDotServices(notificationDotServices)
                .map { service -> async { service.getNotificationDot() } }
                .awaitAll()
        }
        // A save failure is thrown by get() and fails the whole call.
        saveNotificationDots(fetched.filterIsInstance<NotificationDotResult.UnreadCount>()).get()
        val userIds = notificationDotServices.map { it.userId }.toSet()
        // Stored rows of users without a service are dropped. Example: A stored recently, B
        // fetched with 3 and C failed give A, B(3), any older stored row for C, and C's Error.
        getStoredNotificationDots().get().filter { it.userId in userIds } +
            fetched.filterIsInstance<NotificationDotResult.Error>()
    }
}
