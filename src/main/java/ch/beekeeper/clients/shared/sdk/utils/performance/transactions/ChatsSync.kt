/*
 * Describes the chat sync performance transaction, whose reported name depends on whether the sync
 * is an initial one. Both variants share the same four singleton sub-spans. A synced chats count
 * metric is nested alongside, measured as a plain number.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance.transactions

import ch.beekeeper.clients.shared.sdk.utils.performance.MeasurementUnit
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceMetrics
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSubSpan
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransaction

data class ChatsSync(private val isInitialSync: Boolean) : PerformanceTransaction {

    /**
     * ChatsSync(true) reports chats_initial_sync and ChatsSync(false) reports chats_delta_sync; as
     * a data class, two instances with the same flag are equal.
     */
    override val name: String = if (isInitialSync) "chats_initial_sync" else "chats_delta_sync"

    override val subSpans: List<PerformanceSubSpan> = listOf(
        TopOfInbox,
        DeltaSync,
        FetchMessages,
        MetadataSync
    )

    object TopOfInbox : PerformanceSubSpan("top_of_inbox")

    object DeltaSync : PerformanceSubSpan("delta_sync")

    object FetchMessages : PerformanceSubSpan("fetch_messages")

    object MetadataSync : PerformanceSubSpan("metadata_sync")

    object Metrics {
        object SyncedChatsCount : PerformanceMetrics {
            override val name: String = "synced_chats_count"
            override val measurementUnit: MeasurementUnit = MeasurementUnit.Numeric.Number
        }
    }

}
