/*
 * Runs a lazily created Paginator as a use case. Each run fetches the next page and completes at
 * once when fetchMore returns null.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable

abstract class BasePaginatorUseCase<T : Paginator<*, *>> : UseCase<Completable>() {

    private var paginator: T? = null

    override fun buildUseCase(): Completable =
        getOrCreatePaginator().fetchMore() ?: Completable.complete()

    /**
     * Keeps the first paginator; reset and resetEndReached do nothing before the first run.
     */
    protected fun getOrCreatePaginator() = paginator ?: createPaginator().also { paginator = it }

    fun resetEndReached() = paginator?.resetHasMore() ?: Completable.complete()

    fun reset() {
        paginator?.reset()
    }

    protected abstract fun createPaginator(): T

}
