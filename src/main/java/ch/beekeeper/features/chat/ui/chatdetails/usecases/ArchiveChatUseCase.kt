/*
 * Archives or unarchives one chat through the inbox repository and records an analytics event only
 * when archiving, run as a Completable use case.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import ly.iterative.itly.ChatArchived

class ArchiveChatUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val chatAnalytics: ChatAnalytics
) : CompletableParamsUseCase<ArchiveChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The single chat id is wrapped in a one-element set for the repository call, and the same
        // archive flag drives both directions.
        return inboxRepository.archiveChats(params.archive, setOf(params.chatId))
            .doOnComplete {
                // Tracking sits in doOnComplete, so nothing is logged when the repository call
                // fails, and unarchiving (archive false) is never tracked.
                if (params.archive) {
                    chatAnalytics.trackChatArchived(ChatArchived.TriggeredFrom.CHAT_INFO_WINDOW)
                }
            }
    }

    data class Params(
        val chatId: ChatId,
        val archive: Boolean,
    )
}
