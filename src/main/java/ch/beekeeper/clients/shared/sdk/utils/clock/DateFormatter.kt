/*
 * Writes instants as UTC ISO-8601 date-times down to the second, and reads ISO-style date-time
 * strings back into instants. Formatting and parsing use separate formats that share dateFormat.
 * As a result, output never carries a fraction or a trailing 'Z', while input may carry a fraction
 * of one to nine digits. A failed parse yields null instead of an exception.
 */
package ch.beekeeper.clients.shared.sdk.utils.clock

import ch.beekeeper.clients.shared.sdk.components.logging.logError
import ch.beekeeper.clients.shared.sdk.utils.toUTCLocalDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

internal object DateFormatter {

    internal val dateFormat = LocalDate.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    }

    private val iso8601DateTimeFormat = LocalDateTime.Format {
        date(dateFormat)
        char('T')
        hour()
        char(':')
        minute()
        char(':')
        second()
    }

    private val isoDateTimeParser = DateTimeComponents.Format {
        date(dateFormat)
        // Parsing accepts 't' as well as 'T' between the date and the time.
        alternativeParsing({ char('t') }) { char('T') }
        hour(); char(':'); minute(); char(':'); second()
        optional {
            char('.')
            secondFraction(1, 9)
        }
        optional { char('Z') }
    }

    /**
     * Seconds are kept, but any fraction is dropped, since this format has no fraction field.
     */
    fun format(instant: Instant): String = instant
        .toUTCLocalDateTime()
        .format(iso8601DateTimeFormat)

    /**
     * Any exception from parsing is logged with its stack trace and becomes null instead of
     * reaching the caller.
     */
    fun parse(date: String): Instant? = runCatching {
        Instant.parse(date, isoDateTimeParser)
    }.onFailure { logError("Error parsing date: ${it.stackTraceToString()}") }
        .getOrNull()
}
