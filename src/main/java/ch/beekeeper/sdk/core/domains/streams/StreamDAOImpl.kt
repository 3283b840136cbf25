/*
 * Reads and writes StreamRealmModel rows through BaseDAO helpers, each given a lambda that builds
 * a StreamQueries query from the Realm it receives. Reads by id use getStreamById, the live read
 * and shouldUpdateStream included, while the id-list read uses getStreamsByIds, ordered by
 * localPosition. Writes keep localPosition in step with list order. storeStreams numbers the
 * streams by their index before handing them to ReplaceTransaction. storeStream copies the stored
 * row's position, so saving a single stream does not move it within the list.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class StreamDAOImpl(
        realmFactory: RealmFactory,
        accountRealmTransactionHandler: AccountRealmTransactionHandler,
        schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), StreamDAO {

    // #region Public Methods

    override fun getStream(streamId: Int): Single<StreamRealmModel> {
        return queryItem { realm ->
            StreamQueries.getStreamById(realm, streamId)
        }
    }

    override fun getStreams(ids: List<Int>): Single<List<StreamRealmModel>> {
        return queryList { realm ->
            StreamQueries.getStreamsByIds(realm, ids)
        }
    }

    override fun getObservableStream(streamId: Int): Observable<StreamRealmModel> {
        return queryItemWithLiveUpdating { realm ->
            StreamQueries.getStreamById(realm, streamId)
        }
    }

    override fun shouldUpdateStream(streamId: Int): Single<Boolean> {
        return shouldUpdate { realm ->
            StreamQueries.getStreamById(realm, streamId)
        }
    }

    override fun storeStream(newStream: StreamRealmModel): Completable {
        return commitTransaction { realm ->
            newStream.localPosition = StreamQueries.getStreamById(realm, newStream.id).findFirst()?.localPosition ?: 0
            CreateOrUpdateTransaction(newStream).execute(realm)
        }
    }

    override fun storeStreams(streams: List<StreamRealmModel>): Completable {
        return commitTransaction { realm ->
            streams.forEachIndexed { index, stream ->
                stream.localPosition = index
            }

            // Positions follow list index, so streams [a, b, c] get 0, 1, 2. ReplaceTransaction is
            // given the getStreams query, which is sorted by localPosition.
            val transaction = ReplaceTransaction(streams, { StreamQueries.getStreams(it) })
            transaction.execute(realm)
        }
    }

    override fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable {
        // Only an existing row with a non-null self is changed; otherwise the safe calls write
        // nothing.
        return commitTransaction { realm ->
            StreamQueries.getStreamById(realm, streamId).findFirst()?.self?.subscribed = subscribed
        }
    }

    // #endregion
}
