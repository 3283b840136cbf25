/*
 * Converts file attachments between the Realm database model and the shared domain model, singly
 * or as lists; the list form for the database builds a RealmList by spreading the mapped array
 * into its vararg constructor.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.clients.shared.sdk.components.files.models.FileAttachment
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel

import io.realm.RealmList

fun FileAttachmentRealmModel.toDomainModel() = FileAttachment(
    id = this.id,
    url = this.url,
    name = this.name,
    size = this.size,
    mediaType = this.mediaType,
    usageTypeString = this.usageTypeString,
    isUploading = this.isUploading
)

fun List<FileAttachmentRealmModel>.toDomainModels() = map { it.toDomainModel() }

fun FileAttachment.toDBModel() = FileAttachmentRealmModel(
    url = this.url,
    name = this.name,
    size = this.size,
    mediaType = this.mediaType,
    isUploading = this.isUploading,
).apply {
    this.id = this@toDBModel.id
    // The database side keeps the usage type parsed from the domain string, while reading back
    // copies usageTypeString as it is.
    this.usageType = FileUsageType.parse(this@toDBModel.usageTypeString)
}

fun List<FileAttachment>.toDBModels() =
    RealmList(*(map { it.toDBModel() }.toTypedArray()))
