/*
 * Converts unread counts into NotificationDotModel rows, with the count as Long and the date as a
 * UTC instant string, and hands them to the DAO in one call.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.usecase

import ch.beekeeper.clients.shared.database.NotificationDotModel
import ch.beekeeper.clients.shared.sdk.components.data.daos.NotificationDotDAO
import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import ch.beekeeper.clients.shared.sdk.extensions.withIO
import ch.beekeeper.clients.shared.sdk.utils.coroutines.DispatcherProviderType
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import com.github.kittinunf.result.Result

interface SaveNotificationsDotUseCaseType {
    suspend operator fun invoke(dots: List<NotificationDotResult.UnreadCount>): Result<Unit, Throwable>
}

class SaveNotificationDotsUseCase(
    private val notificationDotDAO: NotificationDotDAO,
    private val dispatcherProvider: DispatcherProviderType,
) : SaveNotificationsDotUseCaseType {

    override suspend fun invoke(dots: List<NotificationDotResult.UnreadCount>): Result<Unit, Throwable> = suspendRunCatching {
        // The date string must stay readable by toUTCLocalDateTime in
        // GetStoredNotificationDotsUseCase; an empty input list still reaches the DAO, as an empty
        // list.
        val models = dots.map { NotificationDotModel(it.userId, it.count.toLong(), it.date.toUTCInstant().toString()) }
        dispatcherProvider.withIO { notificationDotDAO.saveNotificationDots(models) }
    }
}
