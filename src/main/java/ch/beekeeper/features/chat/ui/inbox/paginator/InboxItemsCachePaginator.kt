/*
 * Supplies the regular, non-archived inbox variant of the cache paginator, with filtering and
 * paging inherited from the base class.
 */
package ch.beekeeper.features.chat.ui.inbox.paginator

import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import javax.inject.Inject

class InboxItemsCachePaginator @Inject constructor(
    schedulerProvider: SchedulerProvider,
    observeFilteredInboxItemsUseCase: ObserveFilteredInboxItemsUseCase,
) :
    BaseInboxItemsCachePaginator(
        schedulerProvider = schedulerProvider,
        observeFilteredInboxItemsUseCase = observeFilteredInboxItemsUseCase
    ) {

    /**
     * Declared as var, so it can be reassigned; the base reads it each time it builds a query.
     */
    override var archive: Boolean = false

}
