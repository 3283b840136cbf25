/*
 * Contract for the inbox sync record: a one-shot read, a live Optional stream that also covers a
 * missing record, and storing the date of the last successful sync.
 */
package ch.beekeeper.features.chat.data.daos

import ch.beekeeper.features.chat.data.dbmodels.InboxSyncInfoRealmModel
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface InboxSyncInfoDAO {
    fun getInboxSyncInfo(): Single<InboxSyncInfoRealmModel>
    fun getObservableInboxSyncInfo(): Observable<Optional<InboxSyncInfoRealmModel>>
    fun storeLastSuccessfulSyncDate(date: Date): Completable
}
