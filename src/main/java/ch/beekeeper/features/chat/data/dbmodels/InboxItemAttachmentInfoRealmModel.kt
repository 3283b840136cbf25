/*
 * Holds an attachment's usage type, media type, duration and thumbnail count as an embedded Realm
 * object, storing the usage type as a string that FileUsageType.parse turns back into a value on
 * each read.
 */
package ch.beekeeper.features.chat.data.dbmodels

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class InboxItemAttachmentInfoRealmModel(
    usageType: FileUsageType? = null,
    mediaType: String? = null,
    duration: Long? = null,
    thumbnailsCount: Int? = null,
) : RealmObject() {

    private var usageTypeString: String? = usageType.toString()

    var mediaType: String? = mediaType
    var duration: Long? = duration
    var thumbnailsCount: Int? = thumbnailsCount

    var usageType: FileUsageType?
        get() = usageTypeString?.let { FileUsageType.parse(it) }
        set(value) {
            usageTypeString = value?.toString()
        }

    /**
     * Copies the stored string directly rather than going through usageType, so no parse and
     * reformat round trip takes place.
     */
    fun copyFrom(other: InboxItemAttachmentInfoRealmModel) {
        this.usageTypeString = other.usageTypeString
        this.mediaType = other.mediaType
        this.duration = other.duration
        this.thumbnailsCount = other.thumbnailsCount
    }
}
