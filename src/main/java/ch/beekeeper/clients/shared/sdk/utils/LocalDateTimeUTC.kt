/*
 * Reads the current moment through a fresh java.util.Date and its imported instant extension, then
 * expresses it as a LocalDateTime in UTC.
 */
package ch.beekeeper.clients.shared.sdk.utils

import ch.beekeeper.clients.shared.sdk.date.instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.util.Date

internal class LocalDateTimeUTC {
    companion object {
        @OptIn(ExperimentalStdlibApi::class)
        fun now(): LocalDateTime = Date().instant.toLocalDateTime(TimeZone.UTC)
    }
}
