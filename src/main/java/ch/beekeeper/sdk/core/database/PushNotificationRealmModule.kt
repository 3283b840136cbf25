/*
 * Declares a library Realm module that covers only the two push-notification model classes, so a
 * realm configuration can include exactly these schemas.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.PushNotificationRealmModel
import ch.beekeeper.sdk.core.domains.push.notifications.dbmodels.SummaryPushNotificationRealmModel
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        PushNotificationRealmModel::class,
        SummaryPushNotificationRealmModel::class
    ],
    library = true
)
class PushNotificationRealmModule
