/*
 * Reads a capped batch of inbox items from the repository as a Single: callers pass Params to
 * choose archived or regular items, and buildUseCase forwards that flag with a fixed limit of 30.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns up to [TOP_OF_INBOX_ITEM_COUNT] inbox items.
 */
class GetTopOfInboxUseCase @Inject constructor(
    private val inboxRepository: InboxRepository
) : SingleParamsUseCase<GetTopOfInboxUseCase.Params, List<InboxItem>>() {

    /**
     * Callers can set only the archive flag; the item limit always comes from the constant.
     */
    override fun buildUseCase(params: Params): Single<List<InboxItem>> =
        inboxRepository.getInboxItems(archive = params.archive, limit = TOP_OF_INBOX_ITEM_COUNT)

    data class Params(
        val archive: Boolean = false
    )

    companion object {
        private const val TOP_OF_INBOX_ITEM_COUNT = 30
    }
}
