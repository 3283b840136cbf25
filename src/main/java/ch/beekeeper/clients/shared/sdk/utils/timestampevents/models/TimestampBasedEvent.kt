/*
 * Holds a stored event in domain form, with its timestamp as a LocalDateTime and metadata
 * optional.
 */
package ch.beekeeper.clients.shared.sdk.utils.timestampevents.models

import kotlinx.datetime.LocalDateTime

data class TimestampBasedEvent(
    val type: String,
    val timestamp: LocalDateTime,
    val userId: String,
    val metadata: String? = null,
)
