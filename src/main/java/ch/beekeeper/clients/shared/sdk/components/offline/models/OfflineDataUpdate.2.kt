package ch.beekeeper.clients.shared.sdk.components.offline.models

import kotlinx.serialization.json.JsonObject

/**
 * A queued offline change that belongs to one user and is replayed through its sync strategy.
 */
public data class OfflineDataUpdate(
    public val key: String,
    public val type: String,
    public val data: JsonObject,
    public val syncStrategy: SyncStrategy,
    public val state: State,
    public val userId: String,
) {
    public data class SyncStrategy(public val type: Type, public val url: String) {

        public enum class Type {
            WEB_WORKER,

            /**
             * Also used as the fallback when a stored strategy cannot be decoded.
             */
            UNKNOWN,
        }
    }

    public enum class State {
        PENDING,
        FAILED,
    }
}

/**
 * Keeps only updates whose strategy type is WEB_WORKER, so UNKNOWN ones, including those with
 * unreadable stored strategies, are dropped.
 */
public fun List<OfflineDataUpdate>.filterWebWorkerSyncStrategy(): List<OfflineDataUpdate> {
    return filter { it.syncStrategy.type == OfflineDataUpdate.SyncStrategy.Type.WEB_WORKER }
}
