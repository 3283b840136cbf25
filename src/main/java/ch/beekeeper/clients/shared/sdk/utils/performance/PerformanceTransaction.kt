/*
 * Names a tracked transaction type; metrics default to an empty list.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

interface PerformanceTransaction {
    val name: String
    val metrics: List<PerformanceMetrics> get() = emptyList()
    val subSpans: List<PerformanceSubSpan>
}
