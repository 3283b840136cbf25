/*
 * Converts between Date, Duration and kotlinx Instant at millisecond precision.
 */
package ch.beekeeper.sdk.core.utils.extensions

import java.util.Calendar
import java.util.Date

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/**
 * Adds the duration to the current time, so a negative duration gives a past date.
 */
fun Duration.toDateFromNow(): Date = Calendar.getInstance()
    .apply { timeInMillis += inWholeMilliseconds }
    .time

/**
 * Positive when the argument is later than the receiver.
 */
fun Date.until(date: Date): Duration = (date.time - time).toDuration(DurationUnit.MILLISECONDS)

operator fun Date.minus(duration: Duration): Date = Date(time - duration.inWholeMilliseconds)

fun Instant.toDate(): Date = Date.from(toJavaInstant())
