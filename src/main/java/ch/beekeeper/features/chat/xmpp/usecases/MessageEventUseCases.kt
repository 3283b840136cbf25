package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.ui.chat.usecases.ResetInboxItemUnreadCountUseCase
import ch.beekeeper.features.chat.usecases.unreadmarker.UpdateUnreadMarkerUseCase
import ch.beekeeper.features.chat.utils.bottomnavigation.usecases.FetchRedDotUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * A deleted message stays in the chat as a tombstone, and in the inbox snippet if it was the last.
 */
class ReplaceMessageWithTombstoneUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<ReplaceMessageWithTombstoneUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        messageRepository.markMessageAsDeleted(params.chatId, params.senderUserId, params.stanzaId)
            .andThen(inboxRepository.markInboxItemAsDeleted(params.chatId, params.senderUserId, params.stanzaId))

    data class Params(val chatId: ChatId, val senderUserId: String, val stanzaId: String)
}

/**
 * A message the user read on another device: it is marked as read here too, the chat's unread
 * count is reset, the unread marker moves to it and the red dot is fetched again.
 */
class UpdateMessageMarkAsReadUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val resetInboxItemUnreadCountUseCase: ResetInboxItemUnreadCountUseCase,
    private val fetchRedDotUseCase: FetchRedDotUseCase,
    private val updateUnreadMarkerUseCase: UpdateUnreadMarkerUseCase,
) : CompletableParamsUseCase<UpdateMessageMarkAsReadUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        messageRepository.updateMessageMarkAsRead(params.stanzaId)
            .andThen(messageRepository.getMessageByStanzaId(params.stanzaId))
            .flatMapCompletable { message ->
                resetInboxItemUnreadCountUseCase(ResetInboxItemUnreadCountUseCase.Params(message.chatId))
                    .andThen(
                        updateUnreadMarkerUseCase(
                            UpdateUnreadMarkerUseCase.Params(message.chatId, params.stanzaId, message.created)
                        )
                    )
            }
            .onErrorComplete { it is NoSuchElementException }
            .andThen(fetchRedDotUseCase())

    data class Params(val stanzaId: String)
}
