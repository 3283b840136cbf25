/*
 * Connects stream reads and writes between the local store (streamDAO) and the remote API
 * (streamService). Reads go straight to the DAO. Fetch and subscription calls first get data from
 * the remote provider, then store it through the DAO before they finish, so observers of the DAO
 * see the server's version. Label suggestions come only from the remote provider and are not
 * stored.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.shared.dto.Suggestion
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class StreamRepository @Inject constructor(
    private val streamDAO: StreamDAO,
    private val streamService: StreamServiceProvider
) {

    fun getStream(streamId: Int): Single<StreamRealmModel> = streamDAO.getStream(streamId)

    fun getStreams(ids: List<Int>): Single<List<StreamRealmModel>> = streamDAO.getStreams(ids)

    fun getObservableStream(streamId: Int): Observable<StreamRealmModel> = streamDAO.getObservableStream(streamId)

    fun shouldUpdateStream(streamId: Int): Single<Boolean> = streamDAO.shouldUpdateStream(streamId)

    /**
     * Passes the remote request (which stores the returned stream), a supplier of the requested
     * state, a supplier of its opposite, and a setter that writes a status into the local stream's
     * subscription flag. Example: with subscribe = true, the suppliers give true and false.
     */
    fun changeStreamSubscription(streamId: Int, subscribe: Boolean): Completable =
        RepositoryUtil.changeStateImmediatelyOrRevert(
            streamService
                .changeSubscription(streamId, subscribe)
                .flatMapCompletable { newStream ->
                    streamDAO.storeStream(newStream)
                },
            { subscribe },
            { !subscribe },
            { status -> streamDAO.setStreamSubscription(streamId, status) }
        )

    /**
     * Emits the list only after storeStreams completes. If storing fails, the Single fails and no
     * list is emitted.
     */
    fun fetchStreams(): Single<List<StreamRealmModel>> {
        return streamService
            .fetchStreams()
            .flatMap { streams ->
                streamDAO
                    .storeStreams(streams)
                    .andThen(Single.just(streams))
            }
    }

    /**
     * Completes only after the stream is stored. Callers read the result through getStream or
     * getObservableStream.
     */
    fun fetchStream(streamId: Int): Completable =
        streamService
            .fetchStream(streamId)
            .flatMapCompletable { stream ->
                streamDAO.storeStream(stream)
            }

    /**
     * Goes straight to the remote provider, with no DAO read or write.
     */
    fun getLabelSuggestions(streamId: Int, query: String): Single<List<Suggestion>> =
        streamService.getLabelSuggestions(streamId, query)
}
