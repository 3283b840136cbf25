/*
 * Finds the inbox items whose local chat data needs refreshing. It loads every inbox item once and
 * passes that list to two checks: group chats with no stored group chat record, and chats that
 * involve a user with no cached simple profile. A third check asks the repository for items it
 * marks dirty. The three results are merged and cut down to one item per chat id.
 */
package ch.beekeeper.features.chat.workers.sync.usecases.syncv2

import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.groupChatIds
import ch.beekeeper.features.chat.data.models.userIds
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.clients.shared.sdk.components.chats.SyncTag
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Single
import javax.inject.Inject

/**
 * Retrieves all inbox items that are missing metadata (group chats) or cached profiles (chats).
 *
 * Note: if an inbox item joins multiple conditions (e. g. the group chat meta data is obsolete
 * and there is no cached profile), we make sure the items are matched only once.
 *
 */
class GetObsoleteInboxItemsUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val groupChatRepository: GroupChatRepository,
    private val profileRepository: ProfileRepository,
) : UseCase<Single<Set<InboxItem>>>() {

    /**
     * Single.zip fails if any of the three sources fails, so no partial result is emitted.
     * distinctBy keeps the first item it sees for each chat id. This means the group chat result
     * wins over the profile result, which wins over the dirty result: an item for chat 1 from the
     * first list plus a dirty item for chat 1 yields only the first.
     */
    override fun buildUseCase(): Single<Set<InboxItem>> {
        return inboxRepository.getInboxItems()
            .flatMap { allInboxItems ->
                Single.zip(
                    getGroupChatsWithoutMetadata(allInboxItems),
                    getChatsWithoutCachedProfiles(allInboxItems),
                    getDirtyInboxItems(),
                ) { groupChatsWithoutMetadata, chatsWithoutProfiles, dirtyInboxItems ->
                    // Combine the lists and always process only one inbox item with the same chat id
                    (groupChatsWithoutMetadata + chatsWithoutProfiles + dirtyInboxItems)
                        .distinctBy { it.chatId }
                        .toSet()
                }
            }
            .doOnSuccess { logDebug(SyncTag, "Found ${it.size} inbox items with missing or obsolete metadata/profiles.") }
    }

    private fun getGroupChatsWithoutMetadata(
        inboxItems: List<InboxItem>,
    ): Single<Set<InboxItem>> {
        val groupChatIds = inboxItems.groupChatIds

        // This keeps the requested ids that the repository did not return. If the inbox has group
        // ids A and B and only A comes back, B is left, and every inbox item whose groupChatId is
        // B is returned.
        return groupChatRepository.getGroupChats(groupChatIds)
            .map { groupChatList -> groupChatList.map { chat -> chat.id }.toSet() }
            .map { groupChatsIdsWithMetadata -> groupChatIds - groupChatsIdsWithMetadata }
            .map { missingGroupChatIds ->
                inboxItems
                    .filter { item -> item.groupChatId in missingGroupChatIds }
                    .toSet()
            }
            .doOnSuccess { logDebug(SyncTag, "Found ${it.size} group chats without metadata.") }
    }

    private fun getChatsWithoutCachedProfiles(
        inboxItems: List<InboxItem>,
    ): Single<Set<InboxItem>> {
        val userIds = inboxItems.userIds

        // An item counts as missing if any one of its user ids has no cached profile. With users 1
        // and 2 and only user 1 cached, every item listing user 2 is returned.
        return profileRepository.getSimpleProfiles(userIds)
            .map { profiles -> profiles.map { it.userId }.toSet() }
            .map { cachedUserIds -> userIds - cachedUserIds }
            .map { missingUserIds ->
                inboxItems
                    .filter { item -> item.userIds.any { it in missingUserIds } }
                    .toSet()
            }
            .doOnSuccess { logDebug(SyncTag, "Found ${it.size} inbox items without cached profiles.") }
    }

    private fun getDirtyInboxItems(): Single<Set<InboxItem>> {
        // Unlike the other checks, this one queries the repository directly instead of filtering
        // the list loaded in buildUseCase.
        return inboxRepository.getDirtyInboxItems()
            .map { it.toSet() }
            .doOnSuccess { logDebug(SyncTag, "Found ${it.size} inbox items with obsolete metadata.") }
    }

}
