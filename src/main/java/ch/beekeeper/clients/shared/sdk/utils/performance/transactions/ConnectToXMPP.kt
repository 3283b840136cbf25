/*
 * Declares the XMPP connection performance transaction as a singleton named connect_to_xmpp, with
 * two nested sub-spans listed in order: establishing_connection, then authenticating.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object ConnectToXMPP : PerformanceTransaction {

    override val name: String = "connect_to_xmpp"

    override val subSpans: List<PerformanceSubSpan> = listOf(
        Establishing,
        Authenticating
    )

    object Establishing : PerformanceSubSpan("establishing_connection")

    object Authenticating : PerformanceSubSpan("authenticating")

}
