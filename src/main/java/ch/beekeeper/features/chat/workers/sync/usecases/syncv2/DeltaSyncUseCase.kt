/*
 * Fetches everything changed since the stored last inbox sync date in two paged steps: inbox items
 * with metadata first, then inbox bin items. The date is read once and carried from the first step
 * to the second. The bin step runs only if the first step completes.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.measureDuration

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

/**
 * Fetches inbox items, metadata and inbox bin items changed since the last sync date
 */
class DeltaSyncUseCase @Inject constructor(
    private val getLastInboxSyncDateUseCase: GetLastInboxSyncDateUseCase,
    private val paginatedInboxAndMetadataUseCase: PaginatedInboxAndMetadataUseCase,
    private val paginatedInboxBinUseCase: PaginatedInboxBinUseCase,
) : CompletableUseCase() {

    /**
     * An error from reading the date or from the first fetch ends the chain before the bin fetch
     * runs.
     */
    override fun buildUseCase(): Completable {
        return getLastInboxSyncDateUseCase()
            .flatMap { lastSyncDate -> fetchAndStoreInboxItemsAndMetadata(lastSyncDate) }
            .flatMapCompletable { lastSyncDate -> fetchInboxBinItems(lastSyncDate) }
    }

    /**
     * toSingleDefault turns the completion into the original date, so the following
     * flatMapCompletable gets the same since value.
     */
    private fun fetchAndStoreInboxItemsAndMetadata(lastSyncDate: Date): Single<Date> =
        paginatedInboxAndMetadataUseCase(
            params = PaginatedInboxAndMetadataUseCase.Params(since = lastSyncDate),
        )
            .measureDuration { time ->
                logDebug(SyncTag, "[$time] Fetched inbox items and archive items since $lastSyncDate.")
            }
            .toSingleDefault(lastSyncDate)

    /**
     * The logged message reports this step as removing inbox items found in the bin since
     * lastSyncDate.
     */
    private fun fetchInboxBinItems(lastSyncDate: Date): Completable = paginatedInboxBinUseCase(
        params = PaginatedInboxBinUseCase.Params(since = lastSyncDate),
    )
        .measureDuration { time ->
            logDebug(SyncTag, "[$time] Removed inbox items which were present in BIN since $lastSyncDate")
        }
}
