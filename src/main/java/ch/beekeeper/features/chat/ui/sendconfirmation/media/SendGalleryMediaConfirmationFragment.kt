/*
 * Shows a confirmation screen for gallery media about to be sent to a chat, with a large preview
 * of the active item, a horizontal strip of all picked items and a message bar for the caption.
 * Launch arguments (chat, media URIs, caption, reply target) are handed to the view model in
 * onCreate, after a media-access permission check when any URI has a file schema. User input from
 * the adapter, message bar, replying view, mention list and delete button is forwarded to the view
 * model. The view model's view state is rendered in one observer, and its one-off events open the
 * gallery, open app settings or replace the message text.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.media

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chat.models.RepliedMessage
import ch.beekeeper.features.chat.ui.chat.views.MentionSuggestionsView
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chat.views.ReplyingView
import ch.beekeeper.features.chat.ui.sendconfirmation.media.adapters.GalleryMedia
import ch.beekeeper.features.chat.ui.sendconfirmation.media.events.SendGalleryMediaConfirmationEvent
import ch.beekeeper.features.chat.ui.sendconfirmation.media.models.MediaPreviewData
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewmodels.SendGalleryMediaConfirmationViewModel
import ch.beekeeper.features.chat.ui.sendconfirmation.media.viewstate.PartialSendMediaConfirmationViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.ErrorBarView
import ch.beekeeper.sdk.ui.customviews.GlideImageView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.VideoPlayButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateAndScaleKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.addTranslateKeyboardAnimationCallback
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.enableFluidKeyboardAnimations
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import kotlin.reflect.KProperty
import kotterknife.bindView

class SendGalleryMediaConfirmationFragment : BaseFragment() {

    /**
     * Argument keys are shared by the argument delegates below and by Builder, so renaming one
     * side alone leaves the fragment reading a missing argument.
     */
    companion object {
        private const val ARG_CHAT_ID = "chat_id"
        private const val ARG_MEDIA_URLS = "media_urls"
        private const val ARG_CAPTION = "caption"
        private const val ARG_REPLY_STANZA_ID = "reply_stanza_id"
        private const val REPLYING_VIEW_ANIMATION_SPEED_FACTOR = 2f
        private const val CENTER_GRAVITY_TRANSLATE_DIVISION_FACTOR = 2f
    }

    /**
     * The chat id travels through the Bundle as a string, because Builder stores
     * chatId.toString(), and is parsed back on first access by the lazy property that follows.
     */
    private val chatIdString: String by bindArgument(ARG_CHAT_ID)
    private val chatId: ChatId by lazy { ChatId.fromString(chatIdString) }
    /**
     * Declared as ArrayList because Builder stores the URIs with putParcelableArrayList, which
     * takes an ArrayList.
     */
    private val mediaUrls: ArrayList<Uri> by bindArgument(ARG_MEDIA_URLS)
    /**
     * Caption and reply stanza id are optional arguments, so a Builder given null leaves these
     * null rather than failing.
     */
    private val caption: String? by bindOptionalArgument(ARG_CAPTION)
    private val replyStanzaId: String? by bindOptionalArgument(ARG_REPLY_STANZA_ID)

    override val layoutResource: Int = R.layout.send_media_confirmation_fragment

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: NPALinearLayoutManager

    private val rootLayout: ViewGroup by bindView(R.id.root_layout)
    private val mediaPreview: GlideImageView by bindView(R.id.media_preview)
    private val playButton: VideoPlayButton by bindView(R.id.play_button)
    private val previewLoadingView: View by bindView(R.id.preview_loading)
    private val deleteButton: CircularButton by bindView(R.id.delete_button)
    private val mediaList: RecyclerView by bindView(R.id.media_list)
    private val messageBar: MessageBarView by bindView(R.id.message_bar)
    private val errorContainer: View by bindView(R.id.error_preview_container)
    private val errorMediaPreviewWrapper by bindView<ViewGroup>(R.id.error_media_preview_wrapper)
    private val errorMediaPreview by bindView<GlideImageView>(R.id.error_media_preview)
    private val errorMediaFileName by bindView<TextView>(R.id.error_media_file_name)
    private val errorTitle by bindView<TextView>(R.id.error_title)
    private val errorDescription by bindView<TextView>(R.id.error_description)
    private val errorRemoveMediaButton by bindView<ThemedButton>(R.id.error_remove_media_button)
    private val mediaListErrorView: ErrorBarView by bindView(R.id.media_list_error_view)
    private val messageErrorView: ErrorBarView by bindView(R.id.message_error_view)
    private val replyingView: ReplyingView by bindView(R.id.replying_view)
    private val mentionSuggestionsView: MentionSuggestionsView by bindView(R.id.mention_list_view)

    private val divider: View by bindView(R.id.divider)

    /**
     * Assigned in initViews, which onViewCreated runs before bindUserInputListeners and
     * subscribeObservers, because both of those read the adapter.
     */
    private lateinit var adapter: GalleryMedia

    // Resolved lazily through the injected view model factory
    private val viewModel: SendGalleryMediaConfirmationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[SendGalleryMediaConfirmationViewModel::class.java]
    }
    /**
     * Created in onCreate and read null-safely in openGallery, so a gallery request before
     * onCreate does nothing.
     */
    private var galleryPicker: GalleryPicker? = null

    /**
     * Created with the fragment itself; every status it reports is routed to
     * handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    /**
     * Pending asks the system for media access, Granted hands the arguments to the view model
     * through init(), and both Denied and PermanentlyDenied only make the view model show its
     * permanently-denied message.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestMediaAccessPermission()
            is PermissionStatus.Granted -> init()
            is PermissionStatus.PermanentlyDenied,
            PermissionStatus.Denied -> viewModel.showPermanentlyDeniedPermissionMessage()
        }
    }

    /**
     * Fills the injected members such as viewModelFactory, which the lazy viewModel delegate needs
     * on first access.
     */
    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        galleryPicker = GalleryPicker(this) { uris ->
            viewModel.onImagesPicked(uris)
        }
        viewModel.initialize(chatId, mediaUrls, caption, replyStanzaId)

        // URIs with a file schema need media-access permission before they can be used, so the
        // permission flow decides when init() runs. Any other URIs let init() run at once.
        // Example: a single content URI skips the permission request.
        if (mediaUrls.any { FileUtils.hasFileSchema(it) }) {
            permissionManager.handleMediaAccessPermission(this)
        } else {
            init()
        }
    }

    /**
     * Repeats the argument hand-off with named parameters; it is the entry point that the Granted
     * permission status calls.
     */
    private fun init() {
        viewModel.initialize(
            chatId = chatId,
            mediaUrls = mediaUrls,
            caption = caption,
            replyStanzaId = replyStanzaId
        )
    }

    /**
     * Order matters: initViews assigns adapter and layoutManager, which the listener and observer
     * setup read right after.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        bindUserInputListeners()
        subscribeObservers()
        enableKeyboardAnimations()
    }

    private fun enableKeyboardAnimations() {
        // Falls back to false when the fragment has no activity, so the keyboard callbacks still
        // get a definite value.
        val transparentStatusBar = activity?.hasTransparentStatusBar ?: false
        enableFluidKeyboardAnimations(transparentStatusBar)
        divider.addTranslateKeyboardAnimationCallback(transparentStatusBar)
        mentionSuggestionsView.addTranslateKeyboardAnimationCallback(transparentStatusBar)
        replyingView.addTranslateKeyboardAnimationCallback(transparentStatusBar)
        messageBar.addTranslateKeyboardAnimationCallback(transparentStatusBar)
        mediaList.addTranslateKeyboardAnimationCallback(transparentStatusBar)
        // Only the play button receives CENTER_GRAVITY_TRANSLATE_DIVISION_FACTOR (2f). The
        // preview, its loading view and the error container get the translate-and-scale variant
        // instead of the plain translate callback.
        playButton.addTranslateKeyboardAnimationCallback(
            transparentStatusBar,
            CENTER_GRAVITY_TRANSLATE_DIVISION_FACTOR
        )
        errorContainer.addTranslateAndScaleKeyboardAnimationCallback(transparentStatusBar)
        mediaPreview.addTranslateAndScaleKeyboardAnimationCallback(transparentStatusBar)
        previewLoadingView.addTranslateAndScaleKeyboardAnimationCallback(transparentStatusBar)
    }

    private fun initViews() {
        // Horizontal orientation makes the media list a single scrolling row of thumbnails.
        layoutManager = NPALinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        mediaList.layoutManager = layoutManager

        adapter = GalleryMedia(colors, glide)
        mediaList.adapter = adapter

        // The message bar's length filter is removed and the rich-text composer is kept from
        // closing on this screen.
        messageBar.removeLengthFilter()
        messageBar.preventClosingRtfComposer()
        playButton.useRoundedIcon = true
        // Each padding is given in dp and converted to pixels for the current display density.
        playButton.setIconPadding(
            ViewUtils.convertDpToPixels(requireContext(), 19),
            ViewUtils.convertDpToPixels(requireContext(), 18),
            ViewUtils.convertDpToPixels(requireContext(), 17),
            ViewUtils.convertDpToPixels(requireContext(), 18),
        )
        viewDestroyer.own(messageBar)
        mediaPreview.hasPlaceholder = false
        mediaPreview.crossFadeOnEachReload = true
        // Tapping the play button or the preview sends the same call to the view model.
        playButton.setThrottledOnClickListener { viewModel.onMediaPreviewClicked() }
        mediaPreview.setThrottledOnClickListener { viewModel.onMediaPreviewClicked() }
        errorMediaPreview.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun bindUserInputListeners() {
        // Every subscription here uses viewLifecycleOwner, so it ends when the view is destroyed
        // and is set up again after the view is recreated.
        with(adapter.userEvents) {
            observe(viewLifecycleOwner) { event ->
                if (event is GalleryMedia.UserEvent.GalleryMediaClicked) {
                    viewModel.onAdapterMediaClicked(event.uri)
                }
            }
        }
        with(messageBar.userEvents) {
            observe(viewLifecycleOwner) { event ->
                when (event) {
                    is MessageBarView.UserEvent.SendButtonClicked -> viewModel.onSendButtonClicked()
                    is MessageBarView.UserEvent.MessageTextChanged -> {
                        viewModel.onMessageTextChanged(event.text)
                    }

                    is MessageBarView.UserEvent.SelectionRangeChanged -> {
                        viewModel.onSelectionRangeChanged(event.range)
                    }

                    is MessageBarView.UserEvent.SelectAttachmentButtonClicked -> {
                        viewModel.onSelectAttachmentButtonClicked()
                    }

                    is MessageBarView.UserEvent.GalleryMediaPicked -> {
                        // A single picked URI is wrapped in a list so that it reaches the same
                        // view model entry point as the GalleryPicker callback.
                        viewModel.onImagesPicked(listOf(event.uri))
                    }

                    is MessageBarView.UserEvent.AddHyperlink -> {
                        viewModel.onAddHyperlink(event.link, event.range)
                    }

                    is MessageBarView.UserEvent.PreviewHyperlink -> {
                        viewModel.onPreviewLink(event.link, event.range)
                    }

                    is MessageBarView.UserEvent.CloseHyperlink -> viewModel.discardLinkEdit()

                    is MessageBarView.UserEvent.StartComposingMessage -> {
                        // Starting to compose discards any pending link edit, the same as closing
                        // the hyperlink editor.
                        viewModel.discardLinkEdit()
                    }

                    else -> {}
                }
            }
        }

        with(replyingView.userEvents) {
            observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ReplyingView.UserEvent.ReplyDismissed -> viewModel.onReplyDismissed()
                    else -> {}
                }
            }
        }

        with(mentionSuggestionsView.userEvents) {
            observe(viewLifecycleOwner) { event ->
                when (event) {
                    is MentionSuggestionsView.UserEvent.UserSuggestionSelected -> {
                        // The suggestion is destructured into its JID and a localizable name, and
                        // the name is resolved to a plain string with the current context before
                        // it reaches the view model.
                        val (userJid, newUserName) = event.userSuggestion
                        viewModel.onMentionSuggestionSelected(
                            userJid,
                            newUserName.localize(requireContext()).toString(),
                        )
                    }

                    else -> {}
                }
            }
        }
        // Pagination of mention suggestions is driven by the view model's listener, which is bound
        // to the view lifecycle like the event observers.
        mentionSuggestionsView.bindEndlessScrolling(
            viewLifecycleOwner,
            viewModel.mentionSuggestionPaginationListener
        )

        deleteButton.setThrottledOnClickListener {
            viewModel.onDeleteButtonClicked()
        }
    }

    private fun subscribeObservers() {
        // Each emission re-renders every part of the screen from the full state, so the render
        // calls below must tolerate being repeated with unchanged values.
        viewModel.viewState.observe(viewLifecycleOwner) { viewstate ->
            setTitle(viewstate.toolbar.title)
            updateMediaPreviewList(viewstate.mediaPreviews.visible, viewstate.mediaPreviews.data)
            adapter.items = viewstate.mediaPreviews.data
            updateActivePreview(viewstate.activePreview)
            updateErrorLabel(mediaListErrorView, viewstate.mediaListErrorState.error)
            updateErrorLabel(messageErrorView, viewstate.messageErrorState.error)
            messageBar.setSendButtonState(viewstate.sendButtonState)
            messageBar.setMessageBarState(viewstate.messageBarViewState.data)
            setReplyingState(viewstate.replying.repliedMessage)
            updateMentionSuggestions(viewstate.mentionsSuggestions)
            // The view model is passed along with the dialog data, apparently so that dialog
            // actions can reach it.
            updateDialogState(viewstate.dialog.data, viewModel)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * A non-null message is bound before the visibility change, so the view shows current content
     * when it appears.
     */
    private fun setReplyingState(repliedMessage: RepliedMessage?) {
        if (repliedMessage != null) {
            replyingView.setRepliedMessage(repliedMessage, glide)
        }

        val isReplyingViewVisible = replyingView.visible
        val hasReplyingMessage = repliedMessage != null
        // Only a visible view losing its message is collapsed with an animation at
        // REPLYING_VIEW_ANIMATION_SPEED_FACTOR. Every other case sets visibility directly.
        // Example: visible with null gives collapse, hidden with null stays hidden, and any
        // message makes it visible.
        if (isReplyingViewVisible && !hasReplyingMessage) {
            AnimationUtils.collapseVertically(
                replyingView,
                replyingView.measuredHeight,
                REPLYING_VIEW_ANIMATION_SPEED_FACTOR,
            )
        } else {
            replyingView.visible = hasReplyingMessage
        }
        // The divider is hidden while a reply is shown and shown otherwise.
        divider.visible = !hasReplyingMessage
    }

    private fun updateMentionSuggestions(
        mentionsSuggestions: PartialSendMediaConfirmationViewState.MentionsSuggestions,
    ) {
        mentionSuggestionsView.setUserSuggestions(mentionsSuggestions.suggestions)
        mentionSuggestionsView.updateLoadingState(
            isLoadingItems = mentionsSuggestions.isLoadingItems,
            isLoadingMoreItems = mentionsSuggestions.isLoadingMoreItems,
        )
    }

    /**
     * The URI loads into either the main preview or the error preview, and the other one is
     * cleared. This way a stale image never remains in the view that is not in use.
     */
    private fun updateActivePreview(activePreview: PartialSendMediaConfirmationViewState.ActivePreview) {
        previewLoadingView.visible = activePreview.isLoading
        val hasError = activePreview.error != null

        if (hasError) {
            mediaPreview.clear(glide)
            errorMediaPreview.loadUri(activePreview.uri, glide)
        } else {
            mediaPreview.loadUri(activePreview.uri, glide)
            errorMediaPreview.clear(glide)
        }

        // The play button appears only for a video that has finished loading, for example isVideo
        // true and isLoading false.
        playButton.visible = activePreview.isVideo && !activePreview.isLoading
        errorMediaPreviewWrapper.visible = activePreview.uri != null
        // Each error text falls back to an empty string when there is no error, and the button
        // label falls back to the remove string.
        errorMediaFileName.text = activePreview.error?.fileName ?: ""
        errorTitle.text = activePreview.error?.title?.localize(requireContext()) ?: ""
        errorDescription.text = activePreview.error?.description?.localize(requireContext()) ?: ""
        errorRemoveMediaButton.text =
            activePreview.error?.button?.localize(requireContext())
                ?: getString(R.string.btn_remove)
        // The listener is rebound on every render and captures this state's error. When the error
        // carries no onButtonClick, or there is no error, the click deletes the active media.
        errorRemoveMediaButton.setThrottledOnClickListener {
            activePreview.error?.onButtonClick?.invoke()
                ?: viewModel.onDeleteButtonClicked()
        }
        errorContainer.visible = hasError
    }

    private fun updateErrorLabel(errorView: ErrorBarView, errorLabel: Localizable?) {
        // The delayed transition must start before setError so that the resulting change slides in
        // from the top. It is limited to this error view alone.
        TransitionManager.beginDelayedTransition(
            rootLayout,
            Slide(Gravity.TOP).apply {
                addTarget(errorView)
            }
        )
        errorView.setError(errorLabel)
    }

    private fun updateMediaPreviewList(visible: Boolean, mediaPreviews: List<MediaPreviewData>) {
        mediaList.visible = visible
        // The adapter's items are replaced with the full list on each call.
        adapter.items = mediaPreviews
    }

    private fun openGallery() {
        // A feature flag decides whether videos can be picked or only images.
        if (featureFlags.canSendVideosInChats()) {
            galleryPicker?.pick(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        } else {
            galleryPicker?.pick(ActivityResultContracts.PickVisualMedia.ImageOnly)
        }
    }

    /**
     * Only three event types are handled here; every other event goes to the base fragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is SendGalleryMediaConfirmationEvent.SetMessageText -> {
                messageBar.setMessageText(event.text, event.cursorPosition)
            }

            is SendGalleryMediaConfirmationEvent.OpenGallery -> {
                openGallery()
            }

            is SendGalleryMediaConfirmationEvent.OpenAppSettings -> {
                requireActivity().openAppSettings()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun showSnackbar(message: CharSequence, icon: Int?) {
        // The snackbar is anchored to the media preview.
        SnackbarUtil.show(mediaPreview, message, icon = icon)
    }

    class Builder(
        chatId: ChatId,
        mediaUrls: List<Uri>,
        caption: String?,
        replyStanzaId: String?,
    ) : FragmentBuilder<SendGalleryMediaConfirmationFragment> {
        /**
         * The Bundle is built once per Builder, with keys matching the companion constants. The
         * URI list is copied into an ArrayList for putParcelableArrayList.
         */
        private val arguments = Bundle().apply {
            putString(ARG_CHAT_ID, chatId.toString())
            putParcelableArrayList(ARG_MEDIA_URLS, ArrayList(mediaUrls))
            putString(ARG_CAPTION, caption)
            putString(ARG_REPLY_STANZA_ID, replyStanzaId)
        }

        /**
         * Each call creates a new fragment and assigns it this Builder's arguments Bundle.
         */
        override fun build(): SendGalleryMediaConfirmationFragment {
            return SendGalleryMediaConfirmationFragment().also { fragment ->
                fragment.arguments = arguments
            }
        }
    }
}
