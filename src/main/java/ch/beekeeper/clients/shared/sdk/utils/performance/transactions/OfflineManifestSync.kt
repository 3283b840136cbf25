/*
 * Declares the offline manifest sync performance transaction as a singleton named
 * offline_manifest_sync, with an empty sub-span list.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object OfflineManifestSync : PerformanceTransaction {
    override val name: String = "offline_manifest_sync"
    override val subSpans: List<PerformanceSubSpan> = emptyList()
}
