/*
 * Wraps GroupChatService calls in RxJava types for fetching, creating and updating group chats and
 * for managing their members. Each public method builds the request payload, passes the Retrofit
 * Call to the inherited call helper, and then maps or discards the response. Fetching by id is the
 * only path with extra logic. The ids are handed to callInChunks with a chunk size of
 * GROUP_CHATS_CHUNK_LIMIT, the per-chunk results are flattened into one list, and a forbidden or
 * not-found failure triggers one delayed retry of the whole fetch.
 */
package ch.beekeeper.features.chat.data.services

import ch.beekeeper.features.chat.dagger.scopes.ChatScope
import ch.beekeeper.features.chat.data.dtos.CreateGroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

@ChatScope
class GroupChatServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
    private val schedulerProvider: SchedulerProvider,
) : BaseServiceProvider<GroupChatService>(
    apiManager = apiManager,
    client = client,
    retrofitClass = GroupChatService::class.java,
) {

    fun fetchGroupChats(
        groupChatIds: Set<String>,
        readTimeoutMs: Long? = null
    ): Single<List<GroupChatDTO>> {
        // The retry rebuilds the fetch for every id, not just the failed chunk, and its own error
        // is not caught again, so there are at most two attempts. For example, a 404 on the first
        // try waits 750 ms, and a second 404 reaches the subscriber.
        return fetchGroupChatsInternal(groupChatIds, readTimeoutMs)
            .onErrorResumeNext { error ->
                if (error is BeekeeperServiceException && (error.isForbidden || error.isNotFoundError)) {
                    // On a forbidden or not-found error, retry once after a short delay
                    Completable.complete()
                        .delay(RETRY_DELAY, schedulerProvider.computation())
                        .andThen(fetchGroupChatsInternal(groupChatIds, readTimeoutMs))
                } else {
                    // Other failures, including exceptions that are not BeekeeperServiceException,
                    // reach the subscriber unchanged and are not retried.
                    Single.error(error)
                }
            }
    }

    private fun fetchGroupChatsInternal(
        groupChatIds: Set<String>,
        readTimeoutMs: Long?
    ): Single<List<GroupChatDTO>> {
        // Each chunk becomes one request whose ids query value is the chunk joined by commas, so
        // {a, b} gives "a,b". The resulting list of responses is flattened into the chats they
        // hold.
        return callInChunks(
            input = groupChatIds,
            chunkSize = GROUP_CHATS_CHUNK_LIMIT,
        ) { groupChatIdsChunk ->
            service.getGroupChats(
                groupChatIds = groupChatIdsChunk.joinToString(","),
                readTimeoutMs = readTimeoutMs,
            )
        }.map { chats ->
            chats.flatMap { it.chats }
        }
    }

    fun createGroupChat(
        title: String,
        avatar: String?,
        userIds: Set<String>
    ): Single<GroupChatDTO> {
        // Every user id becomes a member entry that carries only the id, and taking a Set keeps a
        // user from being listed twice.
        return call(service.createGroupChat(
            payload = CreateGroupChatDTO(
                title = title,
                avatar = avatar,
                members = userIds.map { GroupChatMemberDTO(userId = it) }
            )
        ))
    }

    /**
     * The same id goes into both the path and the body so that the two agree.
     */
    fun updateGroupChat(
        groupChatId: String,
        title: String,
        description: String?,
        avatar: String?
    ): Single<GroupChatDTO> = call(
        service.updateGroupChat(
            groupChatId = groupChatId,
            payload = GroupChatDTO(
                id = groupChatId,
                title = title,
                description = description,
                avatar = avatar
            )
        ))

    fun fetchGroupChatMembers(groupChatId: String): Single<List<GroupChatMemberDTO>> = call(
        service.getGroupChatMembers(groupChatId))
        .map { it.members }

    fun addGroupChatMember(
        groupChatId: String,
        groupChatMember: GroupChatMemberDTO
    ): Single<GroupChatMemberDTO> = call(
        service.addGroupChatMember(
            groupChatId = groupChatId,
            payload = groupChatMember
        ))

    /**
     * ignoreElement drops the Unit response, leaving only completion or error.
     */
    fun removeGroupChatMember(
        groupChatId: String,
        userId: String
    ): Completable =
        call(
            service.removeGroupChatMember(
                groupChatId = groupChatId,
                userId = userId,
            ))
            .ignoreElement()

    fun updateGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMemberDTO.Role
    ): Single<GroupChatMemberDTO> {
        return call(
            service.updateGroupChatMember(
                groupChatId = groupChatId,
                userId = userId,
                payload = GroupChatMemberDTO(
                    userId = userId,
                    role = role
                )
            ))
    }

    companion object {

        private const val GROUP_CHATS_CHUNK_LIMIT = 50
        private val RETRY_DELAY = 750.milliseconds
    }
}
