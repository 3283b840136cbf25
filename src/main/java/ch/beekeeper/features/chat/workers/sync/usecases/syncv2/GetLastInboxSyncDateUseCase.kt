/*
 * Supplies the start date for a delta inbox sync by reading the last successful sync date from
 * InboxSyncInfoRepository and logging it once emitted.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class GetLastInboxSyncDateUseCase @Inject constructor(
    private val inboxSyncInfoRepository: InboxSyncInfoRepository
) : UseCase<Single<Date>>() {

    /**
     * A repository error is replaced by DateUtil.BASE_DATE instead of failing, and that fallback
     * date is logged too.
     */
    override fun buildUseCase(): Single<Date> {
        return inboxSyncInfoRepository.getLastSuccessfulSyncDate()
            .onErrorReturnItem(DateUtil.BASE_DATE)
            .doAfterSuccess { date -> logDebug(SyncTag, "Getting date for delta sync: $date.") }
    }
}
