/*
 * Base for use cases that fetch inbox pages: it creates an InboxPaginator with a fixed page size
 * and the subclass's archive flag. It also wraps the paging Completable from BasePaginatorUseCase
 * in the loading monitor's transformer, so inbox loading state follows each fetch.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase
import io.reactivex.Completable

abstract class BaseFetchInboxUseCase(
    private val inboxRepository: InboxRepository,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val loadingInboxMonitor: LoadingInboxMonitor,
    private val archive: Boolean
) : BasePaginatorUseCase<InboxPaginator>() {

    override fun buildUseCase(): Completable {
        // Wraps the paging work in the loading monitor's transformer so inbox loading state
        // follows this fetch.
        return super.buildUseCase().compose(loadingInboxMonitor.loadingTransformer())
    }

    override fun createPaginator(): InboxPaginator {
        return InboxPaginator(
            inboxRepository = inboxRepository,
            saveInboxUseCase = saveInboxUseCase,
            limit = LIMIT,
            archive = archive
        )
    }

    companion object {
        /**
         * Page size handed to every InboxPaginator created here; archive and inbox fetches both
         * use 30.
         */
        private const val LIMIT = 30
    }
}
