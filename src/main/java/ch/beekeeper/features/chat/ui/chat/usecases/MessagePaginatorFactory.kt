/*
 * Creates MessagePaginator instances that share the injected MessageRepository, so callers pass
 * only the chat, page size and direction for each new paginator.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId

import javax.inject.Inject

class MessagePaginatorFactory @Inject constructor(
    private val messageRepository: MessageRepository,
) {

    fun createPaginator(
        chatId: ChatId,
        limit: Int,
        forward: Boolean
    ): MessagePaginator = MessagePaginator(
        messageRepository = messageRepository,
        chatId = chatId,
        limit = limit,
        forward = forward
    )

}
