package ch.beekeeper.features.chat.data.repositories

import ch.beekeeper.features.chat.data.daos.InboxSyncInfoDAO
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class InboxSyncInfoRepository @Inject internal constructor(
    private val inboxSyncInfoDAO: InboxSyncInfoDAO,
) {
    fun getLastSuccessfulSyncDate(): Single<Date> =
        inboxSyncInfoDAO.getInboxSyncInfo().map { it.lastSuccessfulSync }

    val observableLastSuccessfulSyncDate: Observable<Optional<Date>>
        get() = inboxSyncInfoDAO.getObservableInboxSyncInfo().map { Optional(it.value?.lastSuccessfulSync) }

    fun storeLastSuccessfulSyncDate(date: Date): Completable = inboxSyncInfoDAO.storeLastSuccessfulSyncDate(date)
}
