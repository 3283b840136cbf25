/*
 * Declares the account login performance transaction as a singleton named account_login, with an
 * empty sub-span list.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object AccountLogin : PerformanceTransaction {
    override val name: String = "account_login"
    override val subSpans: List<PerformanceSubSpan> = emptyList()
}
