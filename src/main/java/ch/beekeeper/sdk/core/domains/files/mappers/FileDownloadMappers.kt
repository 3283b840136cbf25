/*
 * Maps download records between the Realm model and the domain model in both directions, copying
 * the same seven fields each way.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownload

fun List<FileDownloadRealmModel>.toDomainModels() = map { it.toDomainModel() }

fun FileDownloadRealmModel.toDomainModel() = FileDownload(
    uri = this.uri,
    fileName = this.fileName,
    downloadManagerId = this.downloadManagerId,
    mimeType = this.mimeType,
    tag = this.tag,
    state = this.state,
    downloadProgressPercentage = this.downloadProgressPercentage
)

fun FileDownload.toDbModel() = FileDownloadRealmModel(
    uri = this.uri,
    fileName = this.fileName,
    downloadManagerId = this.downloadManagerId,
    mimeType = this.mimeType,
    tag = this.tag
).also {
    // State and progress are not constructor parameters, so they are assigned after construction;
    // without these lines they would keep the model's initial values.
    it.state = this.state
    it.downloadProgressPercentage = this.downloadProgressPercentage
}
