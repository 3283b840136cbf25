/*
 * Fetches one page of inbox or archive changes since a date, appends its items through
 * SaveInboxUseCase and emits the page only after saving completes. Failures of either step are
 * logged, then the whole chain is wrapped with withBackOff using the injected configuration.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.usecases.inbox.SaveInboxUseCase
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration
import ch.beekeeper.features.chat.xmpp.dto.InboxPage
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.withBackOff
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class FetchAndStoreInboxPageUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val saveInboxUseCase: SaveInboxUseCase,
    private val syncBackOffConfiguration: SyncBackOffConfiguration,
) : SingleParamsUseCase<FetchAndStoreInboxPageUseCase.Params, InboxPage>() {

    /**
     * With the defaults, no page cursor is sent and changes are requested since
     * DateUtil.BASE_DATE.
     */
    data class Params(
        val archive: Boolean,
        val previousPageId: String? = null,
        val since: Date = DateUtil.BASE_DATE,
    )

    /**
     * The log step sits before withBackOff, so it sees errors from the fetch-and-save chain as
     * they arise.
     */
    override fun buildUseCase(params: Params): Single<InboxPage> {
        /**
         * defer builds the repository call per subscription, so each resubscription issues a fresh
         * request instead of reusing one built up front.
         */
        return Single.defer {
            inboxRepository.fetchInboxChangesSinceByPage(
                archive = params.archive,
                since = params.since,
                previousPageId = params.previousPageId
            ).flatMap { page ->
                saveInboxUseCase(
                    SaveInboxUseCase.Params(
                        inboxItems = page.inboxItems,
                        archive = params.archive,
                        mode = SaveInboxUseCase.Mode.APPEND
                    )
                ).andThen(Single.just(page))
            }
        }
            .doOnError { error ->
                logError(SyncTag, "Failed to fetch ${if (params.archive) "archive" else "inbox"} items. Error: $error")
            }
            .withBackOff(syncBackOffConfiguration)
    }
}
