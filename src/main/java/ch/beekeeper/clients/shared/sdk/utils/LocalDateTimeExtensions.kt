/*
 * Converts between LocalDateTime, Instant and ISO text, using UTC as the only zone. A
 * LocalDateTime is therefore always read as a UTC wall-clock time, and differences are measured in
 * milliseconds.
 */
package ch.beekeeper.clients.shared.sdk.utils

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun LocalDateTime.toUTCInstant(): Instant = toInstant(TimeZone.UTC)

fun Instant.toUTCLocalDateTime(): LocalDateTime = toLocalDateTime(TimeZone.UTC)

/**
 * Instant.parse expects an ISO-8601 instant with a zone designator or offset, and throws on other
 * text.
 */
fun String.toUTCLocalDateTime(): LocalDateTime = Instant.parse(this).toUTCLocalDateTime()

/** Calculates the elapsed time since the specified date */
fun LocalDateTime.getElapsedEpochTimeSince(date: LocalDateTime): Duration =
    (toUTCInstant().toEpochMilliseconds() - date.toUTCInstant().toEpochMilliseconds())
        .toDuration(DurationUnit.MILLISECONDS)
