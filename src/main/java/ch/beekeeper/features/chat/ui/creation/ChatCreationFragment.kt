/*
 * Shows a searchable, endlessly scrolling list of user profiles for starting a chat, with a header
 * button that leads to group chat creation. The fragment renders and forwards. Profile clicks,
 * scrolling, search input, menu creation, back presses and the button all go to
 * ChatCreationViewModel. Its view state drives the progress bar, the list items, and the
 * visibility of the button and the empty marker. Its events reset or fill the search field or open
 * group creation. Group creation is started for a result, and a successful result's chat id is
 * parsed and handed to the view model. The view model is initialized in onCreate, before any view
 * exists, and views are set up before listeners and observers attach to them.
 */
package ch.beekeeper.features.chat.ui.creation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotlin.reflect.KProperty
import kotterknife.bindView

class ChatCreationFragment : BaseFragment() {

    /**
     * Falls back to false when the argument is missing, for example when the activity had no extra
     * and the builder never set it.
     */
    private val preventOpeningChat by bindArgument<Boolean>(ARG_PREVENT_OPENING_CHAT, false)

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val list by bindView<RecyclerView>(R.id.items_list)
    private val emptyMarker by bindView<View>(R.id.list_empty_marker)

    override val layoutResource = R.layout.chat_creation_fragment

    /**
     * Assigned in initViews each time the view is created, then read by the listener and observer
     * code that runs right after it.
     */
    private lateinit var adapter: ProfileAdapter
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var header: View
    private lateinit var groupChatCreationButton: IconButton

    /**
     * Stays null until the options menu is created, so search events that arrive earlier do
     * nothing through the safe calls in handleEvent.
     */
    private var searchView: SearchView? = null

    // Created through the injected view model factory on first access
    private val viewModel: ChatCreationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ChatCreationViewModel::class.java)
    }

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated, so the view model has the flag before the view starts
        // observing it.
        viewModel.initialize(preventOpeningChat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here. The listeners and observers use the adapter, the layoutManager and
        // the header button that initViews assigns, so calling them first would touch
        // uninitialized lateinit properties.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        header = inflateView(R.layout.chat_creation_header)
        groupChatCreationButton = header.findViewById(R.id.create_group_button)
        groupChatCreationButton.setIconColor(colors.link)

        layoutManager = OverScrollLayoutManager(requireContext())
        list.layoutManager = layoutManager

        adapter = ProfileAdapter(colors, glide)
        // The header is handed to the adapter, so the group creation button lives inside the list
        // content.
        adapter.headerView = header
        list.adapter = adapter
    }

    private fun bindUserInputListeners() {
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileAdapter.UserEvent.ProfileClicked -> {
                    viewModel.onUserClicked(event.userId)
                }
            }
        }

        // The view model acts as the paging source, using the 10-item threshold from
        // SCROLL_ITEM_THRESHOLD.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)

        groupChatCreationButton.setThrottledOnClickListener {
            viewModel.onCreateGroupChatButtonClicked()
        }
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            progressBar.isInProgress = viewState.loading.data
            adapter.items = viewState.users.data
            groupChatCreationButton.setVisible(viewState.groupChatCreationButtonVisible)
            emptyMarker.setVisible(viewState.emptyStateVisible)
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.user_search)
        // The view model is notified only after searchView has been assigned, so any search event
        // it emits can reach the view.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
        viewModel.onMenuCreated()
    }

    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        // Always consumes the press, which leaves any navigation to the view model.
        return true
    }

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatCreationEvent.ResetSearch -> {
                searchView?.resetSearch()
            }
            is ChatCreationEvent.SetSearchQuery -> {
                // Expands the field first so the query is visible. The false argument fills the
                // text without submitting it.
                searchView?.isIconified = false
                searchView?.setQuery(event.query, false)
            }
            is ChatCreationEvent.OpenGroupChatCreation -> {
                openGroupChatCreation()
            }
            else -> {
                // Event types not handled here fall through to the base fragment.
                super.handleEvent(event)
            }
        }
    }

    private fun openGroupChatCreation() {
        GroupChatCreationActivity.IntentBuilder()
            .preventOpeningChat(preventOpeningChat)
            .startActivity(this, REQUEST_OPEN_GROUP_CHAT_CREATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Cancelled results and other request codes go to the base class. An OK result without
            // the chat id extra is silently dropped.
            requestCode == REQUEST_OPEN_GROUP_CHAT_CREATION && resultCode == Activity.RESULT_OK -> {
                // The group screen returns the ChatId's string form under this key, which
                // fromString turns back into an id.
                data?.getStringExtra(ChatCreationActivity.EXTRA_CHAT_ID)?.let { value ->
                    val chatId = ChatId.fromString(value)
                    viewModel.onGroupChatCreated(chatId)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    class Builder : FragmentBuilder<ChatCreationFragment> {

        private val arguments = Bundle()

        fun preventOpeningChat(value: Boolean) = apply {
            arguments.putBoolean(ARG_PREVENT_OPENING_CHAT, value)
        }

        override fun build(): ChatCreationFragment {
            return ChatCreationFragment().apply {
                setArguments(arguments)
            }
        }
    }

    companion object {
        /**
         * Has the same text as the activity's extra key, but the two are separate constants and
         * must be kept in step by hand.
         */
        private const val ARG_PREVENT_OPENING_CHAT = "prevent_opening_chat"

        private const val REQUEST_OPEN_GROUP_CHAT_CREATION = 1
        private const val SCROLL_ITEM_THRESHOLD = 10
    }
}
