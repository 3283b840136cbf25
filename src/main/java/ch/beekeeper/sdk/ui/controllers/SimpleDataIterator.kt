/*
 * Pages a ListData forwards and backwards through a BaseController and exposes each page load as a
 * Completable. The first load in either direction calls controller.update, and later loads call
 * fetchNext or fetchPrev. Each successful result refreshes the hasNext/hasPrev flags and notifies
 * listeners. Pending loads are kept in cachedNext and cachedPrev, so repeated calls share one
 * load, and a load in one direction is chained after a pending load in the other. reset clears
 * this state and starts a fresh next load.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

open class SimpleDataIterator<T>(private val controller: BaseController, private val data: ListData<T>) : AbstractDataIterator() {

    protected var initialized: Boolean = false
    /**
     * Set by reset(true) so that the first load skips controller.shouldUpdate and runs
     * unconditionally.
     */
    private var forceReset: Boolean = false
    /**
     * Stops repeated reset calls from clearing state again while a reset load is still pending; it
     * is cleared once a load completes or fails.
     */
    private var resetting: Boolean = false

    private val loadingIndicator = LoadingIndicator()
    private var hasNext = true
    private var hasPrev = true
    private var cachedNext: Completable? = null
    private var cachedPrev: Completable? = null

    enum class RequestType {
        PREV, NEXT
    }

    override fun reset(force: Boolean): Completable {
        if (!resetting) {
            cachedNext = null
            cachedPrev = null
            hasNext = true
            hasPrev = true
            initialized = false
            forceReset = force
            resetting = true
            notifyReset()
        }

        // If a reset is already pending, this returns the same cached load instead of starting
        // another.
        return next()
    }

    override fun next(): Completable {
        // A pending prev request is chained in front so both don't run at once
        when {
            cachedNext == null && cachedPrev == null -> cachedNext = getNext().cache()
            cachedPrev != null -> cachedNext = cachedPrev!!.andThen(getNext()).cache()
        }

        // When a next load is already pending and no prev load is, the existing cached Completable
        // is returned, so all callers share one request.
        return cachedNext!!
    }

    private fun getNext(): Completable {
        return when {
            hasNext -> shouldUpdate()
                .onTrue {
                    handleCompletable(
                        (when {
                            !initialized -> controller.update(data)
                            else -> controller.fetchNext(data)
                        })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // A missing hasNext ends forward paging, while a missing hasPrev
                                // keeps the value already known.
                                hasNext = it.hasNext ?: false
                                hasPrev = it.hasPrev ?: hasPrev
                                notifyNext()
                            }
                            .ignoreElement()
                            .doOnEvent { cachedNext = null }
                            .doOnDispose { cachedNext = null },
                        RequestType.NEXT
                    )
                }
                .doOnEvent { resetting = false }
            else -> Completable.complete()
        }
    }

    private fun shouldUpdate(): Single<Boolean> {
        return when {
            // Only the first unforced load lets the controller decide; once initialized or forced,
            // shouldUpdate yields true.
            !initialized && !forceReset -> controller.shouldUpdate(data)
            else -> Single.just(true)
        }
    }

    override fun prev(): Completable {
        // A pending next request is chained in front so both don't run at once
        when {
            cachedPrev == null && cachedNext == null -> cachedPrev = getPrev().cache()
            cachedNext != null -> cachedPrev = cachedNext!!.andThen(getPrev()).cache()
        }

        return cachedPrev!!
    }

    private fun getPrev(): Completable {
        return when {
            hasPrev -> shouldUpdate()
                .onTrue {
                    handleCompletable(
                        (when {
                            !initialized -> controller.update(data)
                            else -> controller.fetchPrev(data)
                        })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // Mirrors getNext: a missing hasPrev ends backward paging, and a
                                // missing hasNext keeps the current value.
                                hasPrev = it.hasPrev ?: false
                                hasNext = it.hasNext ?: hasNext
                                notifyPrev()
                            }.ignoreElement()
                            .doOnEvent { cachedPrev = null }
                            .doOnDispose { cachedPrev = null },
                        RequestType.PREV
                    )
                }
            else -> Completable.complete()
        }
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun hasPrev(): Boolean {
        return hasPrev
    }

    protected open fun handleCompletable(completable: Completable, requestType: RequestType): Completable {
        // initialized is set only on success, so a failed first load runs controller.update again
        // next time; errors are passed to listeners and the loading indicator tracks the call.
        return completable.doOnComplete { initialized = true }
            .doOnError { notifyError(it) }
            .doOnEvent { resetting = false }
            .compose(loadingIndicator.transformer())
    }

    override fun isLoading() = loadingIndicator.isInProgress

}
