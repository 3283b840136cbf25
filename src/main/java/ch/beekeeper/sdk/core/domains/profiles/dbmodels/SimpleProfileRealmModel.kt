/*
 * Holds a lighter profile that Realm stores keyed by userId. It keeps a diacritic-free copy of
 * displayName, which queries reach through FIELD_NORMALIZED_DISPLAY_NAME, and sets a 10-minute
 * maxCacheAge for Updatable.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import android.net.Uri
import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.utils.extensions.stripDiacritics
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

open class SimpleProfileRealmModel(
    @PrimaryKey
    var userId: String = "",
    var firstname: String = "",
    displayName: String = "",
    var displayNameExtension: String = "",
    var displayNameShort: String = "",
    private var avatar: String? = null,
    var isDeleted: Boolean = false,
    var isSuspended: Boolean = false
) :
    RealmObject(), Updatable {

    /**
     * Each assignment through this setter also refreshes normalizedDisplayName, so the two stay in
     * step.
     */
    var displayName: String = displayName
        set(value) {
            field = value
            normalizedDisplayName = value.stripDiacritics()
        }

    /**
     * A property initializer writes the backing field directly and does not call the setter, so
     * this field needs its own initializer from the constructor value.
     */
    private var normalizedDisplayName: String? = displayName.stripDiacritics()

    @Ignore
    var isBlockedByCurrentUser: Boolean = false

    override var cacheTimestamp: Long = 0

    override val maxCacheAge: Duration
        get() = 10.minutes

    @Suppress("unused") // used for query fields
    companion object {
        const val FIELD_USER_ID = "userId"
        const val FIELD_NORMALIZED_DISPLAY_NAME = "normalizedDisplayName"

        /**
         * Only userId and isDeleted are set, so every name field stays blank and isDisabled is
         * true.
         */
        fun deletedUser(userId: String) = SimpleProfileRealmModel(userId = userId, isDeleted = true)
    }

    /**
     * Gives null when the profile has no avatar.
     */
    fun getAvatarUrl(): Uri? = avatar?.toUri()

    val isDisabled: Boolean get() = isSuspended || isDeleted
}
