/*
 * Converts media versions between the Realm storage model and the domain model, one by one or as
 * lists, passing the same five fields in the same order each way.
 */
package ch.beekeeper.sdk.core.domains.files.mappers

import ch.beekeeper.clients.shared.sdk.components.files.models.MediaVersion
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumVersionRealmModel
import io.realm.RealmList

fun List<MediumVersionRealmModel>.toDomainModels(): List<MediaVersion> =
    this.map { it.toDomainModel() }

fun MediumVersionRealmModel.toDomainModel(): MediaVersion = MediaVersion(
    this.url,
    this.name,
    this.height,
    this.width,
    this.mediaType
)

/**
 * A null media type is stored as "image/jpeg", so a round trip through storage does not keep null.
 */
fun MediaVersion.toDbModel(): MediumVersionRealmModel = MediumVersionRealmModel(
    this.url,
    this.name,
    this.height,
    this.width,
    this.mediaType ?: "image/jpeg"
)

fun List<MediaVersion>.toDbModels(): RealmList<MediumVersionRealmModel> {
    return RealmList(*this.map { it.toDbModel() }.toTypedArray())
}
