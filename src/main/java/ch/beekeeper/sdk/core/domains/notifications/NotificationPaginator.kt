/*
 * Pages notifications from the backend through NotificationRepository, using a creation Date as
 * the cursor. A null offset marks the first page, which replaces the stored list, and later pages
 * are appended. The next cursor is read back from the database, so what has been stored drives
 * further paging.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.Paginator

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Date

/**
 *  This pager manages paging for notifications from backend
 */
internal class NotificationPaginator(
    private val notificationRepository: NotificationRepository,
    private val limit: Int,
) : Paginator<List<NotificationRealmModel>, Date>() {

    override fun fetchData(offset: Date?): Single<List<NotificationRealmModel>> {
        return notificationRepository.fetchNotifications(offset, limit)
    }

    /**
     * A full page is taken to mean more data exists. For example, with limit 20, a page of 20
     * returns true and a page of 19 returns false.
     */
    override fun hasMore(result: List<NotificationRealmModel>): Boolean {
        return result.size >= limit
    }

    /**
     * Any failure, such as having no stored notification, becomes an empty Maybe, so no further
     * offset is produced.
     */
    override fun nextOffset(): Maybe<Date> {
        // offset for next notifications should be date of oldest entity in DB
        return notificationRepository.getOldestNotification()
            .map { it.created }
            .toMaybe()
            .onErrorComplete()
    }

    override fun onResult(offset: Date?, result: List<NotificationRealmModel>): Completable {
        return if (offset == null) {
            notificationRepository.replaceNotifications(result)
        } else {
            notificationRepository.appendNotifications(result)
        }
    }
}
