/*
 * The paginator is built from the params of the first run and then kept, so later params have no
 * effect until clear is called.
 */
package ch.beekeeper.sdk.ui.viewmodels.usecases

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable

abstract class BaseParamsPaginatorUseCase<T : Paginator<*, *>, Params> :
    ParamsUseCase<Params, Completable>() {

    protected var paginator: T? = null

    override fun buildUseCase(params: Params): Completable =
        getOrCreatePaginator(params).fetchMore() ?: Completable.complete()

    protected fun getOrCreatePaginator(params: Params) =
        paginator ?: createPaginator(params).also { paginator = it }

    abstract fun createPaginator(params: Params): T;

    fun reset() {
        paginator?.reset()
    }

    /**
     * Unlike reset, this drops the paginator, so the next run rebuilds it from that run's params.
     */
    fun clear() {
        paginator = null
    }
}
