/*
 * Declares the offline data updates sync transaction as a singleton named
 * offline_data_updates_sync, whose sub-span list holds two nested objects: load_blank_page
 * followed by sync_data.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

object OfflineDataUpdatesSync : PerformanceTransaction {

    override val name: String = "offline_data_updates_sync"

    override val subSpans: List<PerformanceSubSpan> = listOf(
        LoadBlankPage,
        SyncData,
    )

    object LoadBlankPage : PerformanceSubSpan("load_blank_page")

    object SyncData : PerformanceSubSpan("sync_data")

}
