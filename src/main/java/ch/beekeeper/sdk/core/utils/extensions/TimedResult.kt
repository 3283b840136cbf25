/*
 * Holds a value together with the time taken to compute it, as a plain Long.
 */
package ch.beekeeper.sdk.core.utils.extensions

data class TimedResult<T>(
    val result: T,
    val executionTime: Long,
)
