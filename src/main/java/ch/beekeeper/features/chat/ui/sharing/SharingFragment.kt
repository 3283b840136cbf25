/*
 * Shows the chat inbox so the user can pick a chat for shared text or files, then opens that chat
 * with the shared content attached. The view model drives the screen. Input from the adapter, the
 * filter header and endless scrolling goes to it. It answers with view state, which redraws the
 * list, empty state, dialog, footer and active filter, and with one-off events that open a chat,
 * open chat creation or set the filter text. A chat made in chat creation comes back through
 * onActivityResult and is handed to the view model.
 */
package ch.beekeeper.features.chat.ui.sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.inbox.adapters.InboxAdapter
import ch.beekeeper.features.chat.ui.inbox.models.InboxFilter
import ch.beekeeper.features.chat.ui.sharing.events.SharingEvent
import ch.beekeeper.features.chat.ui.sharing.viewmodels.SharingViewModel
import ch.beekeeper.features.chat.ui.sharing.viewstate.PartialSharingViewState
import ch.beekeeper.features.chat.ui.sharing.viewstate.SharingViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.FilterHeader
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToStartOnNewItem
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class SharingFragment : BaseFragment() {

    companion object {
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"
        /**
         * Ties the chat creation launch in openChatCreation to its result in onActivityResult.
         */
        private const val REQUEST_OPEN_CHAT_CREATION = 1
    }

    // Views
    private lateinit var adapter: InboxAdapter
    private lateinit var filterHeader: FilterHeader
    private lateinit var layoutManager: OverScrollLayoutManager

    // Fragment Arguments
    private val textToShare by bindOptionalArgument<String>(ARG_TEXT)
    /**
     * Null unless Builder.files was called; openChat then leaves the chat builder unchanged.
     */
    private val filesToShare by bindOptionalArgument<ArrayList<Uri>>(ARG_FILE_URIS)

    // State
    override val layoutResource: Int = R.layout.sharing_fragment

    /**
     * Built lazily on first access, so viewModelFactory must be set by then; the first access
     * happens in bindUserInputListeners.
     */
    private val viewModel: SharingViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(SharingViewModel::class.java)
    }

    private val list by bindView<RecyclerView>(R.id.items_list)
    private val loadingView by bindView<View>(R.id.beekeeper_loading)
    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val emptyState by bindView<Illustration>(R.id.empty_state_illustration)

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    /**
     * The order matters. initViews fills the lateinit adapter, filter header and layout manager
     * that the listeners use. Observers come last, so the first view state finds the views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        filterHeader = FilterHeader(requireContext())
        filterHeader.init(viewLifecycleOwner)

        layoutManager = OverScrollLayoutManager(requireContext())

        list.layoutManager = layoutManager
        adapter = InboxAdapter(colors, glide)
        list.adapter = adapter

        // The filter header is the adapter's header view, so it scrolls with the list rather than
        // staying fixed above it.
        adapter.headerView = filterHeader
        list.bindScrollToStartOnNewItem(viewLifecycleOwner, layoutManager, adapter)

        emptyState.setIconWithColor(R.drawable.illustration_inbox_empty_state, 4)
    }

    private fun bindUserInputListeners() {
        // A click passes the chat id to the view model. return@observe leaves only this lambda, so
        // long presses are ignored on this screen.
        adapter.userEvents.observe(viewLifecycleOwner) {
            when (it) {
                is InboxAdapter.UserEvent.InboxItemClicked -> viewModel.onInboxItemClicked(it.chatId)
                is InboxAdapter.UserEvent.InboxItemLongPressed -> {
                    return@observe
                }
            }
        }

        // Each filter header action maps one-to-one onto a view model call; the view model feeds
        // the result back through view state and UpdateFilterHeaderText events.
        filterHeader.userEvents.observe(viewLifecycleOwner) {
            when (it) {
                FilterHeader.UserEvent.OnFilterButtonClicked -> viewModel.onInboxFilterButtonClicked()
                is FilterHeader.UserEvent.OnFilterQueryChange -> viewModel.onFilterQueryChanged(it.query)
                FilterHeader.UserEvent.OnFilterCleared -> viewModel.onFilterCleared()
            }
        }

        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel)
    }

    /**
     * Public, so the containing screen can forward its floating action button; the call passes to
     * the view model unchanged.
     */
    fun onFloatingActionButtonClicked() {
        viewModel.onFloatingActionButtonClicked()
    }

    private fun subscribeObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, ::onViewStateUpdated)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Every update reapplies the whole state rather than a diff, so a missing or stale field is
     * overwritten each time.
     */
    private fun onViewStateUpdated(viewState: SharingViewState) {
        progressBar.isInProgress = viewState.progressBarVisible
        loadingView.setVisible(viewState.loadingSpinnerVisible)
        updateEmptyState(viewState.emptyState)
        adapter.items = viewState.inboxItems.data
        updateDialogState(viewState.dialog.data, viewModel)
        setFooterLoadingView(viewState.loadingMore.data)
        // find takes the first selected filter. If none is selected, the result is null and
        // updateFilters hides the filters.
        val activeFilter = viewState.filters.data.find { it.selected }
        updateFilters(activeFilter)
    }

    private fun updateEmptyState(viewState: PartialSharingViewState.EmptyState) {
        emptyState.setVisible(viewState.visible)
        emptyState.setTitle(viewState.title)
        emptyState.setSubtitle(viewState.subtitle)
    }

    private fun updateFilterHeaderText(text: String) {
        filterHeader.setFilterText(text)
    }

    private fun updateFilters(data: InboxFilter?) {
        if (data != null) {
            filterHeader.setActiveFilter(data.name.localize(requireContext()).toString())
        } else {
            filterHeader.hideFilters()
        }
    }

    private fun setFooterLoadingView(isLoading: Boolean) {
        adapter.setFooterLoadingIndicator(isLoading, layoutInflater, list, true)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Events not handled here fall through to BaseFragment's handling.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is SharingEvent.OpenChat -> openChat(event.chatId)
            is SharingEvent.OpenChatCreation -> openChatCreation()
            is SharingEvent.UpdateFilterHeaderText -> updateFilterHeaderText(event.text.orEmpty())
            else -> super.handleEvent(event)
        }
    }

    /**
     * Each let returns the builder itself when its argument is null. This keeps the chain intact,
     * so text only, files only, both or neither all reach startActivity.
     */
    private fun openChat(chatId: ChatId) {
        ChatActivity.IntentBuilder()
            .chatId(chatId)
            .let { builder -> textToShare?.let { builder.textToShare(it) } ?: builder }
            .let { builder -> filesToShare?.let { builder.filesToShare(it) } ?: builder }
            .startActivity(requireContext())
    }

    private fun openChatCreation() {
        // The flag is set before starting chat creation for a result. The new chat id then returns
        // to onActivityResult instead of being opened there.
        ChatCreationActivity.IntentBuilder()
            .preventOpeningChat(true)
            .startActivity(this, REQUEST_OPEN_CHAT_CREATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for this request code is handled here. A successful result
        // without a "chat_id" extra is dropped without notice.
        if (requestCode == REQUEST_OPEN_CHAT_CREATION && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("chat_id")?.let {
                viewModel.onChatCreated(ChatId.fromString(it))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both setters are optional. Calling one again replaces the earlier value under the same key.
     */
    class Builder : FragmentBuilder<SharingFragment> {

        private val arguments: Bundle = Bundle()

        fun text(text: String) = apply {
            arguments.putString(ARG_TEXT, text)
        }

        fun files(uris: List<Uri>) = apply {
            // The list is copied into an ArrayList because putParcelableArrayList takes only that
            // type.
            arguments.putParcelableArrayList(ARG_FILE_URIS, ArrayList(uris))
        }

        override fun build(): SharingFragment {
            return SharingFragment().apply {
                // The this@Builder label is needed because inside apply, a bare arguments would
                // name the fragment's own property.
                arguments = this@Builder.arguments
            }
        }
    }
}
