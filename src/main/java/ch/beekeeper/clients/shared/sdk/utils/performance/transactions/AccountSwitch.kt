/*
 * Declares the account switch performance transaction as a singleton named account_switch, with an
 * empty sub-span list.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object AccountSwitch : PerformanceTransaction {
    override val name: String = "account_switch"
    override val subSpans: List<PerformanceSubSpan> = emptyList()
}
