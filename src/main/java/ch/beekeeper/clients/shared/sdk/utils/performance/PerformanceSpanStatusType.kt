/*
 * Outcome of a performance span: Ok, or InternalError carrying the Throwable behind it.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

sealed interface PerformanceSpanStatusType {
    object Ok : PerformanceSpanStatusType
    data class InternalError(val error: Throwable) : PerformanceSpanStatusType
}
