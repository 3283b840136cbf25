/*
 * Persists the status record in Realm: notification and unread-message counters, an Updatable
 * cache timestamp, and optional links to an update and an announcement, whose presence the two
 * accessors report by null checks.
 */
package ch.beekeeper.sdk.core.domains.status.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StatusRealmModel : RealmObject(), Updatable {

    // #region Properties

    @PrimaryKey
    var id: Int = 0
    var notifications: Int = 0

    /**
     * Gson reads this field from the JSON key unread_messages; the other fields use their own
     * names.
     */
    @SerializedName("unread_messages")
    var unreadMessages: Int = 0

    override var cacheTimestamp: Long = 0L

    var update: UpdateRealmModel? = null
    var announcement: AnnouncementRealmModel? = null

    // #endregion

    // #region Accessors

    fun hasUpdate(): Boolean {
        return update != null
    }

    fun hasAnnouncement(): Boolean {
        return announcement != null
    }

    // #endregion

}
