/*
 * Resets the notification count by returning StatusRepository's resetNotificationCount Completable
 * unchanged. The count is kept by the status repository, not the notification repository.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ResetNotificationCountUseCase @Inject constructor(
    private val statusRepository: StatusRepository
) : CompletableUseCase() {

    override fun buildUseCase(): Completable = statusRepository.resetNotificationCount()
}
