/*
 * Maps media between the Realm model and the shared Media domain model, with thumbnails, versions
 * and progress converted by their own mappers; writing replaces nulls with defaults.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

import io.realm.RealmList

/**
 * A missing tenantId becomes organisationId -1.
 */
fun MediumRealmModel.toDomainModel() = Media(
    id = this.id,
    url = this.url,
    height = this.height,
    width = this.width,
    name = this.name,
    size = this.size,
    duration = this.duration,
    mediaType = this.mediaType,
    usageTypeString = this.usageType.toString(),
    status = this.status,
    organisationId = this.tenantId?.toInt() ?: -1,
    progress = this.progress?.toDomainModel(),
    thumbnails = this.thumbnails?.toDomainModels(),
    versions = this.versions?.toDomainModels()
)

fun List<MediumRealmModel>.toDomainModels() =
    map { it.toDomainModel() }

fun Media.toDBModel() = MediumRealmModel().also {
    // Null id, url, name and status are stored as 0 or an empty string, and a null usage type
    // string as ATTACHMENT_IMAGE.
    it.id = this@toDBModel.id ?: 0
    it.url = this@toDBModel.url ?: ""
    it.height = this@toDBModel.height
    it.width = this@toDBModel.width
    it.name = this@toDBModel.name ?: ""
    it.size = this@toDBModel.size
    it.duration = this@toDBModel.duration
    it.mediaType = this@toDBModel.mediaType
    it.usageTypeString = this@toDBModel.usageTypeString ?: FileUsageType.ATTACHMENT_IMAGE.toString()
    it.status = this@toDBModel.status ?: ""
    it.tenantId = this@toDBModel.organisationId
    it.progress = this@toDBModel.progress?.toDbModel()
    it.thumbnails = this@toDBModel.thumbnails?.toDbModels()
    // Versions get a fresh RealmList filled one by one, so null versions are stored empty, whereas
    // null thumbnails stay null.
    it.versions = RealmList()
    this@toDBModel.versions?.forEach { version ->
        it.versions?.add(version.toDbModel())
    }
}

fun List<Media>.toDBModels() = RealmList(*(map { it.toDBModel() }.toTypedArray()))
