/*
 * Runs NotificationService calls through the base provider's call helper and exposes them as
 * RxJava types. The fetch picks its endpoint based on whether a cursor date is present. The
 * mark-opened calls drop their Unit body, so callers see only completion or error.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

@CoreScope
class NotificationServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<NotificationService>(apiManager, client, NotificationService::class.java) {

    /**
     * With a date, DateUtil formats it into the before query and the paged endpoint is used;
     * without one, the v2 first-page endpoint is used. The Call is created as soon as this method
     * runs, before any subscription.
     */
    fun fetchNotifications(before: Date?, limit: Int): Single<List<NotificationRealmModel>> =
        call(
            if (before != null) {
                service.getNotifications(limit, DateUtil.formatDate(before))
            } else {
                service.getNotifications(limit)
            }
        )

    /**
     * ignoreElement discards the Unit result and keeps only success or failure.
     */
    fun markAllNotificationsAsOpened(): Completable =
        call(service.markAllOpened())
            .ignoreElement()

    fun markNotificationAsOpened(notificationId: Long): Completable =
        call(service.markOpened(notificationId))
            .ignoreElement()
}
