/*
 * Keeps one pending or finished file upload as a Realm record, turning constructor inputs such as
 * the source Uri and the usage type into plain strings in init. Getters parse those strings back
 * into a Uri or a FileUsageType on every read. Status and error type are stored as the value
 * strings of FileUpload.Status and FileUpload.ErrorType, and boolean getters compare them against
 * specific values. The FIELD_ constants name the stored properties for string-based queries.
 */
package ch.beekeeper.sdk.core.domains.files.dbmodels

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

open class FileUploadRealmModel(
    originalFileUri: Uri = Uri.EMPTY,
    processedFilePath: String? = null,
    originalFileMetadata: OriginalFileMetadataRealmModel? = null,
    maxFileSize: Long? = null,
    maxPixelSize: Int? = null,
    usageType: FileUsageType = FileUsageType.ATTACHMENT_FILE,
    originUrl: String? = null,
) : RealmObject() {

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_ORIGINAL_FILE_METADATA = "originalFileMetadata"
        const val FIELD_STATUS = "status"
        const val FIELD_SEQUENCE = "sequence"
    }

    var processedFilePath: String? = processedFilePath
    var originalFileMetadata: OriginalFileMetadataRealmModel? = originalFileMetadata
    var maxFileSize: Long? = maxFileSize
    var maxPixelSize: Int? = maxPixelSize
    var originUrl: String? = originUrl

    /**
     * Starts empty, so init gives each new instance a fresh UUID unless id already holds a value.
     */
    @PrimaryKey
    var id: String = ""
    var originalFileUri: String = ""
    var status: String = FileUpload.Status.PENDING.value

    /**
     * Indexed so that queries filtering or sorting on FIELD_SEQUENCE use a Realm index.
     */
    @Index
    var sequence: Int = 0

    var medium: MediumRealmModel? = null
    var fileAttachment: FileAttachmentRealmModel? = null
    var usageTypeString: String? = null

    var progressPercentage: Int = 0

    var key: String? = null

    /**
     * Read as a value string of FileUpload.ErrorType; isFileTooBig and
     * hasReachedFreemiumUploadQuota only compare it for equality.
     */
    var errorType: String = FileUpload.ErrorType.UNSPECIFIED.value

    val isPreProcessing get() = status == FileUpload.Status.PRE_PROCESSING.value

    /**
     * Recomputed from usageTypeString on each access, so isImage and isVideo always follow the
     * stored string.
     */
    val usageType get() = FileUsageType.parse(usageTypeString)

    val isImage get() = usageType.isImage()

    val isVideo get() = usageType.isVideo()

    val originalUri: Uri get() = originalFileUri.toUri()

    val isFileTooBig get() = errorType == FileUpload.ErrorType.FILE_TOO_BIG.value

    val hasReachedFreemiumUploadQuota get() = errorType == FileUpload.ErrorType.FREEMIUM_UPLOAD_QUOTA_REACHED.value

    val hasFailed get() = status == FileUpload.Status.FAILED.value

    /**
     * Runs after the property initialisers, so id is still the empty default here and always gets
     * a UUID.
     */
    init {
        if (id.isEmpty()) {
            id = UUIDUtils.createUUID()
        }

        // Realm stores only the string form; originalUri converts it back when read.
        this.originalFileUri = originalFileUri.toString()
        this.usageTypeString = usageType.toString()
    }

}
