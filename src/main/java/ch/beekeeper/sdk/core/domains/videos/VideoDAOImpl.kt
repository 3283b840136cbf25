/*
 * Stores and reads one playback position per video file through the shared BaseDAO helpers. Reads
 * hand the query built by VideoQueries to queryItem. Writes wrap a new realm model in a
 * CreateOrUpdateTransaction and pass it to commitTransaction.
 */
package ch.beekeeper.sdk.core.domains.videos

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.videos.dbmodels.VideoPlaybackPositionRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.time.Duration

internal class VideoDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider,
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider),
    VideoDAO {

    /**
     * Fails with NoSuchElementException when no position has been stored for this file.
     */
    override fun getVideoPosition(fileId: Int): Single<VideoPlaybackPositionRealmModel> {
        // The lambda only builds the query for fileId; running it and emitting the result is left
        // to queryItem.
        return queryItem { realm ->
            VideoQueries.getVideoPlaybackPosition(realm, fileId)
        }
    }

    override fun storeVideoPosition(fileId: Int, position: Duration): Completable {
        // The position is saved as whole milliseconds, and any fraction is truncated: 1.9999
        // seconds is stored as 1999.
        return commitTransaction(
            CreateOrUpdateTransaction(
                VideoPlaybackPositionRealmModel(
                    fileId = fileId,
                    playbackPositionInMilliseconds = position.inWholeMilliseconds
                )
            )
        )
    }
}
