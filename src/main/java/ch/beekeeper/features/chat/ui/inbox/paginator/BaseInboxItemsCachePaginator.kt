/*
 * Pages cached inbox items through the filtered-inbox observe use case, building each query from
 * the current text query, the selected filters and the subclass's archive flag. Setting
 * filterQuery or inboxFilters stores the value first and then calls onQueryUpdated, so the refresh
 * sees the new value; assigning an unchanged value still triggers a refresh.
 */
package ch.beekeeper.features.chat.ui.inbox.paginator

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase
import ch.beekeeper.sdk.core.data.CachePaginator
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable

abstract class BaseInboxItemsCachePaginator(
    schedulerProvider: SchedulerProvider,
    private val observeFilteredInboxItemsUseCase: ObserveFilteredInboxItemsUseCase,
) :
    CachePaginator<InboxItem>(schedulerProvider) {

    var filterQuery: String? = null
        set(value) {
            field = value
            onQueryUpdated()
        }

    var inboxFilters: List<InboxFilter>? = null
        set(value) {
            field = value
            onQueryUpdated()
        }

    protected abstract val archive: Boolean

    /**
     * Returns a list of selected filters from inbox filters
     */
    val selectedFilters: List<InboxFilter>?
        get() {
            // A null inboxFilters stays null, so no filter list is passed; a list where nothing is
            // selected yields an empty list instead.
            return inboxFilters?.filter { inboxFilter -> inboxFilter.selected }
        }

    override fun getObservableItems(limit: Int): Observable<List<InboxItem>> = observeFilteredInboxItemsUseCase(
        ObserveFilteredInboxItemsUseCase.Params(
            limit = limit,
            archive = archive,
            query = filterQuery,
            inboxFilters = selectedFilters
        )
    )

}
