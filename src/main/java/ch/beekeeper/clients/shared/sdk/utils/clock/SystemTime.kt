/*
 * Reads wall-clock milliseconds since the Unix epoch, which jump when the clock is set.
 */
package ch.beekeeper.clients.shared.sdk.utils.clock

internal object SystemTime {
    fun get(): Long = System.currentTimeMillis()
}
