/*
 * Translates upload records between the Realm model and the FileUpload domain model, handing
 * nested original metadata, media and attachment to their own mappers in this package. Status and
 * errorType are stored as their value and rebuilt with fromValue, so both directions must stay in
 * step when cases change.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload

fun List<FileUploadRealmModel>.toDomainModels() = map { it.toDomainModel() }

/**
 * The database field originalUri feeds originalFileUri, and missing nested models stay null rather
 * than being defaulted.
 */
fun FileUploadRealmModel.toDomainModel(): FileUpload {
    return FileUpload(
        id = this.id,
        originalFileUri = this.originalUri,
        originalFileMetadata = this.originalFileMetadata?.toDomainModel(),
        maxFileSize = this.maxFileSize,
        maxPixelSize = this.maxPixelSize,
        usageType = this.usageType,
        originUrl = this.originUrl,
        status = FileUpload.Status.fromValue(status),
        sequence = this.sequence,
        media = this.medium?.toDomainModel(),
        fileAttachment = this.fileAttachment?.toDomainModel(),
        processedFilePath = this.processedFilePath,
        progressPercentage = this.progressPercentage,
        key = this.key,
        errorType = FileUpload.ErrorType.fromValue(this.errorType)
    )
}

fun OriginalFileMetadataRealmModel.toDomainModel() =
    FileUpload.OriginalFileMetadata(
        fileName = this.fileName,
        mimeType = this.mimeType,
        width = this.width,
        height = this.height,
        duration = this.duration
    )

/**
 * Only constructor fields are passed in; id, status, sequence, media, attachment, progress, key
 * and errorType are set afterwards, so a field added to FileUpload must be copied in one of these
 * two places or it is lost on save.
 */
fun FileUpload.toDbModel() : FileUploadRealmModel = FileUploadRealmModel(
    originalFileUri = this.originalFileUri,
    processedFilePath = this.processedFilePath,
    originalFileMetadata = this.originalFileMetadata?.toDbModel(),
    maxFileSize = this.maxFileSize,
    maxPixelSize = this.maxPixelSize,
    usageType = this.usageType,
    originUrl = this.originUrl
).also {
    it.id = this@toDbModel.id
    it.status = this@toDbModel.status.value
    it.sequence = this@toDbModel.sequence
    it.medium = this@toDbModel.media?.toDBModel()
    it.fileAttachment = this@toDbModel.fileAttachment?.toDBModel()
    it.progressPercentage = this@toDbModel.progressPercentage
    it.key = this@toDbModel.key
    it.errorType = this@toDbModel.errorType.value
}

fun FileUpload.OriginalFileMetadata.toDbModel() = OriginalFileMetadataRealmModel(
    fileName = this.fileName,
    mimeType = this.mimeType,
    duration = this.duration,
    width = this.width,
    height = this.height
)
