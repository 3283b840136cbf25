/*
 * Exposes the repository's stream of the last successful inbox sync date, wrapped in Optional so
 * that a missing date is still emitted as a value.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.repositories.InboxSyncInfoRepository
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

class ObserveLastInboxSyncDateUseCase @Inject constructor(
    private val inboxSyncInfoRepository: InboxSyncInfoRepository
) : UseCase<Observable<Optional<Date>>>() {

    /**
     * Returns the repository's observable directly, with no mapping or filtering.
     */
    override fun buildUseCase(): Observable<Optional<Date>> =
        inboxSyncInfoRepository.observableLastSuccessfulSyncDate
}
