/*
 * Archives or unarchives a collection of chats through the inbox repository and records an
 * analytics event attributed to the inbox, but only after an archive request completes.
 */
package ch.beekeeper.features.chat.ui.inbox.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import ly.iterative.itly.ChatArchived

class ArchiveUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val chatAnalytics: ChatAnalytics,
) : CompletableParamsUseCase<ArchiveUseCase.Params>() {

    data class Params(val archive: Boolean, val chatIds: Collection<ChatId>)

    override fun buildUseCase(params: Params): Completable = with(params) {
        inboxRepository.archiveChats(
            archive = archive,
            chatIds = chatIds
        ).doOnComplete {
            // Tracking sits in doOnComplete, so a failed repository call or an unarchive request
            // sends no event; one event is sent per call, however many chat ids it holds.
            if (archive) {
                chatAnalytics.trackChatArchived(ChatArchived.TriggeredFrom.INBOX)
            }
        }
    }
}
