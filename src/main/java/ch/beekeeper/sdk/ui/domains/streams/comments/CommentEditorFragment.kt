/*
 * Hosts the editor for a single stream comment, and the view model owns all of the comment's
 * state. Text changes, mentions, pasted images and picked images go to the view model. Its view
 * state comes back to drive the loading overlay, dialogs, the image preview and whether the save
 * button is enabled. One-shot events from the view model either set the editor text or report a
 * failed save. Camera and gallery choices pass through a dialog and a permission flow before the
 * picked image is uploaded. Mention users picked in a separate activity come back through
 * onActivityResult.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView
import ch.beekeeper.sdk.ui.customviews.StreamMentionEditText
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.ImagePickerDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.streams.comments.events.CommentEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels.CommentEditorViewModel
import ch.beekeeper.sdk.ui.domains.streams.comments.viewstate.PartialCommentEditorViewState
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.setBlockingLoading
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import kotterknife.bindView
import javax.inject.Inject
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class CommentEditorFragment : BaseFragment(), WithDialog {

    companion object {
        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_COMMENT_ID = "comment_id"

        /**
         * Request codes that onActivityResult uses to tell a returned mention selection from a
         * returned camera capture.
         */
        private const val REQUEST_MENTION_IN_COMMENT = 1
        private const val RESULT_IMAGE_SELECTION = 10
    }

    @Inject
    lateinit var profileService: ProfileServiceProvider

    /**
     * Resolved on first access through a ViewModelProvider scoped to this fragment, so onCreate,
     * the observers and every listener share one instance, which outlives configuration changes.
     */
    internal val viewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(CommentEditorViewModel::class.java)
    }

    /**
     * Both ids are read from the arguments bundle that Builder fills.
     */
    private val commentId by bindArgument<Int>(ARG_COMMENT_ID)
    private val streamId by bindArgument<Int>(ARG_STREAM_ID)

    /**
     * Ensures the caret is moved to the end of the text only on the first non-empty text update,
     * so later updates don't pull focus or reset the caret.
     */
    private var focusRequested = false

    private val streamMentionSuggestionAdapter by lazy {
        StreamMentionSuggestionAdapter(
            context = requireContext(),
            glide = glide,
            profileService = profileService
        )
    }

    private val editText by bindView<StreamMentionEditText>(R.id.edit_text)
    private val imagePreview by bindView<PhotoThumbnailView>(R.id.photo_thumbnail_view)
    private val mentionUserButton by bindView<ImageButton>(R.id.mention_user_button)
    private val cameraButton by bindView<ImageButton>(R.id.camera_button)

    /**
     * Created with the fragment; every permission status it reports is routed to
     * handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    /**
     * Nullable because it is created in onViewCreated; a gallery choice made before that does
     * nothing because of the safe call.
     */
    private var galleryPicker: GalleryPicker? = null

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model already has both ids when onViewCreated
        // starts observing its state.
        viewModel.initialize(commentId, streamId)
    }

    override val layoutResource = R.layout.edit_comment_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindUserInputListeners()
        subscribeObservers()
        // Single-selection picker: only the first returned item is uploaded, and an empty result
        // is ignored.
        galleryPicker = GalleryPicker(
            fragment = this,
            multiple = false,
            callback = { items ->
                items.firstOrNull()
                    ?.let { uploadPicture(it) }
            }
        )
    }

    private fun onCameraPermissionsGranted() {
        // The intent offers only the camera; its result comes back under RESULT_IMAGE_SELECTION
        // and is handled by onPictureSelection.
        startActivityForResult(
            FilePickerIntent.Builder(requireContext())
                .includeCamera(true)
                .includeStorage(false)
                .multiple(false)
                .build(),
            RESULT_IMAGE_SELECTION
        )
    }

    private fun onPictureSelection(data: Intent?) {
        // Reached only for an OK result; if no file can be parsed from it, an error snackbar is
        // shown instead of an upload.
        FilePickerIntent.Parser().getFiles(requireContext(), data)
            .takeIf(List<Any>::isNotEmpty)
            ?.also { files -> uploadPicture(files.first()) }
            ?: showSnackbar(R.string.error_photo_upload)
    }

    private fun uploadPicture(file: Uri) {
        viewModel.uploadFile(file)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    private fun initViews() {
        editText.setAdapter(streamMentionSuggestionAdapter)
        // With a threshold of 1, mention suggestions appear after the first typed character.
        editText.threshold = 1

        // Each search request from the edit text opens the user selector with the search
        // prefilled. The chosen user returns under REQUEST_MENTION_IN_COMMENT.
        viewRestarter.own(RestarterUtil.attach(editText.searchRequests) { search ->
            UserSelectorActivity.IntentBuilder()
                .title(getString(R.string.title_mention_users))
                .search(search)
                .startActivity(this@CommentEditorFragment, REQUEST_MENTION_IN_COMMENT)
        })

        mentionUserButton.setOnClickListener {
            // The start is captured before insertion changes the text. The returned offset is
            // added to it, so if the caret is at 5 and the call returns 1, the caret ends at 6.
            val selectionStart = editText.selectionStart
            MentionUtils.insertMentionTriggerCharacter(
                text = editText.text,
                start = selectionStart,
                end = editText.selectionEnd
            )
                .also { editText.setSelection(selectionStart + it) }

            editText.showSoftKeyboard()
        }

        cameraButton.setOnClickListener {
            showImageUploadDialog()
        }

        imagePreview.apply {
            setOnDeleteClickListener { viewModel.onRemoveImageClick() }
            setOnRetryClickListener { viewModel.onRetryUploadClick() }
        }
    }

    private fun bindUserInputListeners() {
        editText.bindTextChangeListener {
            // The spanned text is passed rather than a plain string, so mention spans reach the
            // view model with it.
            viewModel.onCommentTextChanged(editText.text as Spannable)
        }.ownedBy(viewDestroyer)

        // This subscription, like the other input subscriptions in this method, is owned by
        // viewDestroyer.
        editText.userEvents
            .subscribe { userEvent ->
                when (userEvent) {
                    is StreamMentionEditText.UserEvent.MentionAdded ->
                        viewModel.onMentionAdded(userEvent.username, userEvent.displayName)
                }
            }.ownedBy(viewDestroyer)

        editText.images.subscribe(viewModel::onImagePasted).ownedBy(viewDestroyer)
    }

    private fun subscribeObservers() {
        // Every state emission re-renders all four parts, so each renderer must cope with being
        // called repeatedly with the same data.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            setBlockingLoading(viewState.blockingLoading.data)
            updateDialogState(viewState.dialog.data, viewModel)
            updateSendCommentButton(viewState.commentImage.data, viewState.commentText.data)
            updateMedia(viewState.commentImage)
        }

        // Collection runs in the view lifecycle's scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event -> handleEvent(event) }
        }
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // Only these two events are handled here; every other event falls through to the base
        // fragment.
        when (event) {
            is CommentEditorEvent.UpdateCommentText -> {
                setCommentText(event.commentText, event.mentionDetails)
            }

            is CommentEditorEvent.SaveCommentFailed -> {
                errorHandler.handleActionError(
                    error = event.error,
                    messageResId = R.string.error_failed_save_comment
                )
            }

            else -> super.handleEvent(event)
        }
    }

    private fun setCommentText(commentText: String, mentionDetails: List<StreamMentionRealmModel>) {
        // Mentions are rebuilt as link-coloured, non-clickable spans from the mention details sent
        // with the event.
        editText.setTextIfDifferent(
            MentionUtils.applyStreamMentions(
                commentText,
                mentionDetails = mentionDetails,
                color = colors.link,
                clickable = false
            )
        )

        if (!focusRequested && commentText.isNotEmpty()) {
            editText.requestFocus()
            editText.setSelection(editText.length())
            focusRequested = true
        }
    }

    /**
     * Despite its name, the parameter holds the comment's attached image state.
     */
    private fun updateMedia(avatar: PartialCommentEditorViewState.CommentImage) {
        imagePreview.isVisible = avatar.data != null

        // The camera button is shown only when no image is attached and the feature flag is on,
        // which limits a comment to one image.
        cameraButton.isVisible = avatar.data == null
                && featureFlags.isCommentingWithImagesEnabled()

        // When ignoreNetworkConnection is set, the preview is drawn as connected whatever the
        // network state.
        val isConnected = avatar.ignoreNetworkConnection || network.isConnected()

        avatar.data?.also {
            imagePreview.updateMediumWrapper(it, glide, isConnected)
        }
    }

    private fun updateSendCommentButton(image: MediumWrapperRealmModel?, commentText: String) {
        // With an image attached, its hasMedium alone decides, so an image without a medium plus
        // the text "hi" still leaves saving disabled. Without an image, saving is enabled only for
        // non-empty text.
        val enabled = image?.hasMedium ?: commentText.isNotEmpty()
        getMenuItem(R.id.menubtn_save_comment)?.setVisiblyEnabled(enabled)
    }

    private fun showImageUploadDialog() {
        // The fragment passes itself as the dialog handler, so choices come back through
        // onDialogEvent and onDialogCancelled.
        updateDialogState(ImagePickerDialogConfig.DEFAULT, this)
    }

    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event first clears the current dialog, whichever dialog sent it.
        updateDialogState(null, this)

        // A positive button on the app-settings dialog opens the system settings and stops here.
        if (dialogId == "APP_SETTINGS_DIALOG_ID"
            && event is AlertDialogButtonClicked
            && event.button == AlertDialogButtonClicked.Button.POSITIVE
        ) {
            requireActivity().openAppSettings()
            return
        }

        // Events from any other dialog only close it.
        if (dialogId != "IMAGE_OPTIONS_DIALOG_ID") return

        if (event is ImagePickerDialogConfig.ItemClicked) {
            when (event.item.type) {
                ImagePickerDialogConfig.ImagePickerOption.TAKE_PHOTO -> {
                    // The outcome of the permission check arrives asynchronously through
                    // handlePermissionStatus rather than here.
                    permissionManager.handleCameraPermission(this)
                }

                ImagePickerDialogConfig.ImagePickerOption.GALLERY -> {
                    galleryPicker?.pick()
                }

                else -> {}
            }
        }
    }

    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        // Pending asks for the permission, Granted opens the camera, PermanentlyDenied shows a
        // dialog built by the permission manager, and Denied is ignored.
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()

            is PermissionStatus.Granted -> onCameraPermissionsGranted()

            is PermissionStatus.PermanentlyDenied -> updateDialogState(
                permissionManager.getGrantPermissionAlertDialogConfig(
                    permissionStatus.permission
                ),
                this
            )

            PermissionStatus.Denied -> Unit
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.comment_editor_fragment)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menubtn_save_comment -> {
            viewModel.onSaveButtonClicked()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Always reports the back press as handled, so the view model decides whether and how the
     * editor closes.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()

        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_MENTION_IN_COMMENT -> {
                // A missing username or display name returns without adding a mention, while the
                // search text may be null.
                data?.also { intent ->
                    val username =
                        intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username") ?: return
                    val displayName =
                        intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name") ?: return
                    val search = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                    editText.addMention(username, displayName, search)
                }
            }

            RESULT_IMAGE_SELECTION -> {
                onPictureSelection(data)
            }
        }
    }

    /**
     * Writes both ids into the arguments bundle that the fragment's bindArgument delegates read
     * back.
     */
    class Builder(commentId: Int, streamId: Int) : FragmentBuilder<CommentEditorFragment> {
        private val arguments = Bundle()

        init {
            arguments.putInt(ARG_COMMENT_ID, commentId)
            arguments.putInt(ARG_STREAM_ID, streamId)
        }

        override fun build() = CommentEditorFragment().apply { arguments = this@Builder.arguments }
    }

}
