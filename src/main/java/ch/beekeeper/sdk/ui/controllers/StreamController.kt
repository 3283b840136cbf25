/*
 * Reads stream lists and single streams from the persisted Realm and attaches updaters that
 * refresh them through the injected StreamRepository. It can also mark a stream as read in the
 * account Realm. The repository is injected in init, so it is set before any getter builds an
 * updater.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

@Deprecated("Migrate to using view models")
class StreamController(
    context: Context
) : BaseController(context) {

    @Inject
    lateinit var streamRepository: StreamRepository

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Includes read-only streams, whereas getWritableStreams passes false to leave them out.
     */
    fun getStreams() = getStreams(true)

    fun getWritableStreams() = getStreams(false)

    private fun getStreams(includeReadOnly: Boolean): ListData<StreamRealmModel> =
        RealmResultsData(Repository.getStreams(getPersistedRealm(), includeReadOnly)).apply {
            // Only the initial load refreshes the list, and its result is mapped to a fixed
            // ProcessedResult(false) whatever the fetch returned.
            initialUpdater = {
                streamRepository.fetchStreams()
                    .map { ProcessedResult(false) }
            }
        }

    fun getStream(streamId: Int): SingleItemData<StreamRealmModel> =
        RealmResultsSingleItemData(getPersistedRealm().where(StreamRealmModel::class.java).equalTo("id", streamId)).apply {
            updater = {
                streamRepository.fetchStream(streamId)
            }
        }

    fun markStreamAsRead(streamId: Int): Completable =
        accountRealmTransactionHandler.commit {
            // Runs with the commit's Realm; if no stream or self is found, nothing changes, and
            // otherwise its unread count is set to 0.
            Repository.getStreamById(it, streamId)?.self?.apply { unread = 0 }
        }
}
