/*
 * Holds a user's offline data change as a JSON payload with its sync state and strategy, and the
 * list extension below narrows such changes to those synced by web worker.
 */
package ch.beekeeper.clients.shared.sdk.components.offline.models

import kotlinx.serialization.json.JsonObject

data class OfflineDataUpdate(
    val key: String,
    val type: String,
    val data: JsonObject,
    val syncStrategy: SyncStrategy,
    val state: State,
    val userId: String,
) {
    enum class State { PENDING, FAILED }

    data class SyncStrategy(
        val type: Type,
        val url: String,
    ) {
        enum class Type { WEB_WORKER, UNKNOWN }
    }
}

public fun List<OfflineDataUpdate>.filterWebWorkerSyncStrategy(): List<OfflineDataUpdate> {
    // Keeps the input order and drops every update whose strategy type is UNKNOWN; an empty list
    // gives an empty list.
    return filter { it.syncStrategy.type == OfflineDataUpdate.SyncStrategy.Type.WEB_WORKER }
}
