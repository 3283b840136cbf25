/*
 * Converts offline update records between the domain model, the DTO and the database row.
 * Domain-to-DTO mapping copies fields one for one and matches enum cases pairwise. toDTO drops
 * userId, so mapping a DTO back needs the caller to supply it. The database mappers turn the JSON
 * payload and the sync strategy into strings through JsonConverter.JSON and parse them back, using
 * empty defaults instead of throwing when either step fails.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import ch.beekeeper.clients.shared.database.OfflineDataUpdateModel
import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import kotlinx.serialization.json.JsonObject

/**
 * The when has no else branch, so a new Type case must be mapped here before the code compiles;
 * the reverse mapper below follows the same rule.
 */
internal fun OfflineDataUpdate.SyncStrategy.Type.toDTO(): OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO {
    return when (this) {
        OfflineDataUpdate.SyncStrategy.Type.WEB_WORKER -> OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.WEB_WORKER
        OfflineDataUpdate.SyncStrategy.Type.UNKNOWN -> OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.UNKNOWN
    }
}

internal fun OfflineDataUpdate.State.toDTO(): OfflineDataUpdateDTO.StateDTO {
    return when (this) {
        OfflineDataUpdate.State.PENDING -> OfflineDataUpdateDTO.StateDTO.PENDING
        OfflineDataUpdate.State.FAILED -> OfflineDataUpdateDTO.StateDTO.FAILED
    }
}

internal fun OfflineDataUpdate.SyncStrategy.toDTO(): OfflineDataUpdateDTO.SyncStrategyDTO {
    return OfflineDataUpdateDTO.SyncStrategyDTO(
        type = type.toDTO(),
        url = url
    )
}

internal fun OfflineDataUpdate.toDTO(): OfflineDataUpdateDTO {
    return OfflineDataUpdateDTO(
        key = key,
        type = type,
        data = data,
        syncStrategy = syncStrategy.toDTO(),
        state = state.toDTO(),
    )
}

internal fun OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.toDomainModel(): OfflineDataUpdate.SyncStrategy.Type {
    return when (this) {
        OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.WEB_WORKER -> OfflineDataUpdate.SyncStrategy.Type.WEB_WORKER
        OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.UNKNOWN -> OfflineDataUpdate.SyncStrategy.Type.UNKNOWN
    }
}

internal fun OfflineDataUpdateDTO.StateDTO.toDomainModel(): OfflineDataUpdate.State {
    return when (this) {
        OfflineDataUpdateDTO.StateDTO.PENDING -> OfflineDataUpdate.State.PENDING
        OfflineDataUpdateDTO.StateDTO.FAILED -> OfflineDataUpdate.State.FAILED
    }
}

internal fun OfflineDataUpdateDTO.SyncStrategyDTO.toDomainModel(): OfflineDataUpdate.SyncStrategy {
    return OfflineDataUpdate.SyncStrategy(
        type = type.toDomainModel(),
        url = url
    )
}

/**
 * The user id comes from the caller because toDTO does not copy it into the DTO.
 */
internal fun OfflineDataUpdateDTO.toDomainModel(userId: String): OfflineDataUpdate {
    return OfflineDataUpdate(
        key = key,
        type = type,
        data = data,
        syncStrategy = syncStrategy.toDomainModel(),
        state = state.toDomainModel(),
        userId = userId,
    )
}

/**
 * Each JSON encoding runs inside runCatching, so a serialization failure stores an empty string in
 * that column instead of throwing out of the mapper.
 */
public fun OfflineDataUpdate.toDbModel(): OfflineDataUpdateModel {
    return OfflineDataUpdateModel(
        key = key,
        type = type,
        dataRecords = runCatching<String> {
            JsonConverter.JSON.encodeToString(JsonObject.serializer(), data)
        }.getOrNull().orEmpty(),
        syncStrategy = runCatching {
            JsonConverter.JSON.encodeToString(
                OfflineDataUpdateDTO.SyncStrategyDTO.serializer(),
                syncStrategy.toDTO()
            )
        }.getOrNull().orEmpty(),
        state = state.toDTO().value,
        userId = userId,
    )
}

/**
 * Reverses toDbModel. An unparsable dataRecords becomes an empty JsonObject, and an unparsable
 * syncStrategy becomes type UNKNOWN with an empty url.
 */
public fun OfflineDataUpdateModel.toDomainModel(): OfflineDataUpdate {
    return OfflineDataUpdate(
        key = key,
        type = type,
        data = runCatching {
            JsonConverter.JSON.decodeFromString(JsonObject.serializer(), dataRecords)
        }.getOrNull() ?: JsonObject(emptyMap()),
        syncStrategy = runCatching {
            JsonConverter.JSON.decodeFromString(
                OfflineDataUpdateDTO.SyncStrategyDTO.serializer(),
                syncStrategy
            )
        }.getOrNull()?.toDomainModel() ?: OfflineDataUpdateDTO.SyncStrategyDTO(
            OfflineDataUpdateDTO.SyncStrategyDTO.TypeDTO.UNKNOWN,
            ""
        ).toDomainModel(),
        state = OfflineDataUpdateDTO.StateDTO.fromString(this.state).toDomainModel(),
        userId = userId,
    )
}
