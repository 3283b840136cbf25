/*
 * Loads a list page by page through a caller-supplied fetch function, passing the last item
 * received so far, and exposes the accumulated items as a flow. Both public entry points check a
 * single state flow, so only one fetch runs at a time, and fetching stops once a page reports no
 * more items. Each fetch runs in the given coroutine scope. Success appends the page and clears
 * the loading flag, while failure only clears the flag. The callbacks are told whether the load
 * was the first page.
 */
package ch.beekeeper.clients.shared.sdk.components.paginator

import ch.beekeeper.clients.shared.sdk.extensions.suspendRunCatching
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.onFailure
import com.github.kittinunf.result.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class Paginator<T>(
    private val coroutineScope: CoroutineScope,
    private val fetchData: suspend (lastItem: T?) -> PaginatorResponse<T>,
    private val onLoadingStart: (isInitialLoad: Boolean) -> Unit = {},
    private val onLoadingFinish: (isInitialLoad: Boolean) -> Unit = {},
    private val onError: (exception: Throwable, isInitialLoad: Boolean) -> Unit = { _, _ -> },
) {

    private data class PaginationState<T>(
        val items: List<T> = emptyList(),
        val lastItem: T? = null,
        val isLoading: Boolean = false,
        val hasReachedEnd: Boolean = false,
    )

    private val state = MutableStateFlow(PaginationState<T>())
    private val currentState get() = state.value

    // Emits only when the item list changes, so toggling the loading flag alone does not re-emit.
    val items: Flow<List<T>> = state
        .map { it.items }
        .distinctUntilChanged()

    fun refresh() {
        if (currentState.isLoading) return

        // Dropping the old items and cursor makes the next fetch start from null and count as an
        // initial load.
        state.value = PaginationState()
        loadMoreData(isInitialLoad = true)
    }

    fun loadMoreData() {
        if (currentState.isLoading || currentState.hasReachedEnd) return

        // An empty list means no page has loaded yet, for example after a failed first fetch, so
        // that load still counts as initial.
        val isInitialLoad = currentState.items.isEmpty()
        loadMoreData(isInitialLoad)
    }

    private fun loadMoreData(isInitialLoad: Boolean) {
        // This is set before launching so that calls arriving before the coroutine runs hit the
        // isLoading guards.
        state.value = currentState.copy(isLoading = true)

        onLoadingStart(isInitialLoad)

        coroutineScope.launch {
            val result: Result<PaginatorResponse<T>, Throwable> = suspendRunCatching {
                fetchData(state.value.lastItem)
            }

            result
                .onSuccess { newPage: PaginatorResponse<T> ->
                    state.value = currentState.copy(
                        items = currentState.items + newPage.items,
                        lastItem = newPage.items.lastOrNull(),
                        isLoading = false,
                        hasReachedEnd = !newPage.hasMore,
                    )

                    onLoadingFinish(isInitialLoad)
                }
                .onFailure { exception: Throwable ->
                    state.value = currentState.copy(isLoading = false)

                    onError(exception, isInitialLoad)
                }
        }
    }
}
