/*
 * Removes every local trace of a group chat: its pending outgoing messages, the cached chat, its
 * cached messages and its unread marker.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.data.repositories.UnreadMarkerRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class DeleteGroupChatUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val groupChatRepository: GroupChatRepository,
    private val unreadMarkerRepository: UnreadMarkerRepository,
) : CompletableParamsUseCase<DeleteGroupChatUseCase.Params>() {

    /**
     * mergeWith subscribes to all four Completables at once rather than in order, so no step waits
     * on another. The result completes only after all four finish, and the first error ends it.
     */
    override fun buildUseCase(params: Params): Completable = messageRepository
        .deleteOutgoingMessages(params.chatId)
        .mergeWith(groupChatRepository.removeGroupChatFromCache(params.chatId.groupChatId))
        .mergeWith(messageRepository.removeMessagesFromCache(params.chatId))
        .mergeWith(unreadMarkerRepository.removeUnreadMarker(params.chatId))

    /**
     * Only group chat ids are accepted. The inner groupChatId keys the group chat cache, while
     * messages and unread markers take the full ChatId.
     */
    data class Params(val chatId: ChatId.GroupChatId)
}
