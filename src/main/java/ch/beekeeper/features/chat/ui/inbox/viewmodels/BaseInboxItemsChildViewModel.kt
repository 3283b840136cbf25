/*
 * Each source is subscribed in init and observed on the main thread: the paginator's pages, the
 * profile and group chat lookups, chats with failed messages, and unread markers. Every callback
 * stores its value in a field and calls emitItems, which rebuilds the whole list from those
 * fields. The connection bar is collected separately and sets only its own view state field. The
 * subscriptions and the paginator belong to destroyer.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import ch.beekeeper.features.chat.analytics.ChatAnalytics
import ch.beekeeper.features.chat.data.models.InboxItem
import ch.beekeeper.features.chat.data.models.UnreadMarker
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.features.chat.ui.inbox.paginator.BaseInboxItemsCachePaginator
import ch.beekeeper.features.chat.ui.inbox.usecases.GetChatsWithFailedMessagesUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.ObserveChatsConnectionBarUseCase
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.usecases.unreadmarker.ObserveUnreadMarkersUseCase
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.data.CachePaginator
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.viewmodels.ChildViewModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import kotlinx.coroutines.launch

/**
 * The items of the inbox or the archive: pages of the paginator turned into list items with their
 * titles, avatars and snippets, the selection, and the chats connection bar.
 */
abstract class BaseInboxItemsChildViewModel(
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    groupChatLookupUseCaseProvider: GroupChatLookupUseCase.Provider,
    private val inboxItemsCachePaginator: BaseInboxItemsCachePaginator,
    private val getChatsWithFailedMessagesUseCase: GetChatsWithFailedMessagesUseCase,
    private val observeUnreadMarkersUseCase: ObserveUnreadMarkersUseCase,
    private val preferences: UserPreferences,
    private val featureFlags: FeatureFlags,
    private val chatAnalytics: ChatAnalytics,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val observeChatsConnectionBarUseCase: ObserveChatsConnectionBarUseCase,
) : ChildViewModel<InboxItemsViewState, Unit>(application) {

    abstract val isArchive: Boolean

    /**
     * toUiModel reads these lookups synchronously through getProfile and getGroupChat; their
     * observables in init only signal that a rebuild is due.
     */
    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)
    private val groupChatLookupUseCase = groupChatLookupUseCaseProvider.get(destroyer)

    /**
     * This starts as an empty result, so an emit before the first page yields an empty list with
     * the result's default loading flags.
     */
    private var pageResult = CachePaginator.Result<InboxItem>()
    private var selectedChatIds = emptySet<ChatId>()
    /**
     * Both stay empty until their stream first emits; meanwhile no chat shows failed messages, and
     * unread dates come from the items themselves.
     */
    private var chatsWithFailedMessages = emptySet<ChatId>()
    private var unreadMarkers = emptyMap<ChatId, UnreadMarker>()

    val filterQuery: String?
        get() = inboxItemsCachePaginator.filterQuery

    init {
        destroyer.own(inboxItemsCachePaginator)
        inboxItemsCachePaginator.data
            .observeOn(schedulerProvider.mainThread())
            .subscribe { result ->
                pageResult = result
                // Lookups for the new page are requested before the emit, so titles can fall back
                // to an empty string until a lookup stream fires and emitItems runs again.
                requestLookups(result.data)
                emitItems()
            }
            .ownedBy(destroyer)
        // The emitted value is ignored; only the update matters, because emitItems reads the
        // lookups afresh.
        simpleProfileLookupUseCase()
            .observeOn(schedulerProvider.mainThread())
            .subscribe { emitItems() }
            .ownedBy(destroyer)
        groupChatLookupUseCase()
            .observeOn(schedulerProvider.mainThread())
            .subscribe { emitItems() }
            .ownedBy(destroyer)
        getChatsWithFailedMessagesUseCase()
            .observeOn(schedulerProvider.mainThread())
            .subscribe {
                chatsWithFailedMessages = it
                emitItems()
            }
            .ownedBy(destroyer)
        observeUnreadMarkersUseCase()
            .observeOn(schedulerProvider.mainThread())
            .subscribe {
                unreadMarkers = it
                emitItems()
            }
            .ownedBy(destroyer)
        // This runs as a coroutine outside the destroyer-owned Rx subscriptions and replaces only
        // chatsConnectionBar, without rebuilding the items.
        viewModelScope.launch {
            observeChatsConnectionBarUseCase(ObserveChatsConnectionBarUseCase.Params(hideSyncedState = true)).collect {
                setViewState(currentViewState.copy(chatsConnectionBar = it))
            }
        }
        // The load is started after every subscription above is in place, so the data subscriber
        // already exists when the first page arrives.
        inboxItemsCachePaginator.loadInitialItems(destroyer)
    }

    override fun initNewViewState() = InboxItemsViewState(data = emptyList())

    fun loadMore() = inboxItemsCachePaginator.loadMore()

    fun onFilterQueryChanged(query: String?) {
        inboxItemsCachePaginator.filterQuery = query
    }

    fun onInboxFiltersChanged(filters: List<InboxFilter>) {
        inboxItemsCachePaginator.inboxFilters = filters
        // Only the selected filters are tracked, with a flag that is true when the query is null
        // or empty. For example, filters A (selected) and B (not) with a null query send [A] and
        // true.
        chatAnalytics.trackChatFiltersApplied(filters.filter { it.selected }, filterQuery.isNullOrEmpty())
    }

    fun toggleSelection(chatId: ChatId) {
        // This toggles membership, so toggling the same id twice restores the previous set.
        selectedChatIds = if (chatId in selectedChatIds) selectedChatIds - chatId else selectedChatIds + chatId
        emitItems()
    }

    fun clearSelection() {
        selectedChatIds = emptySet()
        emitItems()
    }

    private fun requestLookups(items: List<InboxItem>) {
        // Both the chat partner and the snippet sender of every item are requested, with nulls
        // dropped; the empty handlers ignore the outcome because results are read later through
        // getProfile.
        simpleProfileLookupUseCase.requestProfiles(items.flatMap { listOfNotNull(it.userId, it.snippetSenderUserId) })
            .subscribe({}, {})
            .ownedBy(destroyer)
        groupChatLookupUseCase.requestGroupChats(items.mapNotNull { it.groupChatId })
            .subscribe({}, {})
            .ownedBy(destroyer)
    }

    private fun emitItems() {
        val currentUserId = preferences.userId
        val videosEnabled = featureFlags.canSendVideosInChats()
        val items = pageResult.data.map { item -> item.toUiModel(currentUserId, videosEnabled) }
        // The selection is pruned to chats still listed: selected {A, B} with items [A, C] leaves
        // {A}. Items were mapped with the old set, which is harmless because B has no item.
        selectedChatIds = selectedChatIds.filterTo(mutableSetOf()) { id -> items.any { it.chatId == id } }
        setViewState(
            currentViewState.copy(
                data = items,
                loadingMore = pageResult.isLoadingMore,
                reloadingData = pageResult.isReloading,
            )
        )
    }

    private fun InboxItem.toUiModel(currentUserId: String, videosEnabled: Boolean): InboxItemUIModel {
        // Each lookup is skipped when its id is null, and it may still return null otherwise.
        val groupChat = groupChatId?.let { groupChatLookupUseCase.getGroupChat(it) }
        val user = userId?.let { simpleProfileLookupUseCase.getProfile(it) }
        val sender = snippetSenderUserId?.let { simpleProfileLookupUseCase.getProfile(it) }
        // The group chat wins over the user for both title and avatar, and the title ends at an
        // empty string when neither is known. Suspended and deleted are false when the profile is
        // missing. unreadMarkerDate prefers the observed marker for this chat over the item's own.
        return toUiModel(
            currentUserId = currentUserId,
            title = (groupChat?.title ?: user?.displayName ?: "").toLocalizable(),
            avatarUrl = groupChat?.getAvatarUrl() ?: user?.getAvatarUrl(),
            badgeIconUrl = groupChat?.getBadgeIconUrl(),
            senderName = sender?.displayName?.toLocalizable(),
            isSelected = chatId in selectedChatIds,
            hasFailedMessages = chatId in chatsWithFailedMessages,
            isUserSuspended = user?.isSuspended == true,
            isUserDeleted = user?.isDeleted == true,
            profileLookup = simpleProfileLookupUseCase::getProfile,
            unreadMarkerDate = unreadMarkers[chatId]?.lastReadMessageTimestamp ?: unreadMarker?.lastReadMessageTimestamp,
            videosInChatsEnabled = videosEnabled,
        )
    }
}
