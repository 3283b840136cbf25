/*
 * Supplies the paginator that BasePaginatorUseCase works with: a NotificationPaginator over the
 * notification repository. It produces lists of NotificationRealmModel and uses Date as its second
 * type argument.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationPaginator
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.Paginator
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase
import java.util.Date
import javax.inject.Inject

class FetchNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BasePaginatorUseCase<Paginator<List<NotificationRealmModel>, Date>>() {

    override fun createPaginator(): Paginator<List<NotificationRealmModel>, Date> =
        NotificationPaginator(notificationRepository, LIMIT)

    companion object {
        // Limit handed to NotificationPaginator on every createPaginator call.
        private const val LIMIT = 30
    }
}
