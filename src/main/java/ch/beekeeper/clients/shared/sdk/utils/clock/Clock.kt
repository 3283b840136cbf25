/*
 * Gives callers one interface for wall time and monotonic time, and DefaultClock connects it to
 * the UTC date and elapsed-realtime helpers.
 */
package ch.beekeeper.clients.shared.sdk.utils.clock

import ch.beekeeper.clients.shared.sdk.utils.LocalDateTimeUTC
import ch.beekeeper.clients.shared.sdk.utils.toUTCInstant
import kotlinx.datetime.LocalDateTime

interface Clock {

    /**
     * This is derived from date(), so an override of date() alone also changes time().
     */
    fun time(): Long = date().toUTCInstant().toEpochMilliseconds()

    fun monotonicTime(): Long

    fun date(): LocalDateTime

    object DefaultClock : Clock {
        override fun monotonicTime() = MonotonicTime.get()

        override fun date() = LocalDateTimeUTC.now()
    }
}
