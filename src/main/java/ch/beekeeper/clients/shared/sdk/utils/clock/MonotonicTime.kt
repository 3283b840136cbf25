/*
 * Reads milliseconds since boot, counting deep sleep and ignoring wall-clock changes.
 */
package ch.beekeeper.clients.shared.sdk.utils.clock

import android.os.SystemClock

internal object MonotonicTime {
    fun get(): Long {
        return SystemClock.elapsedRealtime()
    }
}
