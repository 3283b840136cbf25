/*
 * Reads every stored notification dot through the DAO and maps each row back to an UnreadCount,
 * converting counts from Long to Int and dates from UTC strings.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.usecase

import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.toUTCLocalDateTime
import com.github.kittinunf.result.Result

interface GetStoredNotificationsDotUseCaseType {
    suspend operator fun invoke(): Result<List<NotificationDotResult.UnreadCount>, Throwable>
}

class GetStoredNotificationDotsUseCase(
    private val notificationDotDAO: NotificationDotDAO,
    private val dispatcherProvider: DispatcherProviderType,
) : GetStoredNotificationsDotUseCaseType {

    override suspend fun invoke(): Result<List<NotificationDotResult.UnreadCount>, Throwable> = suspendRunCatching {
        dispatcherProvider.withIO { notificationDotDAO.getNotificationDotsAsList() }.map {
            // Reverses SaveNotificationDotsUseCase, which stores counts as Long and dates as UTC
            // instant strings; rows of every user are returned, not only those of current
            // services.
            NotificationDotResult.UnreadCount(it.userId, it.count.toInt(), it.dateUTC.toUTCLocalDateTime())
        }
    }
}
