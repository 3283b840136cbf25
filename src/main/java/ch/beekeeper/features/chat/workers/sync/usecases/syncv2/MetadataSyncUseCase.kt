package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata.FetchMetadataUseCase
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.measureDuration
import io.reactivex.Completable
import javax.inject.Inject

class MetadataSyncUseCase @Inject constructor(
    private val getObsoleteInboxItemsUseCase: GetObsoleteInboxItemsUseCase,
    private val fetchMetadataUseCase: FetchMetadataUseCase
) : CompletableUseCase() {

    /**
     * The duration logged covers every chunk, including ones whose errors were swallowed, so the
     * count in the log is items attempted rather than items fetched.
     */
    override fun buildUseCase(): Completable {
        return getObsoleteInboxItemsUseCase()
            .flatMapCompletable { obsoleteInboxItems ->
                fetchMetadataInChunks(obsoleteInboxItems)
                    .measureDuration { duration ->
                        logDebug(SyncTag, "[$duration] Fetched metadata for ${obsoleteInboxItems.size} inbox items.")
                    }
            }
    }

    /**
     * Fetches metadata for a set of inbox items in chunks of [CHUNK_LIMIT].
     *
     * - Splits [items] into chunks of maximum [CHUNK_LIMIT] elements.
     * - Calls [FetchMetadataUseCase] for each chunk, one after another.
     * - Logs failures during fetching.
     * - Swallows errors so that one failed chunk does not stop the remaining ones.
     *
     * If [items] is empty, returns an immediately completed [Completable].
     */
    private fun fetchMetadataInChunks(items: Set<InboxItem>): Completable {
        // Each chunk becomes a Completable that fails quietly, so a failed chunk only drops its
        // own items. For example, 120 items make chunks of 50, 50 and 20.
        val requests = items.chunked(CHUNK_LIMIT).map { itemsChunk ->
            fetchMetadataUseCase(FetchMetadataUseCase.Params(items = itemsChunk.toSet()))
                .doOnError { throwable -> logDebug(SyncTag, "Failed to fetch metadata for ${itemsChunk.size} inbox items. Error: $throwable") }
                .onErrorComplete()
        }

        // The empty check covers a set with no obsolete items, where there are no chunks and the
        // sync completes at once.
        return if (requests.isEmpty()) {
            Completable.complete()
        } else {
            // The chunks run one after another, never in parallel, so only one metadata request is
            // in flight at a time.
            Completable.concatArray(*requests.toTypedArray())
        }
    }

    companion object {
        private const val CHUNK_LIMIT = 50
    }
}
