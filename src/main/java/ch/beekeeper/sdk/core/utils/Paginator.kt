/*
 * Loads data page by page with RxJava: subclasses supply the next offset, the fetch and an
 * end-of-data test, and fetchMore chains them into one Completable. A three-value state decides
 * which path runs. The first page loads with a null offset, later pages use nextOffset, and
 * nothing runs once the end is reached. A fetching flag stops calls from overlapping, and reset or
 * resetHasMore reopen loading.
 */
package ch.beekeeper.sdk.core.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

abstract class Paginator<DataType, OffsetType>(skipInitialState: Boolean = false) {

    private enum class PaginationState {
        INITIAL, HAS_MORE, END_REACHED
    }

    data class OffsetWrapper<T>(val offset: T?)

    private var fetching = false
    /**
     * With skipInitialState, the first fetchMore goes straight to nextOffset instead of loading
     * with a null offset.
     */
    private var paginationState = if (skipInitialState) PaginationState.HAS_MORE else PaginationState.INITIAL

    protected abstract fun nextOffset(): Maybe<OffsetType>

    protected abstract fun fetchData(offset: OffsetType?): Single<DataType>

    protected abstract fun hasMore(result: DataType): Boolean

    protected open fun onResult(offset: OffsetType?, result: DataType): Completable = Completable.complete()

    fun fetchMore(): Completable? {
        return when (paginationState) {
            PaginationState.INITIAL -> fetch(true)
            PaginationState.HAS_MORE -> fetch(false)
            PaginationState.END_REACHED -> null
        }
    }

    private fun fetch(initial: Boolean): Completable? {

        // The flag is set when the Completable is built and cleared on success, error or dispose,
        // so a call made before then gets null.
        if (fetching) return null

        fetching = true

        // OffsetWrapper lets a null offset, from the initial load or an empty nextOffset, travel
        // through the stream, since RxJava values cannot be null.
        return (if (initial) Maybe.empty() else nextOffset())
            .map { OffsetWrapper(it) }
            .defaultIfEmpty(OffsetWrapper(null))
            .flatMapSingle { offsetWrap ->
                fetchData(offsetWrap.offset).flatMap { result ->
                    onResult(offsetWrap.offset, result).toSingleDefault(result)
                }
            }
            .doOnSuccess { paginationState = if (hasMore(it)) PaginationState.HAS_MORE else PaginationState.END_REACHED }
            .ignoreElement()
            .doOnEvent { fetching = false }
            .doOnDispose { fetching = false }
    }

    fun resetHasMore() {
        if (paginationState == PaginationState.END_REACHED) {
            paginationState = PaginationState.HAS_MORE
        }
    }

    fun reset() {
        paginationState = PaginationState.INITIAL
    }
}
