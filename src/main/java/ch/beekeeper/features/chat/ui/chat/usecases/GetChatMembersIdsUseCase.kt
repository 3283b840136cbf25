/*
 * Resolves the user ids of a chat's participants. One-to-one chats are built locally from the
 * other user's id, with no repository call. Group chats load their members through
 * GroupChatRepository, limited by maxAge, and map them to ids. In both cases includeCurrentUser
 * decides whether the current user's id appears.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class GetChatMembersIdsUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val preferences: UserPreferences,
) : SingleParamsUseCase<GetChatMembersIdsUseCase.Params, List<String>>() {
    /**
     * Read from preferences on every access rather than cached, so it follows the currently stored
     * user.
     */
    private val currentUserId: String
        get() = preferences.userId

    /**
     * For groups, includeCurrentUser true returns the repository list unchanged, while false
     * removes every entry equal to the current user's id.
     */
    override fun buildUseCase(params: Params): Single<List<String>> =
        when (params.chatId) {
            is ChatId.UserChatId ->
                Single
                    .just(
                        mutableListOf<String>().apply {
                            // The other participant comes first: for a chat with u2 and current
                            // user u1, the default gives [u2, u1], and the result is [u2] when
                            // includeCurrentUser is false.
                            add(params.chatId.userId)
                            if (params.includeCurrentUser) add(currentUserId)
                        },
                    )

            is ChatId.GroupChatId ->
                groupChatRepository
                    .getOrFetchGroupChatMembers(params.chatId.groupChatId, maxAge = params.maxAge)
                    .map { it.map { participant -> participant.userId } }
                    .map { if (params.includeCurrentUser) it else it.filter { it != currentUserId } }
        }

    /**
     * maxAge is used only in the group branch, where it is passed to the repository; one-to-one
     * chats ignore it.
     */
    data class Params(
        val chatId: ChatId,
        val includeCurrentUser: Boolean = true,
        val maxAge: Duration = 30.seconds,
    )
}
