/*
 * Removes a member from a group chat as a Completable, and the follow-up step depends on which
 * Params variant is passed. When the current user leaves, the chat is then dropped from the cache.
 * When another user is removed, the chat is refreshed instead.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class RemoveMemberUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val preferences: UserPreferences
) : CompletableParamsUseCase<RemoveMemberUseCase.Params>() {

    /**
     * A getter rather than a stored value, so the user id is read from preferences each time a use
     * case is built.
     */
    private val currentUserId
        get() = preferences.userId

    override fun buildUseCase(params: Params): Completable {
        return when (params) {
            is Params.CurrentUser -> {
                // andThen starts the cache removal only after the server removal completes, so a
                // failed removal leaves the cache untouched.
                groupChatRepository.removeGroupChatMember(params.chatId.groupChatId, currentUserId)
                    .andThen(groupChatRepository.removeGroupChatFromCache(params.chatId.groupChatId))
            }

            is Params.OtherUser -> {
                groupChatRepository.removeGroupChatMember(params.chatId.groupChatId, params.userId)
                    .andThen(groupChatRepository.refreshGroupChat(params.chatId.groupChatId))
            }
        }
    }

    sealed class Params {

        /**
         * Shared by both variants so each branch can read groupChatId the same way.
         */
        abstract val chatId: ChatId.GroupChatId

        data class CurrentUser(override val chatId: ChatId.GroupChatId) : Params()

        data class OtherUser(override val chatId: ChatId.GroupChatId, val userId: String) : Params()
    }
}
