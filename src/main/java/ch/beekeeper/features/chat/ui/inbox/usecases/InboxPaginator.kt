/*
 * Pages the inbox or archive by date, fetching up to limit items older than the offset. A page is
 * full when it holds at least limit items, and the next offset is the update date of the oldest
 * stored item.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase.Mode.APPEND
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase.Mode.REPLACE
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

class InboxPaginator(
    private val inboxRepository: InboxRepository,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val archive: Boolean,
    private val limit: Int,
) : Paginator<List<InboxItem>, Date>() {

    override fun fetchData(offset: Date?): Single<List<InboxItem>> {
        return inboxRepository.fetchInbox(archive, limit, offset)
    }

    override fun hasMore(result: List<InboxItem>): Boolean = result.size >= limit

    /**
     * A failed lookup becomes an empty Maybe instead of an error.
     */
    override fun nextOffset(): Maybe<Date> {
        return inboxRepository.getOldestInboxItem(archive)
            .map { it.updated }
            .toMaybe()
            .onErrorComplete()
    }

    /**
     * A null offset means a first page, which replaces stored items; later pages are appended.
     */
    override fun onResult(offset: Date?, result: List<InboxItem>): Completable {
        return saveInboxUseCase(
            SaveInboxUseCase.Params(result, archive, if (offset == null) REPLACE else APPEND)
        )
    }
}
