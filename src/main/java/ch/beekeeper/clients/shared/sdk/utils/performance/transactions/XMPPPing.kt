/*
 * Declares the XMPP ping performance transaction as a singleton named xmpp_ping, with an empty
 * sub-span list.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object XMPPPing : PerformanceTransaction {
    override val name: String = "xmpp_ping"
    override val subSpans: List<PerformanceSubSpan> = emptyList()
}
