/*
 * Lists the user ids that have unread notifications. It takes the notification dots, keeps the
 * unread-count dots with a count above zero, and maps them to their user ids.
 */
package ch.beekeeper.sdk.ui.pushnotifications.usecases

import ch.beekeeper.clients.shared.sdk.components.notifications.models.NotificationDotResult
import ch.beekeeper.clients.shared.sdk.components.notifications.usecase.GetNotificationDotsUseCaseType
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUsersWithNotificationsUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val getNotificationsDotUseCase: Lazy<GetNotificationDotsUseCaseType>,
) : SuspendUseCase<Result<List<String>>>(dispatcher) {

    override suspend fun buildUseCase(): Result<List<String>> =
        getNotificationsDotUseCase.get().invoke().fold(
            { dots ->
                Result.success(
                    dots.filterIsInstance<NotificationDotResult.UnreadCount>()
                        .filter { it.count > 0 }
                        .map { it.userId }
                )
            },
            { Result.failure(it) },
        )
}
