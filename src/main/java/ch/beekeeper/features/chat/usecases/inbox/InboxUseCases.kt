package ch.beekeeper.features.chat.usecases.inbox

import ch.beekeeper.clients.shared.sdk.components.chats.XMPPConnectionMonitorType
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.repositories.GroupChatRepository
import ch.beekeeper.features.chat.data.repositories.InboxRepository
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.usecases.unreadmarker.StoreUnreadMarkerUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Stores a page of the inbox: the first page replaces the stored box, later pages are appended.
 * The unread markers delivered with the items are stored for the current XMPP session.
 */
class SaveInboxUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val storeUnreadMarkerUseCase: StoreUnreadMarkerUseCase,
    private val xmppConnectionMonitor: XMPPConnectionMonitorType,
) : CompletableParamsUseCase<SaveInboxUseCase.Params>() {

    enum class Mode { REPLACE, APPEND }

    data class Params(val inboxItems: List<InboxItem>, val archive: Boolean, val mode: Mode)

    override fun buildUseCase(params: Params): Completable = Completable.defer {
        val sessionId = xmppConnectionMonitor.sessionId.orEmpty()
        val save = when (params.mode) {
            Mode.REPLACE -> inboxRepository.replaceInbox(params.inboxItems, params.archive, sessionId)
            Mode.APPEND -> inboxRepository.appendInbox(params.inboxItems, sessionId)
        }
        val unreadMarkers = params.inboxItems.mapNotNull { it.unreadMarker }
        save.andThen(
            if (unreadMarkers.isEmpty()) Completable.complete()
            else storeUnreadMarkerUseCase(StoreUnreadMarkerUseCase.Params(unreadMarkers))
        )
    }
}

/**
 * The inbox or archive items, newest first, narrowed by the selected filters and by a search
 * [Params.query] matched against group chat titles and user names.
 */
class ObserveFilteredInboxItemsUseCase @Inject constructor(
    private val inboxRepository: InboxRepository,
    private val groupChatRepository: GroupChatRepository,
    private val profileRepository: ProfileRepository,
) : ParamsUseCase<ObserveFilteredInboxItemsUseCase.Params, Observable<List<InboxItem>>>() {

    data class Params(
        val limit: Int,
        val archive: Boolean,
        val query: String?,
        val inboxFilters: List<InboxFilter>?,
    )

    override fun buildUseCase(params: Params): Observable<List<InboxItem>> {
        val query = params.query?.trim()
        if (query.isNullOrEmpty()) {
            return inboxRepository.getObservableInboxItems(archive = params.archive, limit = params.limit, filters = params.inboxFilters)
        }
        return Observable.combineLatest(
            groupChatRepository.getObservableGroupChatsByTitle(query),
            profileRepository.getObservableSimpleProfiles(query),
        ) { groupChats, profiles ->
            groupChats.map { ChatId.GroupChatId(it.id) } + profiles.map { ChatId.UserChatId(it.userId) }
        }.switchMap { chatIds ->
            inboxRepository.getObservableInboxItems(
                archive = params.archive,
                limit = params.limit,
                chatIds = chatIds,
                filters = params.inboxFilters,
            )
        }
    }
}
