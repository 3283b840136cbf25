/*
 * Supplies the archived-chat variant of the inbox cache paginator, reusing all filtering and
 * paging from the base class and only fixing archive to true.
 */
package ch.beekeeper.features.chat.ui.inbox.paginator

import ch.beekeeper.features.chat.usecases.inbox.ObserveFilteredInboxItemsUseCase
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import javax.inject.Inject

class ArchiveItemsCachePaginator @Inject constructor(
    schedulerProvider: SchedulerProvider,
    observeFilteredInboxItemsUseCase: ObserveFilteredInboxItemsUseCase,
) :
    BaseInboxItemsCachePaginator(
        schedulerProvider = schedulerProvider,
        observeFilteredInboxItemsUseCase = observeFilteredInboxItemsUseCase
    ) {

    override val archive: Boolean = true

}
