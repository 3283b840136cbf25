/*
 * The current user's standing in a stream: subscription, write permission from the JSON key
 * can_write, role and unread count.
 */
package ch.beekeeper.sdk.core.domains.streams.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class StreamSelfRealmModel : RealmObject() {

    var subscribed: Boolean = false

    @SerializedName("can_write")
    var writable: Boolean = false

    var role: String? = null

    var unread: Int = 0

    val isSubscribed: Boolean
        get() = subscribed

    /**
     * Exact, case-sensitive string comparison, so a null or any other role is neither admin nor
     * moderator.
     */
    val isStreamAdmin: Boolean
        get() = role == ROLE_ADMIN

    val isStreamModerator: Boolean
        get() = role == ROLE_MODERATOR

    fun canWrite(): Boolean = writable

    companion object {
        private const val ROLE_ADMIN = "admin"
        private const val ROLE_MODERATOR = "moderator"
    }
}
