/*
 * Mutes the given chats for a duration by forwarding both values unchanged to the inbox
 * repository.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration

class MuteUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
) : CompletableParamsUseCase<MuteUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return inboxRepository.muteChats(
            mutedFor = params.mutedFor,
            chatIds = params.chatIds,
        )
    }

    /**
     * mutedFor may be null, and it is passed on as null without any default being applied.
     */
    data class Params(
        val mutedFor: Duration?,
        val chatIds: Collection<ChatId>,
    )
}
