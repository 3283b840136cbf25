package ch.beekeeper.sdk.core.utils

import android.os.SystemClock
import java.util.Date

interface Clock {

    /**
     * Wall-clock time in epoch milliseconds.
     */
    fun time(): Long = System.currentTimeMillis()

    fun date(): Date = Date(time())

    /**
     * Milliseconds since boot; does not jump with wall-clock changes, so use it for durations.
     */
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    object DefaultClock : Clock
}
