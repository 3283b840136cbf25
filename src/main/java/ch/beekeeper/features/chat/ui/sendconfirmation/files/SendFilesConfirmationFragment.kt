/*
 * Shows the files chosen for sending into a chat as a preview list, with a message bar for the
 * accompanying text, a reply banner and mention suggestions. Arguments go into a Bundle through
 * Builder, are read back by the bound properties and handed to the view model in onCreate. In
 * onViewCreated the fragment wires its views, forwards user events from the adapter, message bar
 * and replying view to the view model, and re-renders from every view state it emits. One-off view
 * model events return through handleEvent, and a file picker result comes back through
 * onActivityResult into the same onFilesPicked path that gallery picks use.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.views.MentionSuggestionsView
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters.FilePreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.files.events.SendFilesConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewmodels.SendFilesConfirmationViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.files.viewstate.PartialSendFilesConfirmationViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import kotlin.reflect.KProperty
import kotterknife.bindView

class SendFilesConfirmationFragment : BaseFragment() {

    /**
     * Stored as a plain String because Builder writes chatId.toString(); chatId below parses it
     * back.
     */
    private val chatIdString by bindArgument<String>(ARG_CHAT_ID)
    /**
     * Lazy, so the string is parsed once, on first use, which is the initialize call in onCreate.
     */
    private val chatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Required argument; Builder copies the caller's list into an ArrayList because
     * putParcelableArrayList needs one.
     */
    private val fileUrls by bindArgument<ArrayList<Uri>>(ARG_FILE_URLS)
    /**
     * Optional arguments; Builder always puts these keys, so a null caption or reply id arrives as
     * null.
     */
    private val caption by bindOptionalArgument<String>(ARG_CAPTION)
    private val replyStanzaId by bindOptionalArgument<String>(ARG_REPLY_STANZA_ID)

    /**
     * Assigned in initViews; reading either field before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: NPALinearLayoutManager
    private lateinit var adapter: FilePreviewAdapter

    /**
     * kotterknife views are looked up on first access, so they can only be used once the
     * fragment's view exists.
     */
    private val rootLayout by bindView<View>(R.id.root_layout)
    private val fileList by bindView<RecyclerView>(R.id.files_list)
    private val messageBar by bindView<MessageBarView>(R.id.message_bar)
    private val fileListErrorView by bindView<ErrorBarView>(R.id.file_list_error_view)
    private val messageErrorView by bindView<ErrorBarView>(R.id.message_error_view)
    private val replyingView by bindView<ReplyingView>(R.id.replying_view)
    private val mentionSuggestionsView by bindView<MentionSuggestionsView>(R.id.mention_list_view)

    override val layoutResource = R.layout.send_files_confirmation_fragment

    // Resolved lazily through the injected view model factory
    private val viewModel: SendFilesConfirmationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(SendFilesConfirmationViewModel::class.java)
    }

    /**
     * requireContext throws if the fragment is not attached when this runs.
     */
    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a configuration change ViewModelProvider returns the same view model instance, so
        // initialize can be called on it again with the same arguments.
        viewModel.initialize(chatId, fileUrls, caption, replyStanzaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews must run first: bindUserInputListeners reads the lateinit adapter that it
        // assigns.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
        enableKeyboardAnimations()
    }

    //region Private methods
    private fun enableKeyboardAnimations() {
        // Both calls get the same flag; a null activity counts as false.
        enableFluidKeyboardAnimations(activity?.hasTransparentStatusBar == true)
        rootLayout.addTranslateKeyboardAnimationCallback(activity?.hasTransparentStatusBar == true)
    }

    private fun initViews() {
        layoutManager = NPALinearLayoutManager(requireContext())
        adapter = FilePreviewAdapter()
        with(fileList) {
            // Inside with(fileList) the bare names would refer to RecyclerView's own properties,
            // so the labelled this picks the fragment's fields.
            adapter = this@SendFilesConfirmationFragment.adapter
            layoutManager = this@SendFilesConfirmationFragment.layoutManager
        }
        // Anchors the preview list's content to the bottom of the RecyclerView.
        layoutManager.stackFromEnd = true

        with(messageBar) {
            removeLengthFilter()
            preventClosingRtfComposer()
        }

        with(mentionSuggestionsView) {
            // Only a selected suggestion is forwarded; its name is localized with the current
            // context into a String before it reaches the view model.
            userEvents.observe(viewLifecycleOwner) { event ->
                when(event) {
                    is MentionSuggestionsView.UserEvent.UserSuggestionSelected -> {
                        val (userId, name) = event.userSuggestion
                        viewModel.onMentionSuggestionSelected(userId, name.localize(requireContext()).toString())
                    }
                    else -> {
                        // Ignore other types
                    }
                }
            }
            // Ties the view model's pagination listener to the suggestion list for the lifetime of
            // the view.
            bindEndlessScrolling(viewLifecycleOwner, viewModel.mentionSuggestionPaginationListener)
        }

        viewDestroyer.own(messageBar)
    }

    private fun bindUserInputListeners() {
        // The adapter's only handled event is a delete click, which passes the preview's Uri to
        // the view model.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is FilePreviewAdapter.UserEvent.DeleteButtonClicked -> viewModel.onFileDeleteButtonClicked(event.uri)
                else -> Unit // Ignore
            }
        }
        messageBar.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MessageBarView.UserEvent.SendButtonClicked -> viewModel
                    .onSendButtonClicked()
                is MessageBarView.UserEvent.MessageTextChanged -> viewModel
                    .onMessageTextChanged(event.text)
                is MessageBarView.UserEvent.SelectionRangeChanged -> viewModel
                    .onSelectionRangeChanged(event.range)
                is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> viewModel
                    .onSelectAttachmentButtonClicked()
                is MessageBarView.UserEvent.GalleryMediaPicked -> viewModel
                    .onFilesPicked(listOf(event.uri))
                is MessageBarView.UserEvent.AddHyperlink -> viewModel
                    .onAddHyperlink(event.link, event.range)
                is MessageBarView.UserEvent.PreviewHyperlink -> viewModel
                    .onPreviewLink(event.link, event.range)
                is MessageBarView.UserEvent.CloseHyperlink -> viewModel.discardLinkEdit()
                is MessageBarView.UserEvent.StartComposingMessage -> viewModel.discardLinkEdit()
                else -> Unit // Ignore
            }
        }
        // Used as a statement, so events other than ReplyDismissed are silently dropped.
        replyingView.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ReplyingView.UserEvent.ReplyDismissed -> viewModel.onReplyDismissed()
            }
        }
    }

    private fun subscribeObservers() {
        // Each emission re-renders every section from the full state; the adapter's items are
        // replaced as a whole.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            setTitle(viewState.toolbar.title)
            adapter.items = viewState.filePreviews.data
            fileListErrorView.setError(viewState.fileListErrorLabel.error)
            messageErrorView.setError(viewState.messageErrorLabel.error)
            messageBar.setSendButtonState(viewState.sendButtonState)
            messageBar.setMessageBarState(viewState.messageBarViewState.data)
            setReplyingState(viewState.replying.repliedMessage)
            updateMentionSuggestions(viewState.mentionsSuggestions)
            updateDialogState(viewState.dialog.data, viewModel)
        }
        // One-off events go through handleEvent rather than the view state.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun setReplyingState(repliedMessage: RepliedMessage?) {
        // The banner is filled only when there is a message; a null leaves its old content in
        // place while it collapses.
        if (repliedMessage != null) {
            replyingView.setRepliedMessage(repliedMessage, glide)
        }

        val showReplyingView = repliedMessage != null
        // Example: banner visible and repliedMessage null collapses it with an animation from its
        // measured height; banner hidden and null just sets visible to false; non-null sets it
        // visible.
        if (replyingView.visible && !showReplyingView) {
            AnimationUtils.collapseVertically(replyingView, replyingView.measuredHeight, REPLYING_VIEW_ANIMATION_SPEED_FACTOR)
        } else {
            replyingView.visible = showReplyingView
        }
    }

    private fun updateMentionSuggestions(mentionsSuggestions: PartialSendFilesConfirmationViewState.MentionsSuggestions) {
        mentionSuggestionsView.setUserSuggestions(mentionsSuggestions.suggestions)
        mentionSuggestionsView.updateLoadingState(mentionsSuggestions.isLoadingItems, mentionsSuggestions.isLoadingMoreItems)
    }

    private fun openFilePicker() {
        // Storage only, no camera, multiple selection allowed; the result returns to
        // onActivityResult under REQUEST_FILE_PICKER.
        FilePickerIntent.Builder(requireContext())
            .title(R.string.title_select_file)
            .includeCamera(false)
            .includeStorage(true)
            .files()
            .multiple(true)
            .build()
            .startActivity(fragment = this, requestCode = REQUEST_FILE_PICKER)
    }
    //endregion

    //region Base fragment
    override fun handleEvent(event: BaseActivityEvent) = when (event) {
        is SendFilesConfirmationEvent.SetMessageText -> messageBar
            .setMessageText(event.text, event.cursorPosition)
        is SendFilesConfirmationEvent.OpenFilePicker -> openFilePicker()
        else -> super.handleEvent(event)
    }

    /**
     * Any event not matched in handleEvent falls back to the base fragment.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when {
            // Only an OK result for this request code is handled; a cancelled pick or another
            // request code does nothing here.
            requestCode == REQUEST_FILE_PICKER && resultCode == Activity.RESULT_OK -> {
                // The parser turns the result intent into a list of Uris, which the view model
                // then adds through onFilesPicked.
                val fileUris = FilePickerIntent.Parser().getFiles(requireContext(), intent)
                viewModel.onFilesPicked(fileUris)
            }
        }
    }
    //endregion

    //region Builder
    class Builder(chatId: ChatId, fileUrls: List<Uri>, caption: String?, replyStanzaId: String?) : FragmentBuilder<SendFilesConfirmationFragment> {

        /**
         * Filled once in init; each build call attaches this same Bundle instance to the new
         * fragment.
         */
        private val arguments = Bundle()

        init {
            arguments.apply {
                putString(ARG_CHAT_ID, chatId.toString())
                // Copies the list into a new ArrayList, so a List that is not an ArrayList can
                // still be stored.
                putParcelableArrayList(ARG_FILE_URLS, ArrayList(fileUrls))
                putString(ARG_CAPTION, caption)
                putString(ARG_REPLY_STANZA_ID, replyStanzaId)
            }
        }

        override fun build() = SendFilesConfirmationFragment().apply {
            arguments = this@Builder.arguments
        }
    }
    //endregion

    companion object {
        /**
         * These keys must match between Builder's puts and the bindArgument reads at the top of
         * the fragment.
         */
        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_FILE_URLS = "file_urls"
        private const val ARG_CAPTION = "caption"
        private const val ARG_REPLY_STANZA_ID = "reply_stanza_id"

        /**
         * Lets onActivityResult recognise results from openFilePicker.
         */
        private const val REQUEST_FILE_PICKER = 1

        /**
         * Passed to collapseVertically when the reply banner is dismissed.
         */
        private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2.0f
    }
}
