/*
 * Stores the date of the last successful inbox sync through InboxSyncInfoRepository, then logs the
 * stored date after the write succeeds.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject

class SaveLastInboxSyncDateUseCase @Inject constructor(
    private val inboxSyncInfoRepository: InboxSyncInfoRepository,
) : CompletableParamsUseCase<SaveLastInboxSyncDateUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        inboxSyncInfoRepository.storeLastSuccessfulSyncDate(params.lastSuccessfulSyncDate)
            .doOnComplete {
                logDebug(
                    tag = SyncTag,
                    message = "Updating last Inbox sync date: ${params.lastSuccessfulSyncDate}",
                )
            }

    /**
     * The date has no default and must be supplied by each caller.
     */
    data class Params(
        val lastSuccessfulSyncDate: Date,
    )
}
