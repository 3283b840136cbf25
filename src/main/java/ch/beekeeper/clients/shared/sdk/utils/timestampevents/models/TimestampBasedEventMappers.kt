/*
 * Converts events between domain and database form, turning the LocalDateTime into a UTC instant
 * string on the way in and parsing that string back on the way out; other fields pass unchanged.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.models

import ch.beekeeper.clients.shared.database.TimestampBasedEventModel
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import ch.beekeeper.clients.shared.sdk.utils.toUTCLocalDateTime
import io.ktor.serialization.JsonConvertException

@Throws(JsonConvertException::class)
internal fun TimestampBasedEvent.toDbModel(): TimestampBasedEventModel =
    TimestampBasedEventModel(type, timestamp.toUTCInstant().toString(), userId, metadata)

internal fun TimestampBasedEventModel.toDomainModel(): TimestampBasedEvent =
    TimestampBasedEvent(type, dateUTC.toUTCLocalDateTime(), userId, metadata)
