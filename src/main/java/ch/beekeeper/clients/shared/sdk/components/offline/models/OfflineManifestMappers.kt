/*
 * Converts offline manifests between the serializable DTO, the domain model and the database row.
 * Saving serializes the DTO into the row's manifestJson and stores updatedAt as a UTC instant
 * string. Loading decodes that JSON and takes endpoint, tag, timestamp and user from the row's
 * columns.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import ch.beekeeper.clients.shared.database.OfflineManifestModel
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import ch.beekeeper.clients.shared.sdk.utils.toUTCLocalDateTime
import io.ktor.serialization.JsonConvertException
import kotlinx.datetime.LocalDateTime

/**
 * A missing entity tag becomes an empty string. Endpoint, timestamp and user come from the caller
 * because the DTO has no such fields.
 */
internal fun OfflineManifestDTO.toDomainModel(
    endpointUrl: String,
    updatedAt: LocalDateTime,
    userId: String,
) =
    OfflineManifest(
        entityTag = entityTag ?: "",
        endpointUrl = endpointUrl,
        data = data,
        assets = assets,
        manifests = manifests,
        updatedAt = updatedAt,
        userId = userId,
    )

internal fun OfflineManifest.toDTO(): OfflineManifestDTO {
    return OfflineManifestDTO(
        entityTag = entityTag,
        data = data,
        assets = assets,
        manifests = manifests
    )
}

internal fun OfflineManifest.toDbModel() = OfflineManifestModel(
    entityTag = entityTag,
    endpointUrl = endpointUrl,
    manifestJson = toDTO().let { dto ->
        runCatching {
            // Any encoding exception becomes null here, and the elvis below turns that null into a
            // JsonConvertException.
            JsonConverter.JSON.encodeToString(OfflineManifestDTO.serializer(), dto)
        }.getOrNull()
    } ?: throw JsonConvertException("Failed to convert OfflineManifest to JSON"),
    updatedAt = updatedAt.toUTCInstant().toString(),
    userId = userId,
)

internal fun OfflineManifestModel.toDomainModel(previousEntityTag: String? = null): OfflineManifest? =
    runCatching {
        // Unreadable JSON yields null instead of throwing. On success the row's entityTag column
        // overrides the tag decoded from JSON.
        JsonConverter.JSON.decodeFromString(OfflineManifestDTO.serializer(), manifestJson)
    }.getOrNull()?.toDomainModel(
        endpointUrl,
        updatedAt.toUTCLocalDateTime(),
        userId,
    )?.copy(
        entityTag = this.entityTag,
        previousEntityTag = previousEntityTag
    )
