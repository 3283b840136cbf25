/*
 * Realm record that links a notification id to a user and a category, with no payload or
 * timestamp.
 */
package ch.beekeeper.sdk.core.domains.push.notifications.dbmodels

import io.realm.RealmObject

open class SummaryPushNotificationRealmModel(
    var notificationId: Int = 0,
    var userId: String = "",
    var category: String = "",
) : RealmObject() {

    @Suppress("PropertyName")
    companion object {
        /**
         * These strings are the property names used in Realm queries and must stay in step with
         * them.
         */
        const val FIELD_NOTIFICATION_ID = "notificationId"
        const val FIELD_USER_ID = "userId"
        const val FIELD_CATEGORY = "category"
    }
}
