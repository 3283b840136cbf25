/*
 * Holds one navigation entry that is stored in Realm and parsed from JSON with Gson. Each entry is
 * either a section or a URL item, and helper methods decide whether the entry can be shown and
 * which host is reported for tracking.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels

import android.net.Uri

import ch.beekeeper.sdk.core.database.model.Updatable
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.toUri

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import kotlin.time.Duration.Companion.minutes

open class NavigationExtensionRealmModel(
    @PrimaryKey
    var id: String = "",
    @SerializedName("parent_id")
    var parentId: String? = null,
    var file: FileAttachmentRealmModel? = null,
    var title: String = "",
    var type: String = TYPE_SECTION,
    var url: String? = null,
    var icon: String? = null,
    @SerializedName("in_app")
    var isInApp: Boolean = false,
    @SerializedName("tracking_type")
    var trackingType: String? = null,
) : RealmObject(), Updatable {

    /**
     * The position of an item within the same parent item
     */
    var localPosition: Int = 0

    override var cacheTimestamp: Long = 0L

    /**
     * This value and cacheTimestamp satisfy the Updatable contract, which gives this model a
     * five-minute cache age.
     */
    override val maxCacheAge = 5.minutes

    /**
     * Only top-level sections and child URL items are supported. For example, a section with a
     * parentId returns false, a URL item with no parent returns false, and any other type string
     * returns false.
     */
    fun isSupported(): Boolean {
        return (isSection() && parentId == null) || (isUrl() && parentId != null)
    }

    /**
     * Returns null when url is null, is not a web URL, has no host, or has a host ending in the
     * excluded suffix. Otherwise it returns the bare host.
     */
    val trackingUrlDomain: String?
        get() = url
            ?.toUri()
            ?.takeIf(Uri::isWebUrl)
            ?.host
            ?.takeUnless { it.endsWith(".corp-app.example") }

    fun isSection(): Boolean {
        return type == TYPE_SECTION
    }

    fun isUrl(): Boolean {
        return type == TYPE_URL
    }

    companion object {
        const val FIELD_LOCAL_POSITION = "localPosition"

        /**
         * Type checks compare exact, case-sensitive strings, and new instances default to the
         * section type.
         */
        private const val TYPE_SECTION = "section"
        private const val TYPE_URL = "url"
    }
}
