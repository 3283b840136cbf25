/*
 * Marks all notifications by returning the repository's markAllNotificationsAsOpened Completable
 * unchanged. The read state is therefore whatever that repository call records as opened.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkAllNotificationsAsReadUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : CompletableUseCase() {

    override fun buildUseCase(): Completable = notificationRepository.markAllNotificationsAsOpened()
}
