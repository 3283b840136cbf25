/*
 * Builds Realm queries over stored notifications for the DAO layer; each function returns an
 * unexecuted RealmQuery bound to the given Realm, so the caller decides how to run it.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.kotlin.where

object NotificationQueries {

    fun getNotifications(realm: Realm): RealmQuery<NotificationRealmModel> =
        realm.where<NotificationRealmModel>()
            .sort(NotificationRealmModel.FIELD_CREATED, Sort.DESCENDING)

    /**
     * Since id is the primary key, this matches at most one row, or none for an unknown id.
     */
    fun getNotificationById(realm: Realm, id: Long): RealmQuery<NotificationRealmModel> =
        realm.where<NotificationRealmModel>()
            .equalTo(NotificationRealmModel.FIELD_ID, id)

    /**
     * Ascending creation order with a limit of one leaves only the earliest notification, and an
     * empty result when nothing is stored.
     */
    fun getOldestNotification(realm: Realm): RealmQuery<NotificationRealmModel> =
        realm.where<NotificationRealmModel>()
            .sort(NotificationRealmModel.FIELD_CREATED, Sort.ASCENDING)
            .limit(1)

}
