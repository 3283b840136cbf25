/*
 * Loads the messages of one chat page by page, in a direction fixed at construction: forward
 * fetches messages from the offset, otherwise messages before it. The ObservablePaginator base
 * supplies the string offset and calls hasMore on each result.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageDTO
import ch.beekeeper.sdk.core.utils.ObservablePaginator
import ch.beekeeper.sdk.core.utils.Page

import io.reactivex.Single

class MessagePaginator(
    private val messageRepository: MessageRepository,
    private val chatId: ChatId,
    private val limit: Int,
    private val forward: Boolean
) : ObservablePaginator<Page<MessageDTO>, String>() {

    override fun fetchData(offset: String?): Single<Page<MessageDTO>> = if (forward) {
        messageRepository.fetchMessagesFrom(chatId, limit, offset)
    } else {
        messageRepository.fetchMessagesBefore(chatId, limit, offset)
    }

    /**
     * A null hasMore counts as more pages, so paging stops only on an explicit false.
     */
    override fun hasMore(result: Page<MessageDTO>) = result.hasMore != false

}
