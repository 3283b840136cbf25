/*
 * Pending offline update with a key, type, raw JSON payload and sync strategy; state defaults to
 * pending when absent.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class OfflineDataUpdateDTO(
    val key: String,
    val type: String,
    val data: JsonObject,
    val syncStrategy: SyncStrategyDTO,
    val state: StateDTO = StateDTO.PENDING,
) {
    @Serializable
    data class SyncStrategyDTO(
        val type: TypeDTO,
        val url: String,
    ) {
        @Serializable
        enum class TypeDTO {
            /**
             * Decoding needs "webWorker" or "unknown"; any other strategy type fails.
             */
            @SerialName("webWorker") WEB_WORKER,
            @SerialName("unknown") UNKNOWN,
        }
    }

    @Serializable
    enum class StateDTO(val value: String) {
        @SerialName("pending") PENDING("pending"),
        @SerialName("failed") FAILED("failed");

        companion object {
            /**
             * Lenient parse: "failed" gives FAILED, and any other string, such as "done", gives
             * PENDING.
             */
            fun fromString(value: String): StateDTO = entries.firstOrNull { it.value == value } ?: PENDING
        }
    }
}
