/*
 * Stores the signed-in user's profile as a Realm object that Gson can also fill from JSON, adding
 * derived admin and short-name views. Through Updatable it carries a cache timestamp and a
 * five-minute maximum cache age.
 */
package ch.beekeeper.sdk.core.domains.config.dbmodels

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

open class UserRealmModel(
    var id: String = "",
    var email: String? = "",
    var mobile: String? = null,
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("display_name_extension")
    var displayNameExtension: String? = "",
    var role: String = "",
    var avatar: String? = null,
    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileFieldRealmModel> = RealmList(),
    @SerializedName("first_login")
    var firstLogin: Date? = null,
    @SerializedName("last_login")
    var lastLogin: Date? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    @Deprecated(message = "Use id instead whenever possible")
    @SerializedName("name")
    var username: String = "",
) : RealmObject(), Updatable {

    /**
     * FIELD_ID equals the name of the id property, so it can be used where a field name is
     * expected.
     */
    companion object {
        const val ROLE_ADMIN = "admin"
        const val FIELD_ID = "id"
    }

    /**
     * `true` if the current user is [ROLE_ADMIN]
     */
    val isGlobalAdmin: Boolean
        get() = role == ROLE_ADMIN

    /**
     * Returns the first name if set, otherwise [displayName]
     */
    val displayNameShort: String
        get() = firstname ?: displayName

    override var cacheTimestamp: Long = 0L

    /**
     * Nothing here changes this from 0, so all instances that keep the default share one primary
     * key value.
     */
    @PrimaryKey
    var singleInstanceDummyId: Int = 0

    override val maxCacheAge: Duration
        get() = 5.toDuration(DurationUnit.MINUTES)
}
