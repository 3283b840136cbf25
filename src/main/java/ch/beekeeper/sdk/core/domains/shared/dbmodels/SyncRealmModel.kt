/*
 * Realm cache entry for one sync response, keyed by id: only id, syncedAt and cacheTimestamp are
 * stored as columns. The fetched posts, comments and notifications ride along on the in-memory
 * object only. Through Updatable it supplies a cache timestamp and a fixed maximum cache age.
 */
package ch.beekeeper.sdk.core.domains.shared.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.notifications.dbmodels.NotificationRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class SyncRealmModel : RealmObject(), Updatable {

    override var cacheTimestamp: Long = 0L

    @PrimaryKey
    var id: Int = 0

    /**
     * Gson fills this from the JSON key synced_at.
     */
    @SerializedName("synced_at")
    var syncedAt: String? = null

    @Ignore
    var posts: List<PostRealmModel> = emptyList()

    @Ignore
    var comments: List<CommentRealmModel> = emptyList()

    @Ignore
    var notifications: List<NotificationRealmModel> = emptyList()

    /**
     * Built afresh on each access and always five minutes (300 000 ms), whatever the instance
     * holds.
     */
    override val maxCacheAge: Duration
        get() = 5.toDuration(DurationUnit.MINUTES)
}
