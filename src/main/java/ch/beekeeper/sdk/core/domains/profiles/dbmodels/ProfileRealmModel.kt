/*
 * Holds a user profile that Gson reads from JSON through the serialized names and Realm stores
 * keyed by id. Three optional groups of data (totals, custom fields and self information) may each
 * be missing from a given load. isComplete reports whether all three are present, and
 * tryToCompleteFromProfile fills in the missing groups from an older copy of the same profile. The
 * class also supplies cacheTimestamp and a 30-second maxCacheAge for Updatable.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.utils.UrlRepository
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

open class ProfileRealmModel : RealmObject(), Updatable {

    @PrimaryKey
    var id: String = ""

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_short")
    var displayNameShort: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = ""

    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileFieldRealmModel> = RealmList()

    var avatar: String? = null

    @SerializedName("avatar_versions")
    var avatarVersions: MediumRealmModel? = null

    @SerializedName("is_bot")
    var isBot: Boolean = false

    @SerializedName("suspended")
    val isSuspended: Boolean = false

    /**
     * Realm does not store this field, so it reads as false on every object loaded from the
     * database until it is set again.
     */
    @Ignore
    var isBlockedByCurrentUser: Boolean = false

    @SerializedName("user_id")
    var realUserId: String? = null

    @SerializedName("name")
    @Deprecated("Use id instead of username whenever possible")
    var username: String = ""

    @SerializedName("total_posts")
    var totalPosts: Int? = null

    @SerializedName("total_comments")
    var totalComments: Int? = null

    @SerializedName("total_likes")
    var totalLikes: Int? = null

    var sortOrder: Int = 0

    var created: Date? = null

    var firstname: String? = null

    var url: String? = null

    var used: Date? = null

    /**
     * A null value marks the self information as not loaded, while the default false counts as
     * loaded.
     */
    var isManagedByMe: Boolean? = false

    var canBeOnboardedByMe: Boolean? = false

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 30.seconds

    /**
     * Every group must be present; for example, totals that are set but an empty customFields list
     * give false.
     */
    val isComplete: Boolean
        get() = wasLoadedWithTotals && wasLoadedWithCustomFields && wasLoadedWithSelfInformation

    private val wasLoadedWithTotals: Boolean
        get() {
            // The totals count as loaded only when none of the three counts is null.
            return !(totalPosts == null || totalComments == null || totalLikes == null)
        }

    /**
     * An empty list counts as not loaded, so a profile that really has no custom fields never
     * reports isComplete as true.
     */
    val wasLoadedWithCustomFields: Boolean
        get() = customFields.isNotEmpty()

    private val wasLoadedWithSelfInformation: Boolean
        get() = isManagedByMe != null

    val phoneNumber: String?
        get() = customFields.find { it.key == CUSTOM_FIELD_KEY_MOBILE }?.valueAsText

    /**
     * Falls back to the primary key id when the serialized user_id is absent.
     */
    val userId: String
        get() = realUserId ?: id

    fun getProfileUrl(): Uri = UrlRepository.profileUrl(userId)

    /**
     * Takes the custom fields, totals and self information from [oldProfile] for each of
     * these groups that this profile was loaded without and [oldProfile] was loaded with.
     */
    fun tryToCompleteFromProfile(oldProfile: ProfileRealmModel) {
        if (wasLoadedWithCustomFields.not() && oldProfile.wasLoadedWithCustomFields) {
            customFields = oldProfile.customFields
        }

        // The three totals are copied together because wasLoadedWithTotals treats them as one
        // group.
        if (wasLoadedWithTotals.not() && oldProfile.wasLoadedWithTotals) {
            totalComments = oldProfile.totalComments
            totalLikes = oldProfile.totalLikes
            totalPosts = oldProfile.totalPosts
        }

        // Only isManagedByMe decides wasLoadedWithSelfInformation, so canBeOnboardedByMe is left
        // unchanged.
        if (wasLoadedWithSelfInformation.not() && oldProfile.wasLoadedWithSelfInformation) {
            isManagedByMe = oldProfile.isManagedByMe
        }
    }

    /**
     * The FIELD constants must match the property names exactly, because Realm queries use them as
     * field names.
     */
    @Suppress("unused") // used for query fields
    companion object {
        @Deprecated("Use FIELD_ID instead whenever possible")
        const val FIELD_USERNAME = "username"
        const val FIELD_DISPLAY_NAME = "displayName"
        const val FIELD_SORT_ORDER = "sortOrder"
        const val FIELD_ID = "id"

        private const val CUSTOM_FIELD_KEY_MOBILE = "mobile"
    }
}
