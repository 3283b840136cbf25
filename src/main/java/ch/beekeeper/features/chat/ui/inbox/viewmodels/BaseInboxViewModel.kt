/*
 * Runs the chat inbox and archive screens by copying a child view model's list state into an
 * InboxViewState and turning user gestures into use-case calls. The child owns the items, the
 * selection and the text filter query. This class subscribes to the child's viewState and turns
 * each emission into partial states, adding empty-state texts and toolbar actions. Bulk actions
 * first take a snapshot of the selected ids and clear the selection, then run a use case bound to
 * a shared loading indicator. Filter chips live in this class's view state and are pushed down to
 * the child. Subclasses supply isArchive and shouldUpdate and may enable archive or unarchive.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.dialogs.InboxFilterDialogConfig
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.features.chat.ui.inbox.toListItem
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.BaseFetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkChatAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialInboxViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableProvider
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Maybe
import kotlin.time.Duration

/**
 * T is the concrete child view model. It is fetched from the provider with this view model's
 * destroyer, so both are tied to the same teardown owner.
 */
abstract class BaseInboxViewModel<T : BaseInboxItemsChildViewModel> constructor(
    application: Application,
    baseInboxItemsChildViewModelProvider: DestroyableProvider<T>,
    val updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase,
    private val baseFetchInboxUseCase: BaseFetchInboxUseCase,
    private val archiveUseCase: ArchiveUseCase,
    private val markChatAsReadUseCase: MarkChatAsReadUseCase,
    private val muteUseCase: MuteUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val featureFlags: FeatureFlags,
) : BaseActivityViewModel<InboxViewState, PartialInboxViewState>(application), WithPagination,
    WithDialog {

    /**
     * Collects started and finished jobs by id. Its onChanged stream is subscribed in
     * initDataObserver and forwarded to setLoading.
     */
    private val loadingIndicator: LoadingIndicator = LoadingIndicator()

    private val baseInboxItemsChildViewModel: T =
        baseInboxItemsChildViewModelProvider.get(destroyer)

    /**
     * Read back from the current view state, so it reflects the last Filters partial applied by
     * onFiltersChanged.
     */
    private val currentFilters: List<InboxFilter>
        get() = currentViewState.filters.data

    /**
     * True when any chip is selected or the child holds a non-empty query. onFilterQueryChanged
     * turns "" into null, so an empty search box does not count as a filter.
     */
    private val hasActiveFilter: Boolean
        get() = currentFilters.any { it.selected } || !baseInboxItemsChildViewModel.filterQuery.isNullOrEmpty()

    /**
     * Default texts only switch between archive and inbox wording. Filtering is ignored here,
     * which is why initNewViewState can use them before any filter exists.
     */
    private val defaultEmptyStateTitle: Localizable
        get() = when {
            isArchive() -> StringResLocalizable(R.string.title_chat_archive_empty_state)
            else -> StringResLocalizable(R.string.title_chat_inbox_empty_state)
        }

    private val defaultEmptyStateSubtitle: Localizable
        get() = when {
            isArchive() -> StringResLocalizable(R.string.subtitle_chat_archive_empty_state)
            else -> StringResLocalizable(R.string.subtitle_chat_inbox_empty_state)
        }

    /**
     * Filter-active wording wins over the archive or inbox default. These getters are re-evaluated
     * on every child emission, so the text follows the current filters.
     */
    private val emptyStateTitle: Localizable
        get() = when {
            hasActiveFilter -> StringResLocalizable(R.string.title_chat_inbox_empty_state_filter_active)
            else -> defaultEmptyStateTitle
        }

    private val emptyStateSubtitle: Localizable
        get() = when {
            hasActiveFilter -> StringResLocalizable(R.string.subtitle_chat_inbox_empty_state_filter_active)
            else -> defaultEmptyStateSubtitle
        }

    /**
     * Runs after the property initializers above, so the child view model and loading indicator
     * already exist when the subscriptions start.
     */
    init {
        initDataObserver()
    }

    /**
     * Starts in initial loading with the empty state visible and default texts. Items come from
     * the child's current state, toolbar actions are null (no selection mode), there is no dialog,
     * the filters are the defaults and the connection bar is hidden.
     */
    override fun initNewViewState(): InboxViewState = InboxViewState(
        initialLoading = PartialInboxViewState.InitialLoading(true),
        loadingIndicator = PartialInboxViewState.LoadingIndicator(false),
        loadingMore = PartialInboxViewState.LoadingMore(false),
        emptyState = PartialInboxViewState.EmptyState(
            visible = true,
            title = defaultEmptyStateTitle,
            subtitle = defaultEmptyStateSubtitle,
        ),
        inboxItems = PartialInboxViewState.InboxItems(baseInboxItemsChildViewModel.currentViewState.data),
        toolbarActions = PartialInboxViewState.ToolbarActions(null),
        dialog = PartialInboxViewState.Dialog(null),
        filters = PartialInboxViewState.Filters(InboxFilter.DEFAULT_FILTERS),
        chatsConnectionBarState = PartialInboxViewState.ChatsConnectionBarState(ChatsConnectionBar.hidden()),
    )

    /**
     * Both subscriptions are owned by destroyer, so they are disposed together with this view
     * model.
     */
    private fun initDataObserver() {
        baseInboxItemsChildViewModel.viewState
            .subscribe(::onInboxItemsViewStateChanged)
            .ownedBy(destroyer)
        loadingIndicator.onChanged
            .subscribe(::setLoading)
            .ownedBy(destroyer)
    }

    internal fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialInboxViewState.LoadingIndicator(loading))
    }

    /**
     * The sync and reload flags are reported under separate constant job ids, so one flag turning
     * false finishes only its own job in the indicator. The remaining fields are applied in a
     * single updatePartialViewState call.
     */
    internal fun onInboxItemsViewStateChanged(inboxItemsViewState: InboxItemsViewState) {
        updateLoadingIndicatorState(inboxItemsViewState.syncActive, SYNC_ACTIVE_JOB_ID)
        updateLoadingIndicatorState(inboxItemsViewState.reloadingData, RELOADING_DATA_JOB_ID)
        updatePartialViewState(
            PartialInboxViewState.InitialLoading(inboxItemsViewState.initialLoading),
            PartialInboxViewState.ChatsConnectionBarState(inboxItemsViewState.chatsConnectionBar),
            PartialInboxViewState.LoadingMore(inboxItemsViewState.loadingMore),
            PartialInboxViewState.InboxItems(inboxItemsViewState.data),
            PartialInboxViewState.EmptyState(
                inboxItemsViewState.emptyStateVisible,
                emptyStateTitle,
                emptyStateSubtitle,
            ),
            getToolbarActionsPartialViewState(
                inboxItemsViewState.isInSelectionMode,
                inboxItemsViewState.selectedInboxItems
            ),
        )
    }

    private fun updateLoadingIndicatorState(isInProgress: Boolean, jobId: String) {
        if (isInProgress)
            loadingIndicator.onJobStarted(jobId)
        else
            loadingIndicator.onJobFinished(jobId)
    }

    /**
     * Outside selection mode the item is looked up in this view model's copied list. If no item
     * has that id, nothing opens.
     */
    fun onInboxItemClicked(chatId: ChatId) {
        if (baseInboxItemsChildViewModel.currentViewState.isInSelectionMode) {
            toggleSelection(chatId)
        } else {
            getChatById(chatId)?.let { openLink(it.chatUrl) }
        }
    }

    fun onInboxItemLongPressed(chatId: ChatId) {
        toggleSelection(chatId)
    }

    private fun toggleSelection(chatId: ChatId) {
        baseInboxItemsChildViewModel.toggleSelection(chatId)
    }

    /**
     * Searches currentViewState.inboxItems, the copy taken from the last child emission, not the
     * child's state directly.
     */
    private fun getChatById(chatId: ChatId): InboxItemUIModel? =
        currentViewState.inboxItems.data.firstOrNull { it.chatId == chatId }

    /**
     * Toolbar actions are null outside selection mode. Inside it, each flag is computed from the
     * selection. For example, two selected group chats with one muted give mute=false and
     * unmute=false. With an empty selection, all() returns true for every list-based flag.
     */
    private fun getToolbarActionsPartialViewState(
        isInSelectionMode: Boolean,
        selectedInboxItems: List<InboxItemUIModel>,
    ): PartialInboxViewState.ToolbarActions {
        val toolbarActions = if (isInSelectionMode) {
            ToolbarActions(
                archive = canArchive(),
                unarchive = canUnarchive(),
                mute = canMute(selectedInboxItems),
                unmute = canUnmute(selectedInboxItems),
                markAsRead = canMarkAsRead(selectedInboxItems),
                markAsUnread = canMarkAsUnread(selectedInboxItems),
            )
        } else null

        return PartialInboxViewState.ToolbarActions(toolbarActions)
    }

    fun onArchiveButtonClicked() {
        archiveChats(true)
    }

    fun onUnarchiveButtonClicked() {
        archiveChats(false)
    }

    /**
     * The selection is captured and cleared before the request starts. The snackbar count
     * therefore uses the snapshot size: archiving 3 chats picks the plural form for 3. On error,
     * handleError runs and the selection is not restored.
     */
    private fun archiveChats(archive: Boolean) {
        val chatIds = clearSelection()
        archiveUseCase(ArchiveUseCase.Params(archive, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    showSnackbar(PluralsResLocalizable(
                        if (archive) R.plurals.message_conversations_archived else R.plurals.message_conversations_unarchived,
                        chatIds.size,
                    ))
                },
                ::handleError
            )
            .ownedBy(destroyer)
    }

    /**
     * Muting needs a duration first. The UI shows the options, and the choice comes back through
     * onMuteOptionSelected.
     */
    fun onMuteButtonClicked() {
        emitEvent(InboxEvent.ShowMuteOptions)
    }

    /**
     * A null duration means unmute. muteChats uses the same null check to pick the unmuted
     * message.
     */
    fun onUnmuteClicked() {
        muteChats(null)
    }

    fun onMuteOptionSelected(mutedFor: Duration) {
        muteChats(mutedFor)
    }

    /**
     * Follows the same snapshot, clear, request and snackbar sequence as archiveChats.
     */
    private fun muteChats(mutedFor: Duration?) {
        val chatIds = clearSelection()
        muteUseCase(MuteUseCase.Params(mutedFor, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    showSnackbar(PluralsResLocalizable(
                        if (mutedFor != null) R.plurals.message_chats_muted else R.plurals.message_chats_unmuted,
                        chatIds.size,
                    ))
                },
                ::handleError,
            )
            .ownedBy(destroyer)
    }

    fun onMarkAsReadButtonClicked() {
        markChatsAsRead(true)
    }

    fun onMarkAsUnreadButtonClicked() {
        markChatsAsRead(false)
    }

    /**
     * Follows the same sequence as archiveChats. The read flag selects both the use-case direction
     * and the plural message.
     */
    private fun markChatsAsRead(read: Boolean) {
        val chatIds = clearSelection()
        markChatAsReadUseCase(MarkChatAsReadUseCase.Params(read, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    showSnackbar(PluralsResLocalizable(
                        if (read) R.plurals.message_conversations_marked_as_read else R.plurals.message_conversations_marked_as_unread,
                        chatIds.size,
                    ))
                },
                ::handleError,
            )
            .ownedBy(destroyer)
    }

    /**
     * The ids must be read before clearSelection on the child. Clearing first would return the
     * emptied selection.
     */
    private fun clearSelection(): Collection<ChatId> {
        val selectedChatIds = baseInboxItemsChildViewModel.currentViewState.selectedChatIds
        baseInboxItemsChildViewModel.clearSelection()
        return selectedChatIds
    }

    /**
     * A filter item click works as single-select with toggle-off. The filter whose name matches
     * the clicked title flips, and all others become unselected. With A selected, tapping B gives
     * A=false, B=true. Tapping the selected A again gives all false. The dialog is then closed.
     * Other events are ignored.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        when (event) {
            is InboxFilterDialogConfig.ItemClicked -> {
                val currentFilters = currentFilters.map { filter ->
                    filter.copy(selected = (filter.name == event.item.title) && !filter.selected)
                }
                onFiltersChanged(currentFilters)
                onDialogCancelled(dialogId)
            }
            else -> Unit
        }
    }

    /**
     * Cancelling only hides the dialog. Filter state is unchanged.
     */
    override fun onDialogCancelled(dialogId: String) {
        updatePartialViewState(PartialInboxViewState.Dialog(null))
    }

    fun onToolbarDisabled() {
        baseInboxItemsChildViewModel.clearSelection()
    }

    fun onInboxFilterButtonClicked() {
        showDialog()
    }

    /**
     * takeUnlessEmpty maps "" to null, so an emptied search box clears the child's query instead
     * of filtering by an empty string.
     */
    fun onFilterQueryChanged(query: String) {
        baseInboxItemsChildViewModel.onFilterQueryChanged(query.takeUnlessEmpty())
    }

    /**
     * The view state is updated before the child is notified, so currentFilters and
     * hasActiveFilter already see the new selection by the time the child emits.
     */
    private fun onFiltersChanged(updatedFilters: List<InboxFilter>) {
        updatePartialViewState(PartialInboxViewState.Filters(updatedFilters))
        baseInboxItemsChildViewModel.onInboxFiltersChanged(updatedFilters)
    }

    /**
     * Built from the current filters, so the dialog items reflect which filter is selected.
     */
    private fun showDialog() {
        val items = currentFilters.map { it.toListItem() }
        val dialogConfig = InboxFilterDialogConfig.create(items)
        updatePartialViewState(PartialInboxViewState.Dialog(dialogConfig))
    }

    fun onFilterCleared() {
        val updatedFilters = currentFilters.map { it.copy(selected = false) }
        onFiltersChanged(updatedFilters)
    }

    /**
     * Both scroll triggers go to the child's loadMore.
     */
    override fun onScrolledCloseToBottom() {
        loadMore()
    }

    override fun onOverScrolledBottom() {
        loadMore()
    }

    private fun loadMore() {
        baseInboxItemsChildViewModel.loadMore()
    }

    /**
     * Clears the fetch use case's end-reached flag. It then re-sends the child's current query so
     * the header text matches the retained filter.
     */
    fun onStart() {
        baseFetchInboxUseCase.resetEndReached()
        emitEvent(InboxEvent.UpdateFilterHeaderText(baseInboxItemsChildViewModel.filterQuery))
    }

    fun onDismissBulkActionToolbarRequested() {
        baseInboxItemsChildViewModel.clearSelection()
    }

    /**
     * The filter takes precedence. If a filter is active during selection mode, only the query and
     * chips are cleared and the selection stays for the next back press.
     */
    fun onBackPressed(): Boolean {
        val filterActive = hasActiveFilter
        val selectionMode = baseInboxItemsChildViewModel.currentViewState.isInSelectionMode

        when {
            filterActive -> {
                onFilterQueryCleared()
                onFilterCleared()
            }

            selectionMode -> baseInboxItemsChildViewModel.clearSelection()
        }

        // Consume the BACK press event if either a filter is applied or the screen is in selection mode
        return filterActive || selectionMode
    }

    /**
     * Clears the query in the child and the header text together, so the two stay in sync.
     */
    private fun onFilterQueryCleared() {
        baseInboxItemsChildViewModel.onFilterQueryChanged(query = null)
        emitEvent(InboxEvent.UpdateFilterHeaderText(text = null))
    }

    protected abstract fun shouldUpdate(): Maybe<Unit>

    /**
     * Chooses the archive wording for the default empty-state texts.
     */
    protected abstract fun isArchive(): Boolean

    /**
     * Defaults to false. These two flags do not look at the selected items and are re-read on
     * every child emission in selection mode.
     */
    protected open fun canArchive() = false

    protected open fun canUnarchive() = false

    override val viewStateReducer: InboxViewStateReducer
        get() = InboxViewStateReducer

    companion object {
        /**
         * Generated once for the companion and shared by all instances. Each instance has its own
         * LoadingIndicator, so the shared ids do not mix jobs between screens.
         */
        private val SYNC_ACTIVE_JOB_ID = UUIDUtils.createUUID()
        private val RELOADING_DATA_JOB_ID = UUIDUtils.createUUID()

        /**
         * Mute and unmute require every selected item to be a group chat. A selection that
         * includes a non-group chat disables both.
         */
        private fun canMute(selectedInboxItems: List<InboxItemUIModel>) =
            selectedInboxItems.all { it.isGroupChat && !it.isMuted }

        private fun canUnmute(selectedInboxItems: List<InboxItemUIModel>) =
            selectedInboxItems.all { it.isGroupChat && it.isMuted }

        /**
         * Mark as read is offered only if all selected items are unread, and mark as unread only
         * if none are. A mixed selection disables both.
         */
        private fun canMarkAsRead(selectedInboxItems: List<InboxItemUIModel>) =
            selectedInboxItems.all { it.isUnread }

        private fun canMarkAsUnread(selectedInboxItems: List<InboxItemUIModel>) =
            selectedInboxItems.all { !it.isUnread }
    }
}
