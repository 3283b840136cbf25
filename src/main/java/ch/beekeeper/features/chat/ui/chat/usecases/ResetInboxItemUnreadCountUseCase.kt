package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sets the unread count of a chat's inbox entry to zero, once the user has read it.
 */
class ResetInboxItemUnreadCountUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<ResetInboxItemUnreadCountUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        inboxRepository.getInboxItem(params.chatId)
            .flatMapCompletable { item ->
                if (item.unreadMessageCount > 0) inboxRepository.resetInboxItemUnreadCount(params.chatId) else Completable.complete()
            }
            .onErrorComplete { it is NoSuchElementException }

    data class Params(val chatId: ChatId)
}
