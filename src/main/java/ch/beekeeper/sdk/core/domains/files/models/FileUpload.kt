/*
 * Models one file upload as a record of its source, size limits, usage type, status and server
 * result, plus mutable fields for the processed file path, progress, key and error. Status and
 * error type each carry a string value that fromValue maps back to the enum, falling back to a
 * default for unknown strings. The derived properties only read state. The processed File is
 * rebuilt from the stored path, and the uploaded URL comes from the attachment or, failing that,
 * the media.
 */
package ch.beekeeper.sdk.core.domains.files.models

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileAttachment
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.toUri
import java.io.File

/**
 * Each new instance gets a freshly generated id by default, while copy keeps the existing id
 * unless it is passed explicitly.
 */
data class FileUpload(
    val id: String = UUIDUtils.createUUID(),
    val originalFileUri: Uri = Uri.EMPTY,
    val maxFileSize: Long? = null,
    val maxPixelSize: Int? = null,
    val originalFileMetadata: OriginalFileMetadata? = null,
    val usageType: FileUsageType = FileUsageType.ATTACHMENT_FILE,
    val originUrl: String? = null,
    val status: Status = Status.PENDING,
    val sequence: Int = 0,
    val media: Media? = null,
    val fileAttachment: FileAttachment? = null,
    var processedFilePath: String? = null,
    var progressPercentage: Int = 0,
    var key: String? = null,
    var errorType: ErrorType = ErrorType.UNSPECIFIED
) {

    enum class Status(val value: String) {
        PENDING("pending"),
        UPLOADING("uploading"),
        DONE("done"),
        FAILED("failed"),
        CANCELLED("cancelled"),
        PRE_PROCESSING("pre_processing");

        internal companion object {
            /**
             * Matching is exact, so any string not equal to a value, for example "Pending", yields
             * PENDING rather than throwing.
             */
            fun fromValue(value: String): Status = values().find { it.value == value } ?: PENDING
        }
    }

    enum class ErrorType(val value: String) {
        UNSPECIFIED("unspecified"),
        NO_NETWORK("no_network"),
        FILE_TOO_BIG("file_too_big"),
        FREEMIUM_UPLOAD_QUOTA_REACHED("freemium_upload_quota_reached"),
        CANCELLED("cancelled");

        internal companion object {
            /**
             * Unmatched strings resolve to UNSPECIFIED, so this lookup never throws.
             */
            fun fromValue(value: String): ErrorType = entries.find { it.value == value } ?: UNSPECIFIED
        }
    }

    var processedFile: File?
        get() = processedFilePath?.let(::File)
        set(file) {
            // Assigning null clears the stored path. Reading builds a new File from the path on
            // each access.
            processedFilePath = file?.path
        }

    /**
     * The attachment URL wins when both are set; the result is null only if neither has a URL.
     */
    val uploadedUrl: Uri?
        get() = (fileAttachment?.url ?: media?.url)?.toUri()

    val hasFailed: Boolean
        get() = status == Status.FAILED

    val hasReachedFreemiumUploadQuota: Boolean
        get() = errorType == ErrorType.FREEMIUM_UPLOAD_QUOTA_REACHED

    fun isPreProcessing(): Boolean {
        return status == Status.PRE_PROCESSING
    }

    fun isImage(): Boolean {
        return usageType.isImage()
    }

    fun isVideo(): Boolean {
        return usageType.isVideo()
    }

    /**
     * PRE_PROCESSING is not counted as ongoing, and neither are the end states.
     */
    fun isOngoing(): Boolean {
        return status == Status.PENDING || status == Status.UPLOADING
    }

    fun isSuccessful(): Boolean {
        return status == Status.DONE
    }

    fun isFailed(): Boolean {
        return status == Status.FAILED
    }

    fun isMedium(): Boolean {
        return usageType.isMedium()
    }

    data class OriginalFileMetadata(
        val fileName: String? = null,
        val mimeType: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val duration: Long? = null
    )

}
