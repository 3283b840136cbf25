package ch.beekeeper.sdk.core.utils.performance

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

/**
 * A marker transaction to display the waiting time for the whole bridge injection to finish.
 */
object WaitForBridgeInject : PerformanceTransaction {
    /**
     * This name identifies the transaction, so changing it splits the existing measurement
     * history.
     */
    override val name: String = "bridge_injection"
    /**
     * No sub-spans: only the overall wait is measured.
     */
    override val subSpans: List<PerformanceSubSpan> = emptyList()
}
