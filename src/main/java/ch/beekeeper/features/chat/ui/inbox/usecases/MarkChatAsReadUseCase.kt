/*
 * Marks the given chats read or unread by passing the flag and ids unchanged to the inbox
 * repository, whose Completable is returned as is.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkChatAsReadUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<MarkChatAsReadUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return inboxRepository.markChatsAsRead(
            read = params.read,
            chatIds = params.chatIds,
        )
    }

    data class Params(
        val read: Boolean,
        val chatIds: Collection<ChatId>,
    )
}
