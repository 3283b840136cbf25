/*
 * Mutes one group chat. It wraps the chat id in a single-element set for the repository's bulk
 * muteChats call and returns that Completable unchanged.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import kotlin.time.Duration
import javax.inject.Inject

class MuteChatUseCase @Inject constructor(
    private val inboxRepository: InboxRepository
) : CompletableParamsUseCase<MuteChatUseCase.Params>() {

    /**
     * mutedFor is nullable, and null is forwarded as is. What a null duration means is left to the
     * repository.
     */
    data class Params(
        val groupChatId: ChatId.GroupChatId,
        val mutedFor: Duration?
    )

    override fun buildUseCase(params: Params): Completable =
        inboxRepository.muteChats(
            mutedFor = params.mutedFor,
            chatIds = setOf(params.groupChatId)
        )
}
