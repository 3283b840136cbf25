/*
 * Declares storage operations for timestamped events keyed by type and user id: save one, read
 * one, remove one user's, remove every user's.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.dao

import ch.beekeeper.clients.shared.database.TimestampBasedEventModel

interface TimestampBasedEventModelDao {
    suspend fun saveTimestampBasedEvent(event: TimestampBasedEventModel)
    suspend fun getTimestampBasedEvent(type: String, userId: String): TimestampBasedEventModel?
    suspend fun removeTimestampBasedEvent(type: String, userId: String)
    suspend fun removeTimestampBasedEventForAllUsers(type: String)
}
