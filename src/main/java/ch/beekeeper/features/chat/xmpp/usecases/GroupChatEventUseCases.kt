/*
 * Handles two group chat events with the same steps, through one private helper. First the group
 * chat is fetched and stored through the repository, then the unread marker use case runs as a
 * coroutine bridged into the Rx chain. The second step only starts after the first completes, and
 * an error in the first skips the marker fetch.
 */
package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.usecases.unreadmarker.FetchAndStoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable

/**
 * A group chat the user just joined is fetched, and its unread marker with it.
 */
class OnAddedToGroupChatUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
) : CompletableParamsUseCase<OnAddedToGroupChatUseCase.Params>() {

    /**
     * Delegates to the shared helper with this event's chat id.
     */
    override fun buildUseCase(params: Params): Completable =
        fetchGroupChatAndUnreadMarker(groupChatRepository, fetchAndStoreUnreadMarkerUseCase, params.chatId)

    data class Params(val chatId: ChatId.GroupChatId)
}

class OnGroupChatCreatedUseCase @Inject constructor(
    private val groupChatRepository: GroupChatRepository,
    private val fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
) : CompletableParamsUseCase<OnGroupChatCreatedUseCase.Params>() {

    /**
     * Runs exactly the same chain as OnAddedToGroupChatUseCase.
     */
    override fun buildUseCase(params: Params): Completable =
        fetchGroupChatAndUnreadMarker(groupChatRepository, fetchAndStoreUnreadMarkerUseCase, params.chatId)

    data class Params(val chatId: ChatId.GroupChatId)
}

/**
 * rxCompletable runs the suspend call only when subscribed, and andThen subscribes it only after
 * the repository Completable completes; an exception from the use case surfaces as an error of the
 * returned Completable.
 */
private fun fetchGroupChatAndUnreadMarker(
    groupChatRepository: GroupChatRepository,
    fetchAndStoreUnreadMarkerUseCase: FetchAndStoreUnreadMarkerUseCase,
    chatId: ChatId.GroupChatId,
): Completable = groupChatRepository.fetchAndStoreGroupChat(chatId.groupChatId)
    .andThen(rxCompletable { fetchAndStoreUnreadMarkerUseCase(FetchAndStoreUnreadMarkerUseCase.Params(chatId)) })
