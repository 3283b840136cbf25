/*
 * Says whether any other account has unread notifications, so the current user's own count and
 * fetch errors never turn the dot on.
 */
package ch.beekeeper.clients.shared.sdk.components.notifications.usecase

import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.map

interface ShouldShowNotificationDotUseCaseType {
    suspend operator fun invoke(currentUserId: String): Result<Boolean, Throwable>
}

class ShouldShowNotificationDotUseCase(
    private val getNotificationDots: GetNotificationDotsUseCaseType,
) : ShouldShowNotificationDotUseCaseType {

    /**
     * For example, the current user with 5 and another user with 0 gives false; a failed fetch
     * passes through as a failure.
     */
    override suspend fun invoke(currentUserId: String): Result<Boolean, Throwable> =
        getNotificationDots().map { dots ->
            dots.any { it is NotificationDotResult.UnreadCount && it.userId != currentUserId && it.count > 0 }
        }
}
