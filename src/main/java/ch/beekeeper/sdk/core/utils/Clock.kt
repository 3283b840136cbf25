package ch.beekeeper.sdk.core.utils

import android.os.SystemClock
import java.util.Date

/**
 * Abstraction over time sources so tests can supply fixed values; elapsedRealtime is monotonic,
 * while date follows the wall clock.
 */
interface Clock {

    fun elapsedRealtime(): Long

    fun date(): Date

    fun time(): Long = date().time

    object DefaultClock : Clock {

        override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

        override fun date(): Date = Date()
    }
}
