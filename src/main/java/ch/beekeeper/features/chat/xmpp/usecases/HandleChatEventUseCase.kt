/*
 * Applies each incoming chat event to local state by sending it to exactly one repository call or
 * use case. The work comes back as a Completable, so nothing runs until the caller subscribes.
 * Title, description and avatar changes all go through updateGroupChat, and each passes only its
 * own changed field as a named argument. A deleted message is replaced with a tombstone that is
 * identified by chat, sender and stanza id.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.ChatStateAddonRepository
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class HandleChatEventUseCase @Inject constructor(
    private val chatStateAddonRepository: ChatStateAddonRepository,
    private val groupChatRepository: GroupChatRepository,
    private val updateRedDotUseCase: UpdateRedDotUseCase,
    private val replaceMessageWithTombstoneUseCase: ReplaceMessageWithTombstoneUseCase,
    private val deleteGroupChatUseCase: DeleteGroupChatUseCase,
    private val userPreferences: UserPreferences,
    private val onAddedToGroupChatUseCase: OnAddedToGroupChatUseCase,
    private val onGroupChatCreatedUseCase: OnGroupChatCreatedUseCase,
) : CompletableParamsUseCase<ChatEvent>() {

    override fun buildUseCase(params: ChatEvent): Completable = handleEvent(params)

    private fun handleEvent(event: ChatEvent): Completable = when (event) {
        is ChatEvent.ChatStateChanged ->
            chatStateAddonRepository.updateChatStateAddons(event.chatId, event.addons)

        is ChatEvent.GroupChatTitleChanged ->
            groupChatRepository.updateGroupChat(event.chatId.groupChatId, title = event.newTitle)

        is ChatEvent.GroupChatDescriptionChanged ->
            groupChatRepository.updateGroupChat(event.chatId.groupChatId, description = event.newDescription)

        is ChatEvent.GroupChatAvatarChanged ->
            groupChatRepository.updateGroupChat(event.chatId.groupChatId, avatar = event.newAvatar)

        is ChatEvent.AddedToGroupChat ->
            onAddedToGroupChatUseCase(OnAddedToGroupChatUseCase.Params(event.chatId))

        is ChatEvent.RemovedFromGroupChat -> {
            // When the signed-in user is the one removed, the whole chat is wiped locally, just as
            // for ChatDeleted.
            if (event.userId == userPreferences.userId) {
                deleteGroupChatUseCase(DeleteGroupChatUseCase.Params(event.chatId))
            } else {
                // When someone else is removed, only that member is dropped from the cached chat,
                // and its messages and unread marker stay.
                groupChatRepository.removeGroupChatMemberFromCache(event.chatId.groupChatId, event.userId)
            }
        }

        is ChatEvent.UnreadCountChanged ->
            updateRedDotUseCase(UpdateRedDotUseCase.Params(event.count))

        is ChatEvent.MessageDeleted -> replaceMessageWithTombstoneUseCase(
            ReplaceMessageWithTombstoneUseCase.Params(event.chatId, event.senderUserId, event.stanzaId)
        )

        is ChatEvent.ChatCreated ->
            onGroupChatCreatedUseCase(OnGroupChatCreatedUseCase.Params(event.chatId))

        is ChatEvent.ChatDeleted ->
            deleteGroupChatUseCase(DeleteGroupChatUseCase.Params(event.chatId))
    }
}
