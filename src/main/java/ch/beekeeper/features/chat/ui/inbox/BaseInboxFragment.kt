/*
 * Shared base for inbox screens: it builds the chat list, filter header and bulk-action toolbar,
 * sends all user input to an abstract view model, and redraws the screen from each InboxViewState
 * that model emits. Subclasses only supply the view model. onViewCreated runs setup in a fixed
 * order: views first, then input listeners, then state observers, because the listeners and
 * observers use the adapter, toolbar and header that initViews creates. One-off events such as
 * showing mute options or setting the filter header text arrive separately through handleEvent,
 * and back presses and onStart are passed on to the view model.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.adapters.InboxAdapter
import ch.beekeeper.features.chat.ui.inbox.dialogs.ConversationDialogs
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.models.ChatsConnectionBar
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.inbox.models.InboxItemUIModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxItemsChildViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel
import ch.beekeeper.features.chat.ui.inbox.views.InboxActionToolbar
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialInboxViewState
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.FilterHeader
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setupForTransparentStatusBar
import kotlin.time.Duration.Companion.hours
import kotterknife.bindView

abstract class BaseInboxFragment : BaseFragment(), FragmentBackButtonListener {

    /**
     * Declared with an out-projection so a subclass can supply a view model with any child view
     * model type; this fragment only calls its methods and never passes a child in.
     */
    protected abstract val viewModel: BaseInboxViewModel<out BaseInboxItemsChildViewModel>

    override val hasLargeTitleToolbar: Boolean = true

    override val layoutResource: Int = R.layout.inbox_fragment

    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var adapter: InboxAdapter

    /**
     * Nullable and recreated on every initViews call; the earlier instance is destroyed first, so
     * a recreated view does not keep an old toolbar tied to a dead container.
     */
    private var actionToolbar: InboxActionToolbar? = null

    private val list: RecyclerView by bindView(R.id.items_list)
    private val loadingView: View by bindView(R.id.beekeeper_loading)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val emptyState: Illustration by bindView(R.id.empty_state_illustration)
    private val inboxActionToolbarContainer: FrameLayout by bindView(R.id.inbox_action_toolbar_container)

    /**
     * Set by the host and called on every state update with fabHidden, so the host receives
     * repeated values, not just changes; when it is null the value is dropped.
     */
    var fabHiddenChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Only assigned in initViews, so it must not be used before onViewCreated.
     */
    private lateinit var filterHeader: FilterHeader

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(ch.beekeeper.sdk.ui.R.string.title_private_messages)

        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // The nullable cast makes a null activity skip the status bar setup.
        if ((activity as BaseActivity?)?.hasTransparentStatusBar == true) {
            inboxActionToolbarContainer.setupForTransparentStatusBar()
        }

        // The new toolbar is also owned by destroyer, so it is released with the fragment even
        // without another initViews call.
        actionToolbar?.destroy()
        actionToolbar = InboxActionToolbar(activity as BaseActivity, inboxActionToolbarContainer)
            .ownedBy(destroyer)
        filterHeader = FilterHeader(requireContext()).apply {
            init(viewLifecycleOwner)
        }
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = InboxAdapter(colors, glide)
        list.adapter = adapter

        // The filter header is added as a list header so it scrolls with the items
        adapter.headerView = filterHeader

        // The cast requires OverScrollLayoutManager to be a LinearLayoutManager.
        list.bindScrollToStartOnNewItem(
            lifecycleOwner = viewLifecycleOwner,
            layoutManager = (layoutManager as LinearLayoutManager),
            adapter = adapter
        )

        emptyState.setIconWithColor(R.drawable.illustration_inbox_empty_state, 4)
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(viewLifecycleOwner) {
            when (it) {
                is InboxAdapter.UserEvent.InboxItemClicked -> viewModel.onInboxItemClicked(it.chatId)
                is InboxAdapter.UserEvent.InboxItemLongPressed -> viewModel.onInboxItemLongPressed(it.chatId)
            }
        }

        // The non-null assertion relies on initViews having created the toolbar just before this
        // call.
        actionToolbar!!.userEvents.observe(viewLifecycleOwner) {
            when (it) {
                InboxActionToolbar.UserEvent.ArchiveClicked -> viewModel.onArchiveButtonClicked()
                InboxActionToolbar.UserEvent.UnarchiveClicked -> viewModel.onUnarchiveButtonClicked()
                InboxActionToolbar.UserEvent.MuteClicked -> viewModel.onMuteButtonClicked()
                InboxActionToolbar.UserEvent.UnmuteClicked -> viewModel.onUnmuteClicked()
                InboxActionToolbar.UserEvent.MarkAsReadClicked -> viewModel.onMarkAsReadButtonClicked()
                InboxActionToolbar.UserEvent.MarkAsUnreadClicked -> viewModel.onMarkAsUnreadButtonClicked()
                InboxActionToolbar.UserEvent.ToolbarDisabled -> viewModel.onToolbarDisabled()
            }
        }

        filterHeader.userEvents.observe(viewLifecycleOwner) {
            when (it) {
                FilterHeader.UserEvent.OnFilterButtonClicked -> viewModel.onInboxFilterButtonClicked()
                is FilterHeader.UserEvent.OnFilterQueryChange -> viewModel.onFilterQueryChanged(it.query)
                FilterHeader.UserEvent.OnFilterCleared -> viewModel.onFilterCleared()
            }
        }

        // The view model is passed as the load-more target, so reaching the end of the list is
        // reported to it.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateUpdated)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Every field is applied on each emission, whether or not it changed, so each setter here must
     * accept the same value more than once.
     */
    private fun onViewStateUpdated(viewState: InboxViewState) {
        progressBar.apply { isInProgress = viewState.progressBarVisible }
        loadingView.apply { setVisible(viewState.loadingSpinnerVisible) }
        updateEmptyState(viewState.emptyState)
        adapter.items = viewState.inboxItems.data
        actionToolbar?.actions = viewState.toolbarActions.data
        actionToolbar?.setTitle(viewState.actionToolbarTitle)
        fabHiddenChangeListener?.invoke(viewState.fabHidden)

        updateDialogState(viewState.dialog.data, viewModel)
        setFooterLoadingView(viewState.loadingMore.data)
        // Only the first selected filter is shown: with filters A (not selected), B (selected) and
        // C (selected), B appears in the header, and if none is selected the filters are hidden.
        updateFilters(viewState.filters.data.firstOrNull { it.selected })
        updateChatsConnectionBar(viewState.chatsConnectionBarState.data)
    }

    private fun updateEmptyState(viewState: PartialInboxViewState.EmptyState) {
        emptyState.setVisible(viewState.visible)
        emptyState.setTitle(viewState.title)
        emptyState.setSubtitle(viewState.subtitle)
    }

    private fun updateFilterHeaderText(text: String) {
        filterHeader.apply { setFilterText(text) }
    }

    private fun updateFilters(data: InboxFilter?) {
        if (data != null){
            // The filter name is localized with the current context before it is shown.
            filterHeader.apply { setActiveFilter(data.name.localize(requireContext()).toString()) }
        } else {
            filterHeader.apply { hideFilters() }
        }
    }

    private fun updateChatsConnectionBar(data: ChatsConnectionBar) {
        filterHeader.updateHorizontalBar(data.horizontalBarState)
    }

    /**
     * Events are matched by type; any event not handled here goes to the base fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) = when {
        event is InboxEvent.ShowMuteOptions -> showMuteOptions()
        // A null text is shown as an empty header text.
        event is InboxEvent.UpdateFilterHeaderText -> updateFilterHeaderText(event.text.orEmpty())
        else -> super.handleEvent(event)
    }

    /**
     * The snackbar is attached to the parent of this fragment's view; if there is no view, or its
     * parent is not a View, the base implementation shows it.
     */
    override fun showSnackbar(message: CharSequence, icon: Int?) {
        (view?.parent as? View)?.let {
            SnackbarUtil.show(it, message, icon = icon)
        } ?: super.showSnackbar(message, icon)
    }

    /**
     * The adapter is cast so the shared footer helper can add or remove the loading row at the end
     * of the list.
     */
    private fun setFooterLoadingView(isLoading: Boolean) {
        (adapter as HeaderFooterAdapter<InboxItemUIModel>)
            .setFooterLoadingIndicator(isLoading, layoutInflater, list, true)
    }

    /**
     * The dialog's subscription is owned by destroyer, so it is disposed with the fragment.
     */
    private fun showMuteOptions() {
        ConversationDialogs.showNotificationSettingsDialog(requireContext())
            .subscribe {
                // Choices with no hours are ignored; a choice of 8 hours calls
                // onMuteOptionSelected with an 8-hour duration.
                it.hours?.let { muteHours ->
                    viewModel.onMuteOptionSelected(muteHours.hours)
                }
            }.ownedBy(destroyer)
    }

    /**
     * The app bar is always expanded when the fragment is operational, but the list only scrolls
     * when a first visible position exists. Positions under SMOOTH_SCROLL_THRESHOLD scroll
     * smoothly: at position 5 the list animates up, while at position 150 smooth is false.
     */
    fun scrollToTop() {
        if (isOperational()) {
            appBar?.setExpanded(true, true)
            val firstVisibleItemPosition = (layoutManager).firstVisiblePosition
            firstVisibleItemPosition?.let {
                list.scrollToTop(smooth = it < SMOOTH_SCROLL_THRESHOLD)
            }
        }
    }

    /**
     * The view model decides how the toolbar is dismissed, and the result reaches the screen
     * through the next view state.
     */
    fun dismissBulkActionToolbar() {
        viewModel.onDismissBulkActionToolbarRequested()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Whatever the view model returns is returned here, so the view model decides whether this
     * fragment consumes the press.
     */
    override fun onBackButton(isSystemBackButton: Boolean): Boolean {
        return viewModel.onBackPressed()
    }

    companion object {
        /**
         * Counted in adapter positions.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }
}
