/*
 * Runs the post editor screen as a fragment that draws state from PostEditorViewModel and passes
 * every user action back to it. Arguments set by the nested Builder go to viewModel.initialize in
 * onCreate. In onViewCreated the views are wired in a set order: adapters are created, then
 * listened to, then rendering starts. Each view-state emission is written into a Compose state
 * field, which the streams ComposeView reads, and is also pushed into the classic views by hand.
 * One-off view-model events for the keyboard, camera permission, gallery and stream selector are
 * handled in handleEvent, and their results come back through onActivityResult, a fragment result
 * listener, the gallery callback and the permission callback, each ending in a view-model call.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor

import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectedStreamResult
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.adapters.LabelSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.BaseAutoCompleteTextView
import ch.beekeeper.sdk.ui.customviews.LabelEditText
import ch.beekeeper.sdk.ui.customviews.LabelsView
import ch.beekeeper.sdk.ui.customviews.PollView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.posttomultiple.SelectMultipleStreamsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.adapters.ThumbnailPreviewAdapter
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.events.PostEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.toStreams
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.views.PostChips
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.views.PostStreamsComponent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PartialPostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState.EditTextType
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.theme.compose.BeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.RemoveFormattingTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotterknife.bindView

/**
 * Implements WithDialog so that dialog outcomes come back through onDialogCancelled and
 * onDialogEvent, including the app-settings dialog shown after a permanent camera denial.
 */
class PostEditorFragment : BaseFragment(), WithDialog {

    /**
     * Collects the fragment arguments. A null postId is stored as 0, the same default the postId
     * delegate uses, so the view model gets 0 in both cases.
     */
    class Builder(streamId: Int, postId: Int? = null) : FragmentBuilder<PostEditorFragment> {

        private val arguments = Bundle().apply {
            putInt(ARG_STREAM_ID, streamId)
            putInt(ARG_POST_ID, postId ?: 0)
        }

        /**
         * Returns the builder itself through apply, so text and files can be chained before build.
         */
        fun text(text: String?) = apply {
            arguments.putString(ARG_TEXT, text)
        }

        /**
         * Copies the list into a new ArrayList because Bundle stores parcelable lists only as
         * ArrayList. Later changes to the caller's list do not reach the arguments.
         */
        fun files(files: List<Uri>) = apply {
            arguments.putParcelableArrayList(ARG_FILE_URIS, ArrayList(files))
        }

        /**
         * The fragment is given the builder's own Bundle instance, not a copy of it.
         */
        override fun build() = PostEditorFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }

    /**
     * These delegates read the Bundle filled by Builder. postId falls back to 0 when absent, and
     * the two optional values carry shared content that onCreate hands to initialize.
     */
    private val streamId by bindArgument<Int>(ARG_STREAM_ID)
    private val postId by bindArgument(ARG_POST_ID, 0)
    private val sharedText by bindOptionalArgument<String>(ARG_TEXT)
    private val sharedFileUris by bindOptionalArgument<ArrayList<Uri>>(ARG_FILE_URIS)

    @Inject
    lateinit var profileService: ProfileServiceProvider

    /**
     * Built through viewModelFactory on first access and scoped to this fragment. The initialize
     * call in onCreate and all later view callbacks therefore talk to the same instance.
     */
    internal val viewModel: PostEditorViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PostEditorViewModel::class.java)
    }

    override val layoutResource = R.layout.stream_post_editor_fragment

    /**
     * Lazy, so profileService and glide are only read when initViews first sets this adapter on
     * the text fields.
     */
    private val streamMentionSuggestionAdapter
        by lazy { StreamMentionSuggestionAdapter(requireContext(), glide, profileService) }

    private val labelAdapter by lazy { EditableLabelAdapter(requireContext()) }
    /**
     * The suggestion adapter receives labelAdapter, so reading it also creates labelAdapter, and
     * both work on the same label list.
     */
    private val labelSuggestionAdapter by lazy {
        LabelSuggestionAdapter(requireContext(), streamId, labelAdapter)
    }

    /**
     * Resolved by id from the fragment's view when accessed, so these can only be used while that
     * view exists.
     */
    private val editTitle by bindView<StreamMentionEditText>(R.id.beekeeper_stream_addpost_title)
    private val editText by bindView<StreamMentionEditText>(R.id.beekeeper_stream_addpost_text)
    private val addLabelButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addlabel)
    private val addMentionButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_adduser)
    private val takePictureButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_takepicture)
    private val addPhotoButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addpicture_from_gallery)
    private val addPollButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_addpoll)
    private val addStreamsButton by bindView<ImageButton>(R.id.beekeeper_stream_addpost_add_streams)
    private val pollPreviewContainer by bindView<View>(R.id.beekekeeper_stream_addpost_poll_preview_container)
    private val pollPreview by bindView<PollView>(R.id.beekekeeper_stream_addpost_poll_preview)
    private val labelInput by bindView<LabelEditText>(R.id.beekeeper_stream_label_input)
    private val labels by bindView<LabelsView>(R.id.beekeeper_stream_addpost_labels)
    private val thumbnailsList by bindView<RecyclerView>(R.id.beekeeper_stream_addpost_thumbnails)
    private val waitingForApprovalBarView by bindView<View>(R.id.waiting_for_approval_bar_view)
    private val streamsView by bindView<ComposeView>(R.id.beekeeper_streams_view)

    /**
     * Lazy because the color and dimension lookups need a context, which is not available at
     * construction.
     */
    private val defaultButtonColor by lazy { color(R.color.action_button) }
    private val horizontalLabelSpacing by lazy { dimen(R.dimen.label_spacing_horizontal) }
    private val verticalLabelSpacing by lazy { dimen(R.dimen.label_spacing_vertical) }
    /**
     * Created at fragment construction with handlePermissionStatus as the callback that receives
     * every permission result.
     */
    private val permissionManager = PermissionManager(this, onPermissionResult = ::handlePermissionStatus)
    /**
     * Remembers which camera mode was asked for while the permission request is in flight. It is
     * set in requestPermissionAndOpenCamera and read back in handlePermissionStatus.
     */
    private var requestForVideo = false
    /**
     * Compose-observable copy of the latest view state. Assigning it in subscribeObservers
     * recomposes the streams ComposeView, while the other views are updated by hand in the same
     * callback.
     */
    private var viewState by mutableStateOf(PostEditorViewState())
    /**
     * Created in onCreate; its callback sends the picked media to the same addMedia entry point
     * used for images coming from the text fields.
     */
    private var galleryPicker: GalleryPicker? = null
    /**
     * Assigned in initViews. It must exist before bindUserInputListeners subscribes to its click
     * events and before handleEvent recalculates progress.
     */
    private lateinit var thumbnailPreviewAdapter: ThumbnailPreviewAdapter
    private lateinit var thumbnailPreviewLayoutManager: NPALinearLayoutManager

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker is created here, before initialize, so it exists before any view-model event
        // can ask for the gallery.
        galleryPicker = GalleryPicker(this) { viewModel.addMedia(it) }
        viewModel.initialize(postId, streamId, sharedText, sharedFileUris)
        // Listens under the key "SelectMultipleStreamsFragment". A missing "selectedStreams" list
        // becomes an empty list, so onStreamsSelected is still called with no streams.
        setFragmentResultListener("SelectMultipleStreamsFragment") { _, result ->
            val streams = result.getParcelableArrayList<SelectedStreamResult>("selectedStreams")
                ?.toStreams()
                .orEmpty()

            viewModel.onStreamsSelected(streams)
        }
    }

    /**
     * Order matters here. initViews creates and attaches the adapters, bindUserInputListeners then
     * subscribes to them, and subscribeObservers comes last so rendering starts only once every
     * view and adapter is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableHardwareAccelerationForAndroid8()
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    /**
     * Start and stop are forwarded to the view model so it can tie its own work to the fragment
     * being visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    private fun initViews() {
        editTitle.setAdapter(streamMentionSuggestionAdapter)
        // A threshold of 1 asks for mention suggestions from the first typed character onward.
        editTitle.threshold = MIN_CHARACTERS_FOR_SUGGESTION

        editText.setAdapter(streamMentionSuggestionAdapter)
        editText.threshold = MIN_CHARACTERS_FOR_SUGGESTION

        // labelInput becomes the tail view of the labels layout and is stretched to fill the rest
        // of its row, so new labels are typed inline after the existing ones.
        labels.adapter = labelAdapter
        labels.paddingHorizontal = horizontalLabelSpacing
        labels.paddingVertical = verticalLabelSpacing
        labelInput.setAdapter(labelSuggestionAdapter)
        labelInput.labelAdapter = labelAdapter
        labels.tailView = labelInput
        labels.stretchTailView = true

        // Horizontal orientation keeps the media thumbnails in one sideways-scrolling row.
        thumbnailPreviewLayoutManager = NPALinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        thumbnailsList.layoutManager = thumbnailPreviewLayoutManager
        thumbnailPreviewAdapter = ThumbnailPreviewAdapter(glide)
        thumbnailsList.adapter = thumbnailPreviewAdapter

        addStreamsButton.setOnClickListener { viewModel.onAddStreamsButtonClicked() }
        addPollButton.setOnClickListener { viewModel.onAddPollButtonClicked() }
        // Tapping the poll preview reopens the poll editor, the same path as the add-poll button.
        pollPreview.setOnClickListener { viewModel.onAddPollButtonClicked() }
        addPhotoButton.setOnClickListener { viewModel.onAddPhotoButtonClicked(takePicture = false) }
        takePictureButton.setOnClickListener { viewModel.onAddPhotoButtonClicked(takePicture = true) }
        // The target field is the title only when the title has focus; in every other case,
        // including when neither field has focus, the body is used. The cursor position comes from
        // the same field, for example the title's selectionStart 5 when the title is focused.
        addMentionButton.setOnClickListener {
            viewModel.onAddMentionClicked(
                focusedEditText = when {
                    editTitle.hasFocus() -> EditTextType.TITLE
                    else -> EditTextType.TEXT
                },
                cursorPosition = when {
                    editTitle.hasFocus() -> editTitle.selectionStart
                    else -> editText.selectionStart
                }
            )
        }
        addLabelButton.setOnClickListener { viewModel.onAddLabelClicked() }

        // Reads viewState, so each new state assigned in subscribeObservers triggers
        // recomposition. remember is keyed on the streams part, so PostChips is rebuilt only when
        // that part changes. The two callbacks are remembered once, so PostStreamsComponent always
        // receives the same lambda instances.
        streamsView.setContent {
            val state = viewState.streams
            val chips: PostChips = remember(state) {
                PostChips(viewState.streams.data)
            }

            val onAddNewStreamClicked: () -> Unit = remember { { viewModel.onAddStreamsButtonClicked() } }
            val onRemoveStreamClicked: (Int) -> Unit = remember { { viewModel.onRemoveStreamClicked(it) } }

            BeekeeperComposeTheme(
                tenantColors = colors.composeModernTenantColors
            ) {
                PostStreamsComponent(
                    chips = chips,
                    onAddNewStream = onAddNewStreamClicked,
                    onRemoveStream = onRemoveStreamClicked
                )
            }
        }
    }

    /**
     * Every subscription here is registered with viewDestroyer through ownedBy, which ties it to
     * the current view instead of the fragment.
     */
    private fun bindUserInputListeners() {
        editTitle
            .bindTextChangeListener { viewModel.onTitleChanged(editTitle.text as Spannable) }
            .ownedBy(viewDestroyer)
        // Each query is tagged TITLE, so the view model knows which field the mention search
        // belongs to.
        editTitle.searchRequests
            .subscribe { viewModel.onMentionSearchQueryChanged(it, EditTextType.TITLE) }
            .ownedBy(viewDestroyer)
        editTitle.images
            .subscribe { viewModel.addMedia(listOf(it)) }
            .ownedBy(viewDestroyer)
        editTitle.userEvents
            .subscribe { event ->
                when (event) {
                    is StreamMentionEditText.UserEvent.MentionAdded -> {
                        viewModel.onMentionAdded(event.username, event.displayName)
                    }
                }
            }
            .ownedBy(viewDestroyer)
        editTitle.bindTextWatcher(RemoveFormattingTextWatcher())
            .ownedBy(viewDestroyer)

        // The body field is wired exactly like the title, with EditTextType.TEXT as the tag.
        editText
            .bindTextChangeListener { viewModel.onTextChanged(editText.text as Spannable) }
            .ownedBy(viewDestroyer)
        editText.searchRequests
            .subscribe { viewModel.onMentionSearchQueryChanged(it, EditTextType.TEXT) }
            .ownedBy(viewDestroyer)
        editText.images
            .subscribe { viewModel.addMedia(listOf(it)) }
            .ownedBy(viewDestroyer)
        editText.userEvents
            .subscribe { event ->
                when (event) {
                    is StreamMentionEditText.UserEvent.MentionAdded -> {
                        viewModel.onMentionAdded(event.username, event.displayName)
                    }
                }
            }
            .ownedBy(viewDestroyer)
        editText.bindTextWatcher(RemoveFormattingTextWatcher())
            .ownedBy(viewDestroyer)

        // Sends the adapter's current full label list on each change, not the value carried by the
        // emission.
        labelAdapter.onDataChanged.observe(viewLifecycleOwner) {
            viewModel.onLabelsChanged(labelAdapter.labels)
        }
        labelAdapter.highlightedIndexes.observe(viewLifecycleOwner) {
            labels.highlightLabel(it)
        }
        // If the input exposes no labelDraft, draft changes are never reported.
        labelInput.labelDraft?.observe(viewLifecycleOwner) {
            viewModel.onLabelDraftChanged(it.toString())
        }

        thumbnailPreviewAdapter.getClickEvents().observe(viewLifecycleOwner) {
            viewModel.onThumbnailClicked(it)
        }
    }

    private fun subscribeObservers() {
        // viewState is assigned before the classic views are updated, so the Compose view and the
        // other views render from the same state. Every emission redraws every part of the screen.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            viewState = state
            setTextWithMentions(editTitle, state.title.data, state.mentionDetails.data)
            setTextWithMentions(editText, state.text.data, state.mentionDetails.data)
            updatePollOptions(state.pollOptions)
            updateLabels(state.labels)
            updateMedia(state.media)
            updateAddPhotoButtons(state.addPhotoButton)
            updateAddPollButton(state.addPollButton)
            updateAddStreamsButton(state.addStreamsButton)
            // Dialog button clicks for the view model's dialogs are routed to the view model, not
            // to this fragment.
            updateDialogState(state.dialog.data, viewModel)
            updateBlockingLoadingState(state.blockingLoading)
            updateWaitingForApprovalState(state.waitingForApproval)
            setTitle(state.navigationTitle.data)
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Handles the editor's own events here; any other event falls through to BaseFragment.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when {
            event is PostEditorEvent.ShowKeyboard -> {
                showKeyboard(event.forView, event.cursorPosition)
            }
            event is PostEditorEvent.RecalculateMediumProgress -> {
                thumbnailPreviewAdapter.recalculateItemsProgress()
            }
            event is PostEditorEvent.OpenStreamSelector -> {
                openStreamSelector(event.originalStreamId, event.selectedStreamIds)
            }
            event is PostEditorEvent.RequestPermissionAndOpenCamera -> {
                requestPermissionAndOpenCamera(event.isVideo)
            }
            event is PostEditorEvent.PickImagesFromGallery -> {
                // Video is offered by the picker only when the event asks for both images and
                // video.
                val mediaType = if (event.isImageAndVideo) {
                    PickVisualMedia.ImageAndVideo
                } else {
                    PickVisualMedia.ImageOnly
                }
                // The safe call skips the pick if the picker was never created.
                galleryPicker?.pick(mediaType)
            }
            else -> super.handleEvent(event)
        }
    }

    /**
     * Rebuilds the field from the plain string, so any spans in the state's Spannable are dropped
     * and only mention spans are re-applied. They use the link color and are not clickable.
     */
    private fun setTextWithMentions(
        editText: BaseAutoCompleteTextView,
        text: Spannable,
        mentionDetails: List<StreamMentionRealmModel>
    ) {
        editText.setTextIfDifferent(
            MentionUtils.applyStreamMentions(
                text = text.toString(),
                mentionDetails = mentionDetails,
                color = colors.link,
                clickable = false
            )
        )
    }

    private fun updatePollOptions(pollOptionsState: PartialPostEditorViewState.PollOptions) {
        // The container is hidden when there are no options, but the preview is refreshed either
        // way. Options are shown as an unvoted, non-checkable preview with zero votes and at most
        // MAX_POLL_OPTIONS_VISIBLE of them.
        pollOptionsState.data.let {
            pollPreviewContainer.setVisible(it.isNotEmpty())
            pollPreview.setOptions(
                options = it,
                hasVoted = false,
                voteCount = 0,
                color = colors.link,
                checkable = false,
                limit = MAX_POLL_OPTIONS_VISIBLE
            )
        }
    }

    private fun updateLabels(labelsState: PartialPostEditorViewState.Labels) {
        labelAdapter.updateLabels(labelsState.data)
    }

    private fun updateMedia(
        media: PartialPostEditorViewState.Media,
    ) {
        // The thumbnail row is hidden whenever the media list is empty.
        thumbnailsList.setVisible(media.data.isNotEmpty())
        thumbnailPreviewAdapter.items = media.data
    }

    private fun updateAddPhotoButtons(
        state: PartialPostEditorViewState.AddPhotoButton,
    ) {
        // The gallery and camera buttons share one visibility flag.
        addPhotoButton.setVisible(state.visible)
        takePictureButton.setVisible(state.visible)
    }

    private fun updateAddPollButton(
        state: PartialPostEditorViewState.AddPollButton,
    ) {
        addPollButton.setVisible(state.visible)
        // SRC_IN recolors the icon with the link color when colored is set, and with the default
        // action color otherwise.
        addPollButton.setColorFilter(
            when {
                state.colored -> colors.link
                else -> defaultButtonColor
            },
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun updateAddStreamsButton(
        state: PartialPostEditorViewState.AddStreamsButton,
    ) {
        addStreamsButton.setVisible(state.visible)
    }

    /**
     * Loading is shown or hidden only when the host is a BaseActivity; with any other host nothing
     * happens.
     */
    private fun updateBlockingLoadingState(
        blockingLoading: PartialPostEditorViewState.BlockingLoading,
    ) {
        (activity as? BaseActivity)?.setBlockingLoading(blockingLoading.visible)
    }

    private fun updateWaitingForApprovalState(
        waitingForApproval: PartialPostEditorViewState.WaitingForApproval,
    ) {
        waitingForApprovalBarView.setVisible(waitingForApproval.visible)
    }

    private fun requestPermissionAndOpenCamera(isVideo: Boolean) {
        // The mode is stored before the request because the result arrives later through
        // handlePermissionStatus.
        requestForVideo = isVideo
        permissionManager.handleCameraPermission(fragment = this)
    }

    /**
     * Pending triggers the system request. Granted opens the camera in the remembered mode.
     * PermanentlyDenied shows a dialog whose events return to onDialogEvent. Denied does nothing.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> {
                when {
                    requestForVideo -> viewModel.onCameraPermissionsGranted(isVideo = true)
                    !requestForVideo -> viewModel.onCameraPermissionsGranted()
                }
            }
            is PermissionStatus.PermanentlyDenied -> updateDialogState(
                dialogConfig = permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission),
                actionListener = this
            )
            PermissionStatus.Denied -> {}
        }
    }

    /**
     * A null cursorPosition places the cursor at the end; for text of length 12 the selection
     * becomes 12.
     */
    private fun showKeyboard(editTextType: EditTextType, cursorPosition: Int?) {
        val editText = when (editTextType) {
            EditTextType.TITLE -> editTitle
            EditTextType.TEXT -> editText
            EditTextType.LABEL -> labelInput
        }

        editText.showSoftKeyboard()
        editText.setSelection(cursorPosition ?: editText.length())
    }

    /**
     * Opens the selector only when hosted by a BaseActivity. The chosen streams come back through
     * the fragment result listener registered in onCreate.
     */
    private fun openStreamSelector(originalStreamId: Int, selectedStreamIds: Set<Int>) {
        (activity as? BaseActivity)?.let {
            it.supportFragmentManager?.let { fragmentManager ->
                SelectMultipleStreamsFragment.Builder(
                    originalStreamId = originalStreamId,
                    selectedStreamIds = selectedStreamIds
                ).show(fragmentManager)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.stream_post_editor_fragment)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Returns true so the save item is treated as consumed; what happens on save is decided by
        // the view model.
        R.id.menubtn_save_post -> {
            viewModel.onSaveButtonClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Always returns true, so back presses are consumed here and the view model decides what back
     * means.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // This request adds the selected user as a mention in the body, while the title one below does
            // the same for the title; both give up without a change if username or display name is
            // missing.
            PostEditorViewModel.REQUEST_CODE_MENTION_IN_TEXT -> {
                if (intent == null) return
                val username = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")
                    ?: return

                val displayName =
                    intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")
                        ?: return

                // The search keyword is optional and is passed on as null when absent.
                val keyword: String? =
                    intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")

                editText.addMention(username, displayName, keyword)
            }
            PostEditorViewModel.REQUEST_MEDIUM_SELECTION -> {
                // Unlike the other branches, a null intent is passed straight to the parser here.
                val files = FilePickerIntent.Parser().getFiles(requireContext(), intent)
                viewModel.addMedia(files)
            }
            PostEditorViewModel.REQUEST_CODE_MENTION_IN_TITLE -> {
                if (intent == null) return
                val username = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username")
                    ?: return
                val displayName =
                    intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")
                        ?: return

                val keyword: String? =
                    intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")

                editTitle.addMention(username, displayName, keyword)
            }
            PostEditorViewModel.REQUEST_CODE_POLL_EDITOR -> {
                if (intent == null) return
                // Nothing changes when the options bundle is missing or cannot be read.
                val options = intent.getBundleExtra("ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity.options")
                    ?.let { PollUtils.fromBundle(it) }
                    ?: return
                viewModel.updatePollOptions(options)
            }
            PostEditorViewModel.REQUEST_VIEW_MEDIA -> {
                if (intent == null) return
                // A missing id extra falls back to 0, which is still passed to onMediumRemoved.
                viewModel.onMediumRemoved(
                    intent.getIntExtra(
                        "ch.beekeeper.sdk.ui.activities.ComposerMediumActivity.id",
                        0
                    )
                )
            }
        }
    }

    /**
     * A cancelled dialog clears the dialog state so it is not shown again.
     */
    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(dialogConfig = null, actionListener = this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event clears the dialog first. Only a positive button on
        // "APP_SETTINGS_DIALOG_ID" then opens the app settings.
        updateDialogState(dialogConfig = null, actionListener = this)
        if (dialogId == "APP_SETTINGS_DIALOG_ID") {
            val isButtonClickedAction =
                (event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE
            if (isButtonClickedAction) {
                requireActivity().openAppSettings()
            }
        }
    }

    companion object {
        /**
         * Suggestion threshold and the poll preview limit used by initViews and updatePollOptions.
         */
        private const val MIN_CHARACTERS_FOR_SUGGESTION = 1
        private const val MAX_POLL_OPTIONS_VISIBLE = 3

        /**
         * Bundle keys shared by Builder, which writes them, and the argument delegates, which read
         * them.
         */
        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_POST_ID = "post_id"
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"
    }
}
