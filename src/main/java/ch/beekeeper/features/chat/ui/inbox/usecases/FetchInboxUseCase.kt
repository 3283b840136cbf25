/*
 * Fetches regular inbox chats page by page by running the shared inbox fetch flow with archive set
 * to false. Paging, saving and loading-state handling all live in BaseFetchInboxUseCase.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.LoadingInboxMonitor
import javax.inject.Inject

class FetchInboxUseCase @Inject constructor(
    inboxRepository: InboxRepository,
    saveInboxUseCase: SaveInboxUseCase,
    loadingInboxMonitor: LoadingInboxMonitor,
) : BaseFetchInboxUseCase(
    inboxRepository = inboxRepository,
    saveInboxUseCase = saveInboxUseCase,
    loadingInboxMonitor = loadingInboxMonitor,
    archive = false
)
