/*
 * Shows a searchable list of user profiles with an invite button, with a view model deciding all
 * behaviour. The initial search string goes from the Builder's argument bundle to the view model
 * in onCreate. onViewCreated then builds the adapter and layout manager and only afterwards wires
 * input and observers, since both read those lateinit fields. User input flows to the view model:
 * profile clicks, list scrolling, button taps, the search view and back presses. Every view-state
 * emission redraws the views, and view model events come back through handleEvent to expand, fill
 * or reset the search view.
 */
package ch.beekeeper.sdk.ui.domains.profiles

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.domains.profiles.events.UserDirectoryEvent
import ch.beekeeper.sdk.ui.domains.profiles.viewmodels.UserDirectoryViewModel
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgumentWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class UserDirectoryFragment : BaseFragment() {

    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)
    /**
     * Stays null when the argument is absent; otherwise the stored string goes through
     * takeUnlessEmpty before the view model sees it.
     */
    private val initialQuery: String? by bindOptionalArgumentWithTransformation(ARG_INITIAL_SEARCH) { initialSearch: String ->
        initialSearch.takeUnlessEmpty()
    }

    // Resolved lazily through the injected view model factory
    private val viewModel: UserDirectoryViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(UserDirectoryViewModel::class.java)
    }

    override val layoutResource: Int = R.layout.user_directory_fragment

    /**
     * Both are set in initViews, which onViewCreated calls before bindUserInputListeners and
     * subscribeObservers read them; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ProfileAdapter
    private lateinit var layoutManager: OverScrollLayoutManager
    /**
     * Exists only once the options menu is created, so search events arriving earlier are dropped
     * by the safe calls in handleEvent.
     */
    private var searchView: SearchView? = null

    /**
     * Repeated initialSearch calls overwrite the same key, and build hands over this same bundle
     * instance rather than a copy.
     */
    class Builder : FragmentBuilder<UserDirectoryFragment> {
        private val arguments: Bundle = Bundle()

        fun initialSearch(query: String) = apply {
            arguments.putString(ARG_INITIAL_SEARCH, query)
        }

        override fun build() = UserDirectoryFragment().apply {
            arguments = this@Builder.arguments
        }
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so the view model has the query
        // before its state is first observed.
        viewModel.initialize(initialQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_user_directory)
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        adapter = ProfileAdapter(colors, glide)

        list.layoutManager = layoutManager
        // Both scroll bindings take viewLifecycleOwner, so they are tied to this view rather than
        // to the fragment, which can outlive it.
        list.bindScrollToStartOnNewItem(viewLifecycleOwner, layoutManager, adapter)
        list.bindScrollToEdgeOnLoadingItem(viewLifecycleOwner, layoutManager, adapter)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileAdapter.UserEvent.ProfileClicked -> viewModel.onProfileClicked(event.userId)
            }
        }
        // The view model is the target the endless-scroll binding reports to as the list nears its
        // end.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
        floatingActionButton.setThrottledOnClickListener { viewModel.onInviteButtonClicked() }
    }

    private fun subscribeObservers() {
        // Each emission sets every view from the state alone, so nothing here carries over between
        // emissions.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            adapter.items = viewState.profiles.data
            setFooterLoadingView(viewState.footerLoadingSpinnerVisible)
            progressBar.isInProgress = viewState.progressBarVisible
            emptyMarker.setVisible(viewState.emptyStateVisible)
            // A resource id of 0 clears the icon. The button itself is hidden along with its
            // image.
            floatingActionButton.setImageResource(if (viewState.inviteButtonVisible.data) R.drawable.ic_invite_user_black_24dp else 0)
            floatingActionButton.setVisible(viewState.inviteButtonVisible.data)
            showLoading(viewState.loadingSpinnerVisible)
        }
        // Events this fragment does not match fall through to BaseFragment.handleEvent.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun setFooterLoadingView(isLoading: Boolean) {
        adapter.setFooterLoadingIndicator(
            isLoading = isLoading,
            layoutInflater = layoutInflater,
            recyclerView = list
        )
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // searchView is assigned before onMenuCreated, so a search event the view model sends in
        // response can already reach it.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
        viewModel.onMenuCreated()
    }

    /**
     * Always returns true, so every back press is consumed here and the view model alone decides
     * what it does.
     */
    override fun handleBackPressed() = true.also {
        viewModel.onBackPressed()
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is UserDirectoryEvent.ResetSearch -> searchView?.resetSearch()
            is UserDirectoryEvent.SetSearchQuery -> {
                // The view is expanded first so the query shows in its field; passing false sets
                // the text without submitting it.
                searchView?.isIconified = false
                searchView?.setQuery(event.query, false)
            }
            else -> super.handleEvent(event)
        }
    }

    companion object {
        /**
         * The same key is written by Builder.initialSearch and read by the initialQuery binding.
         */
        private const val ARG_INITIAL_SEARCH = "search"
    }
}
