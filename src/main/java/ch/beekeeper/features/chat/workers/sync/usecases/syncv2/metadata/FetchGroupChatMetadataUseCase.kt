/*
 * Refreshes group chat data for the group chats found in a set of inbox items. It first fetches
 * and stores their metadata through the group chat repository, under the sync back-off and with
 * failure logging. Only after that succeeds does it fetch each chat's members through a separate
 * use case, where per-chat failures are ignored.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2.metadata

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase
import ch.beekeeper.features.chat.workers.sync.SyncBackOffConfiguration
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.withBackOff
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.measureDuration
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FetchGroupChatMetadataUseCase
@Inject
constructor(
    private val groupChatRepository: GroupChatRepository,
    private val fetchAndStoreGroupChatMembersUseCase: FetchAndStoreGroupChatMembersUseCase,
    private val syncBackOffConfiguration: SyncBackOffConfiguration,
) : CompletableParamsUseCase<FetchGroupChatMetadataUseCase.Params>() {
    override fun buildUseCase(params: Params): Completable {
        // Only group chats with a non-null group id are kept, and toSet drops duplicates so each
        // chat is fetched once.
        val ids = params.items.filter { it.isGroupChat }.mapNotNull { it.groupChatId }.toSet()

        if (ids.isEmpty()) return Completable.complete()

        // andThen subscribes to the member fetch only after the metadata step completes, so a
        // metadata error that outlasts the back-off skips the members entirely.
        return fetchGroupChatMetadata(ids).andThen(fetchGroupChatMembers(ids))
    }

    private fun fetchGroupChatMetadata(ids: Set<String>): Completable {
        return Completable.defer { groupChatRepository.fetchAndStoreGroupChats(ids) }
            .doOnError { error ->
                logDebug(
                    SyncTag,
                    "Failed to fetch metadata for group chats: ${ids.size}. Error: $error",
                )
            }
            .withBackOff(syncBackOffConfiguration)
            .measureDuration { duration ->
                logDebug(SyncTag, "[$duration] Fetched metadata for ${ids.size} group chats.")
            }
    }

    private fun fetchGroupChatMembers(ids: Set<String>): Completable {
        // flatMapCompletable starts every chat's member fetch without waiting for the others, and
        // onErrorComplete keeps one chat's failure from stopping the rest. This step has no
        // back-off, and the logged count covers all ids, including those that failed.
        return Observable.fromIterable(ids)
            .flatMapCompletable { id ->
                fetchAndStoreGroupChatMembersUseCase(
                    FetchAndStoreGroupChatMembersUseCase.Params(chatId = ChatId.GroupChatId(id))
                ).onErrorComplete()
            }
            .measureDuration { duration ->
                logDebug(
                    SyncTag,
                    "[$duration] Fetched members for ${ids.size} group chats.",
                )
            }
    }

    data class Params(val items: Set<InboxItem>)
}
