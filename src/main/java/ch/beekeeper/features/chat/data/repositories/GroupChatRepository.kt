package ch.beekeeper.features.chat.data.repositories

import android.net.Uri
import ch.beekeeper.features.chat.data.daos.GroupChatDAO
import ch.beekeeper.features.chat.data.daos.InboxDAO
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.mappers.toDbModel
import ch.beekeeper.features.chat.data.mappers.toDbModels
import ch.beekeeper.features.chat.data.mappers.toDomainModel
import ch.beekeeper.features.chat.data.mappers.toDomainModels
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.services.GroupChatServiceProvider
import ch.beekeeper.features.chat.data.toGroupChatMembers
import ch.beekeeper.features.chat.data.toRealmModel
import ch.beekeeper.features.chat.data.toRealmModels
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.RepositoryUtil
import ch.beekeeper.sdk.core.utils.extensions.onErrorResumeNextAndRethrowError
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Suppress("TooManyFunctions")
class GroupChatRepository @Inject constructor(
    internal val groupChatDAO: GroupChatDAO,
    internal val groupChatService: GroupChatServiceProvider,
    private val configDAO: ConfigDAO,
    private val inboxDAO: InboxDAO,
    private val clock: Clock,
) {
    /**
     * Returns a group chat from the DB
     */
    fun getGroupChat(groupChatId: String): Single<GroupChatRealmModel> {
        return groupChatDAO.getGroupChat(groupChatId)
    }

    /**
     * Fetches and stores a set of group chats from the server if they do not exist in DB yet or are outdated.
     *
     * @param readTimeoutMs: If specified, it is used as the read timeout for the request
     */
    fun fetchAndStoreGroupChatsIfNeeded(groupChatIds: Set<String>, readTimeoutMs: Long? = null): Completable {
        // When nothing is missing the empty set becomes null through takeUnlessEmpty, so no
        // request is sent and the result completes immediately.
        return groupChatDAO.getGroupChats(groupChatIds)
            .flatMapCompletable { storedGroupChats ->
                groupChatIds
                    .getMissingGroupChatIds(storedGroupChats)
                    .takeUnlessEmpty()
                    ?.let { fetchAndStoreGroupChats(it, readTimeoutMs) }
                    ?: Completable.complete()
            }
    }

    fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChat>> {
        return groupChatDAO.getGroupChats(groupChatIds).map { it.toDomainModels() }
    }

    fun getObservableGroupChats(groupChatIds: Set<String>): Observable<List<GroupChat>> {
        return groupChatDAO.getObservableGroupChats(groupChatIds).map { it.toDomainModels() }
    }

    fun getObservableGroupChatsByTitle(titleFilter: String): Observable<List<GroupChat>> {
        return groupChatDAO.getObservableGroupChatsByTitle(titleFilter).map { it.toDomainModels() }
    }

    private fun Set<String>.getMissingGroupChatIds(storedGroupChats: List<GroupChatRealmModel>): Set<String> {
        val storedGroupChatIds = storedGroupChats
            .filter { it.isOutdated().not() }
            .map { it.id }
            .toSet()
        // Ids whose stored chat is outdated are dropped from the stored set, so they count as
        // missing and are fetched again. Example: requested {a, b, c}, stored a fresh and b
        // outdated gives {b, c}.
        return this - storedGroupChatIds
    }

    /**
     * Fetches and stores a group chat from the server
     */
    fun fetchAndStoreGroupChat(groupChatId: String): Completable {
        return fetchAndStoreGroupChats(setOf(groupChatId))
    }

    /**
     * Updates a group chat. The group chat will be removed from the DB if the user does not have access (anymore).
     */
    fun refreshGroupChat(groupChatId: String): Completable {
        // Only a not-found or forbidden response means the user lost access, so only those drop
        // the chat locally; any other error, such as a network failure, leaves the cache untouched
        // and is passed on.
        return fetchAndStoreGroupChats(setOf(groupChatId))
            .onErrorResumeNext { throwable ->
                if (throwable is BeekeeperServiceException &&
                    (throwable.isNotFoundError || throwable.isForbidden)) {
                    removeGroupChatFromCache(groupChatId)
                } else {
                    Completable.error(throwable)
                }
            }
    }

    /**
     * Removes a group chat and all related data (inbox item and members)
     */
    fun removeGroupChatFromCache(groupChatId: String): Completable {
        // The three deletions are merged and may run concurrently; the result completes only when
        // all three have completed, and fails if any of them fails.
        return groupChatDAO.removeGroupChat(groupChatId)
            .mergeWith(inboxDAO.removeInboxItem(ChatId.GroupChatId(groupChatId)))
            .mergeWith(groupChatDAO.removeGroupChatMembers(groupChatId))
    }

    /**
     * Creates a new group chat and returns the group chat id.
     */
    fun createGroupChat(title: String, avatar: Uri?, userIds: Set<String>): Single<String> {
        val avatarString = avatar?.toString()
        return groupChatService.createGroupChat(title, avatarString, userIds)
            .flatMap { groupChat ->
                storeGroupChat(groupChat).toSingleDefault(groupChat.id)
            }
    }

    private fun storeGroupChat(groupChatDTO: GroupChatDTO): Completable {
        // The current user id is required to map the DTO, so a failure reading the current user
        // means the chat is not stored.
        return configDAO.getCurrentUser().flatMapCompletable { user ->
            val groupChatRealm = groupChatDTO.toDomainModel(userId = user.id).toDbModel()
            return@flatMapCompletable groupChatDAO.storeGroupChat(groupChatRealm)
        }
    }

    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> {
        return groupChatDAO.getObservableGroupChat(groupChatId)
    }

    fun editGroupChat(
        groupChatId: String,
        title: String? = null,
        description: String? = null,
        avatar: Uri? = null,
    ): Completable {
        // The chat must already be stored: each null argument falls back to the stored value, so
        // the server always receives a full title, description and avatar. A null stored
        // description is sent as an empty string.
        return groupChatDAO.getGroupChat(groupChatId)
            .flatMap { oldGroupChat ->
                groupChatService.updateGroupChat(
                    groupChatId = groupChatId,
                    title = title ?: oldGroupChat.title,
                    description = description ?: oldGroupChat.description.orEmpty(),
                    avatar = avatar?.toString() ?: oldGroupChat.avatar,
                )
            }.flatMapCompletable { groupChat ->
                storeGroupChat(groupChat)
            }
    }

    fun updateGroupChat(
        groupChatId: String,
        title: String? = null,
        description: String? = null,
        avatar: Uri? = null,
    ): Completable {
        // Only the local DB is changed here; no request reaches the server.
        return groupChatDAO.updateGroupChat(groupChatId, title, description, avatar)
    }

    /**
     * Fetches and stores a set of group chats
     *
     * @param readTimeoutMs: If specified, it is used as the read timeout for the request
     */
    fun fetchAndStoreGroupChats(groupChatIds: Set<String>, readTimeoutMs: Long? = null): Completable {
        // The current user id is needed to map the DTOs to domain models, so both sources must
        // succeed; an error from either fails the whole operation and nothing is stored.
        return Single.zip(
            configDAO.getCurrentUser(),
            groupChatService.fetchGroupChats(groupChatIds, readTimeoutMs),
        ) { currentUser, groupsChats ->
            groupsChats.toDomainModels(userId = currentUser.id)
        }.flatMapCompletable { groupChats -> groupChatDAO.storeGroupChats(groupChats.toDbModels()) }
    }

    /**
     * Fetches and stores a set of group chat members from the server
     */
    fun fetchAndStoreGroupChatMembers(groupChatId: String): Single<List<GroupChatMember>> {
        return groupChatService.fetchGroupChatMembers(groupChatId).flatMap { members ->
            val realmMembers = members.toRealmModels(groupChatId)
            // The stored members of this chat are replaced as a whole, so members no longer
            // returned by the server disappear locally.
            return@flatMap groupChatDAO.replaceMembersForGroupChat(realmMembers, groupChatId)
                .andThen(Single.just(realmMembers.toGroupChatMembers()))
        }
    }

    /**
     * Returns DB group chat members and refreshes outdated or missing members from the server
     */
    fun getOrFetchGroupChatMembers(
        groupChatId: String,
        maxAge: Duration = 30.seconds,
        fallbackToCache: Boolean = true,
    ): Single<List<GroupChatMember>> {
        return groupChatDAO.getGroupChatMembers(groupChatId).flatMap { members ->
            if (members.none { it.isOutdated(maxAge, clock) }.not() || members.isEmpty()) {
                // Fetch and store group chat members if they don't exist yet or are outdated
                fetchAndStoreGroupChatMembers(groupChatId).let { single ->
                    return@flatMap if (fallbackToCache) {
                        // On a failed fetch the cached list is returned instead of the error, so
                        // an empty cache yields an empty list rather than a failure; pass
                        // fallbackToCache = false to see the error.
                        single.onErrorResumeNext(Single.just(members.toGroupChatMembers()))
                    } else {
                        single
                    }
                }
            } else {
                Single.just(members.toGroupChatMembers())
            }
        }
    }

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> {
        return groupChatDAO.getObservableGroupChatMembers(groupChatId)
    }

    /**
     * Updates and stores a changed role of a group chat member. The change is immediately visible to the client and
     * will be reverted if the request fails.
     */
    fun updateGroupChatMemberWithFailureRevert(
        groupChatId: String,
        userId: String,
        role: GroupChatMember.Role,
    ): Completable {
        return groupChatDAO.getGroupChatMembers(groupChatId, userId).flatMapCompletable { members ->
            val newMemberRole = GroupChatMemberDTO.Role.parse(role.value)
            val previousMemberRole = members.firstOrNull()?.role
            val backendCall = groupChatService.updateGroupChatMember(groupChatId, userId, newMemberRole)
                .flatMapCompletable { memberDTO -> groupChatDAO.storeGroupChatMember(memberDTO.toRealmModel(groupChatId)) }

            // The new role is written to the DB before the request runs so the UI reflects it at
            // once; if the backend call fails, previousMemberRole is written back. When the member
            // is not stored, the previous role is null.
            RepositoryUtil.changeStateImmediatelyOrRevert(
                operation = backendCall,
                getNewState = { newMemberRole },
                getOldState = { previousMemberRole },
                setState = { role -> groupChatDAO.setGroupChatMemberRole(groupChatId, userId, role) },
            )
        }
    }

    /**
     * Updates and stores a changed role of a group chat member
     */
    fun updateGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMember.Role,
    ): Completable {
        // The stored members are looked up first, but their value is not used; the request is made
        // whatever the lookup returns.
        return groupChatDAO.getGroupChatMembers(groupChatId, userId).flatMap {
            groupChatService.updateGroupChatMember(
                groupChatId = groupChatId,
                userId = userId,
                role = GroupChatMemberDTO.Role.parse(role.value),
            )
        }.flatMapCompletable { newMemberDTO ->
            val updatedMemberRealm = newMemberDTO.toRealmModel(groupChatId)
            groupChatDAO.storeGroupChatMember(updatedMemberRealm)
        }
    }

    /**
     * Removes a group chat member from the DB and the server
     */
    fun removeGroupChatMember(groupChatId: String, userId: String): Completable {
        return groupChatDAO
            .getGroupChatMembers(groupChatId, userId)
            .flatMapCompletable { members ->
                val member = members.firstOrNull()
                val deleteMember = groupChatDAO.removeGroupChatMember(groupChatId, userId)
                val backendCall = groupChatService.removeGroupChatMember(groupChatId, userId)
                return@flatMapCompletable if (member != null) {
                    // The member was deleted locally first, so a failed backend call restores the
                    // stored copy and still rethrows the error to the caller.
                    deleteMember.andThen(backendCall.onErrorResumeNextAndRethrowError {
                        groupChatDAO.storeGroupChatMember(member)
                    })
                } else {
                    // Without a stored member there is nothing to restore, so a backend failure
                    // only propagates.
                    deleteMember.andThen(backendCall)
                }
            }
    }

    /**
     * Removes a group chat member from the DB.
     *
     * If the member to be removed is the current user, the group chat will be removed as well.
     */
    fun removeGroupChatMemberFromCache(groupChatId: String, userId: String): Completable {
        // Removing the current user deletes the whole chat with its inbox item and members,
        // because the user no longer has access to it.
        return configDAO.getCurrentUser().flatMapCompletable { currentUser ->
            if (userId == currentUser.id) {
                // The user removes themselves from the group chat => delete group chat and related data
                removeGroupChatFromCache(groupChatId)
            } else {
                groupChatDAO.removeGroupChatMember(groupChatId, userId)
            }
        }
    }

    /**
     * Adds a new group chat member
     */
    fun addGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMember.Role,
    ): Completable {
        return Single.just(
            GroupChatMemberDTO(
                userId = userId,
                role = GroupChatMemberDTO.Role.parse(role.value),
            )
        ).flatMapCompletable { groupChatMemberDTO ->
            val storeMember = groupChatDAO.storeGroupChatMember(groupChatMemberDTO.toRealmModel(groupChatId))
            val backendCall = groupChatService
                .addGroupChatMember(groupChatId, groupChatMemberDTO)
                .flatMapCompletable { member -> groupChatDAO.storeGroupChatMember(member.toRealmModel(groupChatId)) }

            // The member is stored optimistically before the request; on failure it is removed
            // again and the error is rethrown. On success the server's version of the member
            // overwrites the optimistic one.
            storeMember.andThen(backendCall.onErrorResumeNextAndRethrowError {
                groupChatDAO.removeGroupChatMember(groupChatId, groupChatMemberDTO.userId)
            })
        }
    }
}
