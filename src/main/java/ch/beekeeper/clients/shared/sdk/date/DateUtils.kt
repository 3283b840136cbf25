/*
 * Converts between kotlinx Instant and java.util.Date through epoch milliseconds, so
 * sub-millisecond precision is lost.
 */
package ch.beekeeper.clients.shared.sdk.date

import java.util.Date

import kotlinx.datetime.Instant

val Instant.date: Date
    get() = Date(toEpochMilliseconds())

val Date.instant: Instant
    get() = Instant.fromEpochMilliseconds(time)
