/*
 * Defines the repository contract for timestamped events keyed by type, with the user taken from
 * context except in the all-users removal; every operation suspends and reports its outcome as a
 * Result with a Throwable error.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.repository

import ch.beekeeper.clients.shared.sdk.utils.timestampevents.models.TimestampBasedEvent

import com.github.kittinunf.result.Result

interface TimestampBasedEventRepositoryType {
    suspend fun fetchTimestampBasedEvent(type: String): Result<TimestampBasedEvent?, Throwable>
    suspend fun storeTimestampBasedEvent(type: String): Result<Unit, Throwable>
    suspend fun removeTimestampBasedEventForCurrentUser(type: String): Result<Unit, Throwable>
    suspend fun removeTimestampBasedEventForAllUsers(type: String): Result<Unit, Throwable>
}
