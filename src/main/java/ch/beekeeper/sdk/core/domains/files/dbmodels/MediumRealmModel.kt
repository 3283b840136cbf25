/*
 * Realm record for a medium that Gson can also fill from snake_case JSON through the
 * SerializedName keys. Status is a raw string that isReady, isError and isPending compare against
 * the STATUS_ constants. Usage type is stored as a string and read or written through the
 * usageType property. For video usage types, thumbnailUrl and imageVersions read from the
 * thumbnails list, and originalVersion returns an empty placeholder. For all other usage types
 * they use the medium's own url and the versions list.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MediumRealmModel : RealmObject {

    companion object {
        const val FIELD_ID = "id"

        const val VERSION_ORIGINAL = "original"

        const val STATUS_PENDING = "pending"
        const val STATUS_READY = "ready"
        const val STATUS_ERROR = "error"
    }

    @PrimaryKey
    var id: Int = 0
    var url: String = ""
    var height: Int? = null
    var width: Int? = null
    var name: String = ""
    var size: Long? = null
    var duration: Long? = null

    @SerializedName(value = "media_type")
    var mediaType: String? = null

    @SerializedName(value = "tenant_id")
    var tenantId: Int? = null

    @SerializedName(value = "usage_type")
    var usageTypeString: String = FileUsageType.ATTACHMENT_IMAGE.toString()

    var status: String = ""
    var progress: MediumProgressRealmModel? = null
    var thumbnails: RealmList<MediumVersionRealmModel>? = null
    var versions: RealmList<MediumVersionRealmModel>? = null

    /**
     * Realm requires a no-argument constructor. This one presets mediaType to "image/jpeg" and the
     * usage type to ATTACHMENT_IMAGE.
     */
    constructor() {
        url = ""
        name = ""
        mediaType = "image/jpeg"
        usageTypeString = FileUsageType.ATTACHMENT_IMAGE.toString()
        status = ""
    }

    /**
     * Delegates to the no-argument constructor first, so mediaType stays "image/jpeg" even when
     * usageType is a video type.
     */
    constructor(
        url: String,
        usageType: FileUsageType,
        width: Int? = null,
        height: Int? = null,
        duration: Long? = null,
    ) : this() {
        this.url = url
        this.usageTypeString = usageType.toString()
        this.height = height
        this.width = width
        this.duration = duration
    }

    val isReady get() = status == STATUS_READY

    val isError get() = status == STATUS_ERROR

    val isPending get() = status == STATUS_PENDING

    /**
     * Setting this writes usageTypeString, which is the stored form that Gson fills from
     * "usage_type".
     */
    var usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)
        set(value) {
            usageTypeString = value.toString()
        }

    val isImage get() = usageType.isImage()

    val isVideo get() = usageType.isVideo()

    val isVoiceRecording get() = usageType.isVoiceRecording()

    /**
     * For a video this is the URL of the first thumbnail, or null if thumbnails is null or empty.
     * For any other type it is url itself.
     */
    val thumbnailUrl: String?
        get() = when {
            isVideo -> thumbnails?.getOrNull(0)?.url
            else -> url
        }

    /**
     * A null list becomes an empty list, so callers never get null.
     */
    val imageVersions: List<MediumVersionRealmModel>
        get() = when {
            isVideo -> thumbnails.orEmpty()
            else -> versions.orEmpty()
        }

    /**
     * Builds a new MediumVersionRealmModel on each access. With height null and width 800, a
     * non-video medium gives an original version sized 0 by 800. A video gets an empty url and 0
     * by 0.
     */
    val originalVersion
        get() = when {
            isVideo -> MediumVersionRealmModel(
                url = "",
                name = VERSION_ORIGINAL,
                height = 0,
                width = 0,
            )

            else -> MediumVersionRealmModel(
                url = url,
                name = VERSION_ORIGINAL,
                height = height ?: 0,
                width = width ?: 0,
            )
        }
}
