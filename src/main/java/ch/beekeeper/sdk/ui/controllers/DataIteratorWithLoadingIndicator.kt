/*
 * Adds loading indicators to the requests a SimpleDataIterator makes. A general indicator covers
 * every request, and once the iterator is initialized, separate indicators cover next-page and
 * previous-page loads.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.ui.utils.LoadingIndicator

import io.reactivex.Completable

class DataIteratorWithLoadingIndicator<T: Any>(
    controller: BaseController,
    data: ListData<T>,
    private val loadingIndicator: LoadingIndicator? = null,
    private val nextLoadingIndicator: LoadingIndicator? = null,
    private val prevLoadingIndicator: LoadingIndicator? = null
) : SimpleDataIterator<T>(controller, data) {

    override fun handleCompletable(completable: Completable, requestType: RequestType): Completable {
        var transformedCompletable = completable

        // Before initialization, NEXT and PREV requests show only the general indicator, and other
        // request types never get a paging one. The general indicator is composed last, so it
        // wraps the paging one.
        if (initialized) {
            when (requestType) {
                RequestType.NEXT -> nextLoadingIndicator?.let { transformedCompletable = transformedCompletable.compose(it.transformer()) }
                RequestType.PREV -> prevLoadingIndicator?.let { transformedCompletable = transformedCompletable.compose(it.transformer()) }
                else -> Unit
            }
        }
        loadingIndicator?.let { transformedCompletable = transformedCompletable.compose(it.transformer()) }
        return super.handleCompletable(transformedCompletable, requestType)
    }
}
