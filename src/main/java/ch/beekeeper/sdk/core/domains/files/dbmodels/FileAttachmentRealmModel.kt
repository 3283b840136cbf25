/*
 * Realm-stored file attachment whose media and usage type fields map to snake_case JSON names.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FileAttachmentRealmModel(
    var url: String = "",
    var name: String = "",
    var size: Long? = null,
    @SerializedName("media_type")
    var mediaType: String? = null,
    var isUploading: Boolean = false
) : RealmObject() {
    @PrimaryKey
    var id: Int = 0

    /**
     * Only this string form is persisted. The usageType property below parses it on each read and
     * overwrites it on each write.
     */
    @SerializedName("usage_type")
    var usageTypeString = FileUsageType.ATTACHMENT_FILE.toString()
    var usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)
        set(value) {
            usageTypeString = value.toString()
        }
}
