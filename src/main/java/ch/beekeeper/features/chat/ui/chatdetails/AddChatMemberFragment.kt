/*
 * Shows a searchable, paged list of users to add to a chat, with the ids passed in treated as
 * disabled. The view model is created lazily from the factory and initialized in onCreate with
 * those ids. onViewCreated then sets up the views, binds input and subscribes observers, in that
 * order. Profile clicks go to the view model, and its view state drives the progress bar, the
 * adapter and the empty marker. Its events come back through handleEvent, where ResetSearch clears
 * the search view bound in the options menu.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.adapters.AddChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import kotlin.reflect.KProperty

import kotterknife.bindView

class AddChatMemberFragment : BaseFragment() {

    companion object {
        private const val ARG_DISABLED_USER_IDS = "disabled_user_ids"
    }

    /**
     * Missing arguments fall back to an empty array, so no user is disabled.
     */
    private val disabledUserIds: Array<String> by bindArgument(
        name = ARG_DISABLED_USER_IDS,
        fallback = emptyArray()
    )
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val emptyMarker: View by bindView(R.id.list_empty_marker)

    /**
     * Created on first access from viewModelFactory, so the factory must be set before onCreate
     * reads viewModel. It is scoped to this fragment, so the same instance survives configuration
     * changes.
     */
    private val viewModel: AddChatMemberViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(AddChatMemberViewModel::class.java)
    }

    /**
     * Both lateinit fields are assigned only in initViews, so any earlier use throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AddChatMemberAdapter
    private lateinit var layoutManager: OverScrollLayoutManager
    /**
     * Stays null until the options menu is created, so ResetSearch events that arrive earlier do
     * nothing.
     */
    private var searchView: SearchView? = null
    override val layoutResource: Int = R.layout.chat_creation_fragment

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converting to a set drops duplicate ids; for example, [a, a, b] becomes {a, b}.
        viewModel.initialize(disabledUserIds.toSet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the next two steps read adapter and layoutManager, which only
        // initViews assigns.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager
        adapter = AddChatMemberAdapter(glide)
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        // Tied to viewLifecycleOwner, so the listener stops when the view is destroyed even if the
        // fragment stays alive.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AddChatMemberAdapter.UserEvent.ProfileClicked -> viewModel.onUserClicked(event.userId)
            }
        }
        // Passes viewModel as the paging target, with layoutManager supplying the scroll position.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            // Each emission updates progress, items and empty-marker visibility together, keeping
            // the three consistent.
            progressBar.isInProgress = it.loading.data
            adapter.items = it.users.data
            emptyMarker.setVisible(it.emptyStateVisible)
        }
        viewModel.events.observe(viewLifecycleOwner, this::handleEvent)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // The reference is kept so that ResetSearch can clear the search later.
        searchView = bindSearchView(menu, R.id.action_search, destroyer, viewModel)
    }

    override fun handleBackPressed(): Boolean {
        // Always returns true, consuming the back press; what happens next is left to the view
        // model.
        viewModel.onBackPressed()
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is AddChatMemberEvent.ResetSearch -> searchView?.resetSearch()
            else -> super.handleEvent(event)
        }
    }

    class Builder(disabledUserIds: Array<String>) : FragmentBuilder<AddChatMemberFragment> {

        /**
         * The bundle is built only once, so every fragment made by the same Builder shares this
         * Bundle instance.
         */
        private val arguments = Bundle().also {
            it.putStringArray(ARG_DISABLED_USER_IDS, disabledUserIds)
        }

        override fun build(): AddChatMemberFragment {
            val fragment = AddChatMemberFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
