/*
 * Realm-persisted record of one push notification, holding its raw DTO JSON, category, owning user
 * and creation time.
 */
package ch.beekeeper.sdk.core.domains.push.notifications.dbmodels

import io.realm.RealmObject

open class PushNotificationRealmModel(
    var userId: String? = null,
    var notificationId: Int? = null,
    var category: String = "",
    var dtoJson: String = "",
    var created: Long = 0L,
) : RealmObject() {

    @Suppress("PropertyName")
    companion object {
        /**
         * Realm queries name properties by string, so these constants must match the property
         * names exactly.
         */
        const val FIELD_USER_ID = "userId"
        const val FIELD_NOTIFICATION_ID = "notificationId"
        const val FIELD_CATEGORY = "category"
        const val FIELD_CREATED = "created"
    }
}
