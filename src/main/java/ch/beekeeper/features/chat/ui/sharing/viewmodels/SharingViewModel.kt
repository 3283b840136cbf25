/*
 * Drives a chat picker for sharing by mirroring a child inbox view model into its own partial view
 * states and turning user actions into events. Each state from the child goes to
 * onInboxItemsChanged, which maps the sync and reload flags onto one LoadingIndicator, keyed by
 * two fixed job ids, and copies the loading, item and empty-state data across. A filter dialog
 * toggles one filter at a time, stores the list in this view state and passes it to the child,
 * while the text query goes straight to the child. Picking or creating a chat emits OpenChat, then
 * HideWindow.
 */
package ch.beekeeper.features.chat.ui.sharing.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.toListItem
import ch.beekeeper.features.chat.ui.inbox.dialogs.InboxFilterDialogConfig
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxItemsChildViewModel
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxItemsViewState
import ch.beekeeper.features.chat.ui.sharing.events.SharingEvent
import ch.beekeeper.features.chat.ui.sharing.viewstate.PartialSharingViewState
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewState
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewStateReducer
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import javax.inject.Inject

class SharingViewModel @Inject constructor(
    application: Application,
    inboxItemsChildViewModelProvider: InboxItemsChildViewModel.Provider,
    private val fetchInboxUseCase: FetchInboxUseCase
) : BaseActivityViewModel<SharingViewState, PartialSharingViewState>(application), WithPagination, WithDialog {

    companion object {
        /**
         * Fixed ids let each start and finish for the same flag refer to one job in the
         * LoadingIndicator, and keep sync and reload apart as separate jobs.
         */
        private val SYNC_ACTIVE_JOB_ID = UUIDUtils.createUUID()
        private val RELOADING_DATA_JOB_ID = UUIDUtils.createUUID()
    }

    override val viewStateReducer: SharingViewStateReducer get() = SharingViewStateReducer

    private val loadingIndicator = LoadingIndicator()
    /**
     * Created with destroyer, the same owner that holds this view model's subscriptions.
     */
    private val inboxItemsChildViewModel = inboxItemsChildViewModelProvider.get(destroyer)
    private val currentFilters: List<InboxFilter> get() = currentViewState.filters.data
    /**
     * True when any filter is selected or the child holds a non-empty text query. For example,
     * with no selected filter and a query of "", it is false.
     */
    private val hasActiveFilter: Boolean
        get() {
            if (currentFilters.any { it.selected })
                return true

            return inboxItemsChildViewModel.filterQuery.isNullOrEmpty().not()
        }
    private val defaultEmptyStateTitle: Localizable get() = StringResLocalizable(R.string.title_chat_inbox_empty_state)
    private val defaultEmptyStateSubtitle: Localizable get() = StringResLocalizable(R.string.subtitle_chat_inbox_empty_state)
    /**
     * Evaluated at each read, so the empty-state texts follow the filters as they are when the
     * next child state arrives.
     */
    private val emptyStateTitle: Localizable get() = if (hasActiveFilter) StringResLocalizable(R.string.title_chat_inbox_empty_state_filter_active) else defaultEmptyStateTitle
    private val emptyStateSubtitle: Localizable get() = if (hasActiveFilter) StringResLocalizable(R.string.subtitle_chat_inbox_empty_state_filter_active) else defaultEmptyStateSubtitle

    /**
     * Runs after the field initializers above, so inboxItemsChildViewModel and loadingIndicator
     * already exist when they are subscribed to.
     */
    init {
        initDataObserver()
    }

    private fun initDataObserver() {
        inboxItemsChildViewModel.viewState
            .subscribe {
                onInboxItemsChanged(it)
            }
            .ownedBy(destroyer)

        loadingIndicator.onChanged
            .subscribe { setLoading(it) }
            .ownedBy(destroyer)
    }

    /**
     * Called from the indicator's onChanged stream, so the shown spinner reflects the indicator's
     * jobs, not a single child flag.
     */
    internal fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialSharingViewState.LoadingIndicator(loading))
    }

    /**
     * Starts with initial loading on, the empty state shown with default texts, and the default
     * filters. It takes whatever items the child already holds.
     */
    override fun initNewViewState() = SharingViewState(
        initialLoading = PartialSharingViewState.InitialLoading(true),
        loadingIndicator = PartialSharingViewState.LoadingIndicator(false),
        loadingMore = PartialSharingViewState.LoadingMore(false),
        emptyState = PartialSharingViewState.EmptyState(true, defaultEmptyStateTitle, defaultEmptyStateSubtitle),
        inboxItems = PartialSharingViewState.InboxItems(inboxItemsChildViewModel.currentViewState.data),
        dialog = PartialSharingViewState.Dialog(null),
        filters = PartialSharingViewState.Filters(InboxFilter.DEFAULT_FILTERS)
    )

    /**
     * Called for every child state. The sync and reload flags go through the indicator and never
     * straight into the view state. The other four parts are sent in one update, with empty-state
     * texts picked from the current filters.
     */
    internal fun onInboxItemsChanged(inboxItemsViewState: InboxItemsViewState) {
        updateLoadingIndicatorState(inboxItemsViewState.syncActive, SYNC_ACTIVE_JOB_ID)
        updateLoadingIndicatorState(inboxItemsViewState.reloadingData, RELOADING_DATA_JOB_ID)

        updatePartialViewState(
            PartialSharingViewState.InitialLoading(inboxItemsViewState.initialLoading),
            PartialSharingViewState.LoadingMore(inboxItemsViewState.loadingMore),
            PartialSharingViewState.InboxItems(inboxItemsViewState.data),
            PartialSharingViewState.EmptyState(
                inboxItemsViewState.emptyStateVisible,
                emptyStateTitle,
                emptyStateSubtitle
            )
        )
    }

    /**
     * Called on every child update, so an unchanged flag is reported again for the same id.
     */
    private fun updateLoadingIndicatorState(isInProgress: Boolean, jobId: String) {
        if (isInProgress) {
            loadingIndicator.onJobStarted(jobId)
        } else {
            loadingIndicator.onJobFinished(jobId)
        }
    }

    fun onInboxItemClicked(chatId: ChatId) {
        emitEvent(SharingEvent.OpenChat(chatId))
        emitEvent(BaseActivityEvent.HideWindow)
    }

    fun onFloatingActionButtonClicked() {
        emitEvent(SharingEvent.OpenChatCreation)
    }

    /**
     * Both scroll signals request the next page from the child.
     */
    override fun onScrolledCloseToBottom() = loadMore()

    override fun onOverScrolledBottom() = loadMore()

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        when (event) {
            is InboxFilterDialogConfig.ItemClicked -> {
                onFiltersChanged(
                    currentFilters.map { filter ->
                        filter.copy(selected = filter.name == event.item.title && !filter.selected)
                    }
                )

                onDialogCancelled(dialogId)
            }
        }
    }

    /**
     * Setting the dialog config to null dismisses the dialog, both on cancel and after a filter
     * click.
     */
    override fun onDialogCancelled(dialogId: String) {
        updatePartialViewState(PartialSharingViewState.Dialog(null))
    }

    /**
     * Emits the same two events as onInboxItemClicked, for a chat that was just created.
     */
    fun onChatCreated(chatId: ChatId) {
        emitEvent(SharingEvent.OpenChat(chatId))
        emitEvent(BaseActivityEvent.HideWindow)
    }

    fun onInboxFilterButtonClicked() {
        showDialog()
    }

    fun onFilterQueryChanged(query: String) {
        // takeUnlessEmpty turns "" into null, so the child gets null for a cleared query.
        inboxItemsChildViewModel.onFilterQueryChanged(query.takeUnlessEmpty())
    }

    private fun onFiltersChanged(updatedFilters: List<InboxFilter>) {
        // The list is stored here first because currentFilters reads it back from the view state,
        // and only then is it forwarded to the child.
        updatePartialViewState(PartialSharingViewState.Filters(updatedFilters))
        inboxItemsChildViewModel.onInboxFiltersChanged(updatedFilters)
    }

    private fun showDialog() {
        updatePartialViewState(
            PartialSharingViewState.Dialog(
                InboxFilterDialogConfig.create(currentFilters.map { it.toListItem() })
            )
        )
    }

    fun onFilterCleared() {
        // Keeps every filter but marks none as selected, and leaves the text query as it is.
        onFiltersChanged(currentFilters.map { it.copy(selected = false) })
    }

    private fun loadMore() = inboxItemsChildViewModel.loadMore()

    /**
     * Each start clears the end-reached mark in the fetch use case. It also re-sends the child's
     * current query, possibly null, as the header text.
     */
    fun onStart() {
        fetchInboxUseCase.resetEndReached()
        emitEvent(SharingEvent.UpdateFilterHeaderText(inboxItemsChildViewModel.filterQuery))
    }
}
