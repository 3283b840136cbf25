/*
 * Converts chat attachments between upload, Realm and UI models. An upload, with an optional
 * thumbnail upload, becomes an AttachmentRealmModel. A stored attachment then maps either to a
 * MediumRealmModel for media display or to a FileAttachment for file rows. Each of these two
 * returns null when its check fails for the videosInChatsEnabled flag.
 */
package ch.beekeeper.features.chat.data.mappers

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.data.dbmodels.AttachmentRealmModel
import ch.beekeeper.features.chat.data.toAttachmentVersionDbModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import io.realm.RealmList

/**
 * toMedium uses these when the attachment lacks a height or width.
 */
private const val MEDIUM_FALLBACK_HEIGHT = 300
private const val MEDIUM_FALLBACK_WIDTH = 300

/**
 * The Int id is the hash of the upload's id, and the URL prefers uploadedUrl over originalFileUri.
 * Thumbnails stay null when there is no thumbnail upload or it has no media versions.
 */
fun FileUpload.toAttachment(thumbnailFileUpload: FileUpload?) = AttachmentRealmModel(
    id = id.hashCode(),
    name = originalFileMetadata?.fileName ?: "",
    mediaType = originalFileMetadata?.mimeType,
    url = uploadedUrl?.toString() ?: originalFileUri.toString(),
    height = originalFileMetadata?.height,
    width = originalFileMetadata?.width,
    usageTypeString = usageType.toString(),
    thumbnails = thumbnailFileUpload?.media?.versions?.map { it.toAttachmentVersionDbModel() }
        ?.let { RealmList(*it.toTypedArray()) },
    versions = media?.versions?.map { it.toAttachmentVersionDbModel() }
        ?.let { RealmList(*it.toTypedArray()) },
    duration = originalFileMetadata?.duration
)

fun AttachmentRealmModel.toMedium(videosInChatsEnabled: Boolean): MediumRealmModel? {
    if (!isMedium(videosInChatsEnabled)) {
        return null
    }

    return MediumRealmModel().also {
        it.id = id
        it.name = name
        // Each missing dimension falls back on its own, so width null and height 600 give 300 by
        // 600.
        it.width = width ?: MEDIUM_FALLBACK_WIDTH
        it.height = height ?: MEDIUM_FALLBACK_HEIGHT
        // Embedded videos are tagged ATTACHMENT_VIDEO, and other media keep the attachment's own
        // usage type.
        it.usageType = if (isEmbeddedVideo(videosInChatsEnabled)) FileUsageType.ATTACHMENT_VIDEO else usageType
        it.url = url
        it.mediaType = mediaType
        it.duration = duration
        // Each version is copied field by field, and a null list stays null instead of becoming
        // empty.
        it.thumbnails = thumbnails?.map { attachmentVersion ->
            MediumVersionRealmModel(
                attachmentVersion.url,
                attachmentVersion.name,
                attachmentVersion.height,
                attachmentVersion.width
            )
        }?.let { list -> RealmList(*list.toTypedArray()) }
        it.versions = versions?.map { attachmentVersion ->
            MediumVersionRealmModel(
                attachmentVersion.url,
                attachmentVersion.name,
                attachmentVersion.height,
                attachmentVersion.width
            )
        }?.let { list -> RealmList(*list.toTypedArray()) }
    }
}

fun AttachmentRealmModel.toFileAttachment(
    videosInChatsEnabled: Boolean,
    fileDownloads: Map<Uri, FileAttachmentStatus>? = null,
    fileDownloadsLocked: Boolean = false
): FileAttachment? {
    if (!isFileAttachment(videosInChatsEnabled)) {
        return null
    }

    val attachmentType = FileAttachmentType.fromMimeType(mediaType)
    // An entry for uri in the map wins. Otherwise the lock flag picks Locked or Initial, so an
    // empty map with the lock set gives Locked.
    val status = fileDownloads?.get(uri) ?: if (fileDownloadsLocked) {
        FileAttachmentStatus.Locked
    } else {
        FileAttachmentStatus.Initial
    }
    // Downloads are disabled when no download map is supplied
    return FileAttachment(
        name,
        attachmentType,
        fileDownloads?.let { status } ?: FileAttachmentStatus.Disabled,
        size
    )
}
