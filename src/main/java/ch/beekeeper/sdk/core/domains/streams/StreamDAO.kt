/*
 * Declares stream persistence as RxJava types: one-shot reads return Single, the live read returns
 * Observable, and writes return Completable. StreamDAOImpl implements it over Realm.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface StreamDAO {

    fun getStream(streamId: Int): Single<StreamRealmModel>
    fun storeStream(newStream: StreamRealmModel): Completable
    fun getStreams(ids: List<Int>): Single<List<StreamRealmModel>>
    fun getObservableStream(streamId: Int): Observable<StreamRealmModel>
    fun shouldUpdateStream(streamId: Int): Single<Boolean>
    fun storeStreams(streams: List<StreamRealmModel>): Completable
    /**
     * Changes only the subscribed flag on the stream's self object.
     */
    fun setStreamSubscription(streamId: Int, subscribed: Boolean): Completable

}
