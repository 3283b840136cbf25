/*
 * Adapts Paginator to a stream of results. Subclasses store the next offset with updateNextOffset,
 * and nextOffset hands it back or completes empty while it is null. Each result is pushed to
 * results only when the Completable returned by onResult is subscribed.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class ObservablePaginator<DataType : Any, OffsetType>(
        skipInitialState: Boolean = false
) : Paginator<DataType, OffsetType>(skipInitialState) {

    private var nextOffset: OffsetType? = null
    private val resultsSubject = PublishSubject.create<DataType>()

    /**
     * Backed by a PublishSubject, so a subscriber receives only the results emitted after it
     * subscribes.
     */
    val results: Observable<DataType>
        get() = resultsSubject

    fun updateNextOffset(offset: OffsetType?) {
        this.nextOffset = offset
    }

    override fun nextOffset(): Maybe<OffsetType> {
        return nextOffset?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun onResult(offset: OffsetType?, result: DataType): Completable {
        return Completable.fromAction { resultsSubject.onNext(result) }
    }
}
