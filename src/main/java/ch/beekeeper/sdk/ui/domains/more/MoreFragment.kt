/*
 * Shows the More tab as a list driven by MoreViewModel. The fragment builds a RecyclerView with a
 * MoreAdapter and an optional FilterHeader, then sends adapter clicks, filter queries, the search
 * menu button and back presses to the view model. Each view state it receives is drawn into list
 * items, header, empty state, search button and dialog. One-off events from the view model either
 * set the filter text or restart onboarding through the hosting activity. The view model is
 * initialized in onCreate, while views are wired only in onViewCreated, so every subscription is
 * tied to the view lifecycle.
 */
package ch.beekeeper.sdk.ui.domains.more

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.FilterHeader
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.domains.more.adapters.MoreAdapter
import ch.beekeeper.sdk.ui.domains.more.events.MoreEvent
import ch.beekeeper.sdk.ui.domains.more.viewmodels.MoreViewModel
import ch.beekeeper.sdk.ui.domains.more.viewstate.PartialMoreViewState
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

/**
 * Tab and back-button behaviour comes from the implemented interfaces, which the surrounding tab
 * host calls into.
 */
class MoreFragment : BaseFragment(), TabKeepAlive, TabReselectedListener, FragmentBackButtonListener {

    companion object {
        const val SCREEN_NAME = "More Tab"
    }

    // Resolved lazily through the injected view model factory
    private val viewModel: MoreViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    /**
     * Resolved by id through kotterknife, so these views exist only after the layout is inflated
     * and must not be used before onViewCreated.
     */
    private val itemList: RecyclerView by bindView(R.id.items_list)
    private val emptyState: Illustration by bindView(R.id.empty_state_illustration)

    /**
     * Lazy because requireContext throws while the fragment is not attached.
     */
    private val onboardingUtil by lazy { OnboardingUtils(requireContext()) }

    /**
     * Assigned in initViews; reading any of these before onViewCreated throws.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var filterHeader: FilterHeader
    private lateinit var adapter: MoreAdapter

    private var searchButton: MenuItem? = null
    /**
     * Stays null until the first view state arrives, in which case onCreateOptionsMenu leaves the
     * menu item's default visibility.
     */
    private var searchVisible: Boolean? = null

    override val screenName = SCREEN_NAME
    override val layoutResource = R.layout.more_fragment
    override val hasLargeTitleToolbar = true

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so it runs once per fragment instance rather than again each time the
        // view is recreated.
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_more_tab)

        // initViews must run first because both the listeners and the observers use adapter and
        // filterHeader.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = NPALinearLayoutManager(requireContext())
        filterHeader = FilterHeader(requireContext()).apply {
            init(viewLifecycleOwner)
            this.setFilterButtonVisible(false)
            setLayoutMargins(bottom = 0)
            setFilterHint(getString(R.string.more_search_hint))
        }

        emptyState.setIconWithColor(R.drawable.illustration_not_found, 1)

        adapter = MoreAdapter(glide)

        itemList.layoutManager = layoutManager
        itemList.adapter = adapter
        itemList.setPadding(0, 0, 0, dimen(R.dimen.material_std_dim_16dp))
    }

    private fun bindUserInputListeners() {
        // Subscribing with viewLifecycleOwner ends these subscriptions when the view is destroyed.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MoreAdapter.UserEvent.IconButtonClicked -> viewModel.onIconButtonClicked(event.actionId)
                is MoreAdapter.UserEvent.NavigationExtensionClicked -> viewModel.onNavigationExtensionClicked(event.navigationExtensionId)
            }
        }

        // Only query changes are forwarded; every other filter header event is ignored.
        filterHeader.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is FilterHeader.UserEvent.OnFilterQueryChange -> viewModel.onFilterQueryChanged(event.query)
                else -> Unit
            }
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            adapter.items = state.items.data
            // The options menu may be created after the first state arrives, leaving the search
            // button null, so the latest visibility is kept and applied when the menu is created.
            searchVisible = state.searchVisible.data
            searchButton?.isVisible = state.searchVisible.data
            updateFilterHeaderVisibility(state.filterVisible.data)
            updateEmptyState(state.emptyState)
            updateDialogState(state.dialog.data, viewModel)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun updateFilterHeaderVisibility(visible: Boolean) {
        // The filter header is shown by handing it to the adapter as its header view; null removes
        // it.
        adapter.headerView = if (visible) filterHeader else null
    }

    private fun updateEmptyState(viewState: PartialMoreViewState.EmptyState) {
        emptyState.setVisible(viewState.visible)
        emptyState.setTitle(viewState.title)
        emptyState.setSubtitle(viewState.subtitle)
    }

    private fun updateFilterHeaderText(text: String) {
        filterHeader.setFilterText(text)
    }

    private fun displayOnboarding() {
        // Nothing happens if the fragment is detached or if the activity does not implement
        // TabHost.
        if (isAdded) {
            (activity as? TabHost)?.showOnboarding()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.more_fragment)

        searchButton = menu.findItem(R.id.menubtn_search)
        // Reapplies the last visibility from the view state, covering a menu created after that
        // state arrived.
        searchVisible?.let { searchButton?.isVisible = it }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled; any other id goes to the base
            // implementation.
            R.id.menubtn_search -> {
                viewModel.onSearchButtonClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // A null filter text is passed on as an empty string, and unknown events fall through to
        // the base handler.
        when (event) {
            is MoreEvent.RestartOnboarding -> restartOnboarding()
            is MoreEvent.UpdateFilterHeaderText -> updateFilterHeaderText(event.text.orEmpty())

            else -> super.handleEvent(event)
        }
    }

    private fun restartOnboarding() {
        // Progress is reset and the restart tracked before the host is asked to show onboarding
        // again.
        onboardingUtil.resetOnboarding()
        onboardingUtil.trackOnboardingRestart()
        displayOnboarding()
    }

    override fun onTabReselected() {
        // Expands the large-title app bar and then scrolls the list to its first item, both
        // animated.
        appBar?.setExpanded(true, true)
        itemList.scrollToTop(true)
    }

    override fun onBackButton(isSystemBackButton: Boolean): Boolean {
        // The view model's answer is returned unchanged, so it alone decides whether the back
        // press is handled here.
        return viewModel.onBackPressed()
    }

    /**
     * The hosting activity must implement this for a restarted onboarding to be shown.
     */
    interface TabHost {
        fun showOnboarding()
    }

    class Builder : FragmentBuilder<MoreFragment> {
        /**
         * Each call returns a new fragment with no arguments.
         */
        override fun build() = MoreFragment()
    }
}
