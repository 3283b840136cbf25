/*
 * Runs the screen for creating a group chat: a paged, searchable list of profiles with checkboxes,
 * a header of badges for the chosen users, and inputs for a title and an avatar. The fragment
 * passes user actions (clicks, scrolling, typing, menu items, back, picked files, camera
 * permission) to GroupChatCreationViewModel and redraws its views from each viewState emission.
 * One-off commands, such as resetting the search or picking an image, arrive through handleEvent.
 * The menu is created apart from the view, so its items are kept nullable and updated only once
 * they exist. Builder stores the one argument, whether opening the chat is suppressed, in the
 * fragment's arguments bundle.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.OverScrollLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.domains.profiles.adapters.ProfileBadgeAdapter
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.setBlockingLoading
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.bindEndlessScrolling
import ch.beekeeper.sdk.ui.utils.extensions.bindSearchView
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.resetSearch
import ch.beekeeper.sdk.ui.utils.extensions.setTextIfDifferent
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setVisiblyEnabled
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import com.google.android.material.textfield.TextInputLayout
import kotlin.reflect.KProperty
import kotterknife.bindView

/**
 * Implements WithDialog so that the view model's dialogs and the permission dialog raised here
 * both go through updateDialogState, with their results coming back through onDialogCancelled and
 * onDialogEvent.
 */
class GroupChatCreationFragment : BaseFragment(), WithDialog {

    override val layoutResource = R.layout.group_chat_creation_fragment

    /**
     * Read from the bundle filled by Builder; a fragment built without that argument gets false.
     */
    private val preventOpeningChat: Boolean by bindArgument(ARG_PREVENT_OPENING_CHAT, false)

    override fun inject() {
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val list: RecyclerView by bindView(R.id.items_list)
    private val emptyMarker: View by bindView(R.id.list_empty_marker)
    private val metaInputContainer: View by bindView(R.id.meta_input_container)
    private val groupChatTitleInputLayout: TextInputLayout by bindView(R.id.group_chat_title_input_layout)
    private val groupChatTitleInput: EditText by bindView(R.id.group_chat_title_input)
    private val groupAvatar: AvatarView by bindView(R.id.group_avatar)
    private val groupAvatarProgressSpinner: ProgressBar by bindView(R.id.group_avatar_progress)

    /**
     * Resolved on first access, so viewModelFactory must be ready by the time onCreate first reads
     * viewModel; the provider is scoped to this fragment.
     */
    private val viewModel: GroupChatCreationViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[GroupChatCreationViewModel::class.java]
    }

    /**
     * Every permission outcome is routed to handlePermissionStatus, which drives the camera flow.
     */
    private val permissionManager: PermissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    /**
     * The nullable fields are set only after onCreate or onCreateOptionsMenu, and the observers
     * reach them through safe calls, so state that arrives earlier skips them.
     */
    private var searchView: SearchView? = null
    private var nextButton: MenuItem? = null
    private var galleryPicker: GalleryPicker? = null

    /**
     * Assigned in initViews before bindUserInputListeners and subscribeObservers read them;
     * reading them earlier throws.
     */
    private lateinit var layoutManager: OverScrollLayoutManager
    private lateinit var profileAdapter: ProfileAdapter
    private lateinit var profileBadgeAdapter: ProfileBadgeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Images from the gallery go to the same onFilesPicked as files delivered through
        // onActivityResult.
        galleryPicker = GalleryPicker(this, false) { viewModel.onFilesPicked(it) }

        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when only the view is recreated.
        viewModel.initialize(preventOpeningChat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters and the layout manager must exist before the listeners and observers below
        // attach to them.
        initViews()
        viewModel.onViewReloaded()

        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        // The header holding the badge list becomes the profile adapter's header view, so it
        // scrolls together with the profiles.
        val headerView = inflateView(R.layout.group_chat_creation_header)
        val selectedUsersList = headerView.findViewById<FlowLayout>(R.id.selected_users_list)
        selectedUsersList.paddingHorizontal = dimen(R.dimen.profile_badge_spacing_horizontal)
        selectedUsersList.paddingVertical = dimen(R.dimen.profile_badge_spacing_vertical)

        layoutManager = OverScrollLayoutManager.getDefaultLayoutManager(requireContext())
        list.layoutManager = layoutManager

        profileAdapter = ProfileAdapter(colors, glide)
        profileAdapter.showCheckboxes = true
        profileAdapter.headerView = headerView
        list.adapter = profileAdapter

        profileBadgeAdapter = ProfileBadgeAdapter(colors, glide)
        selectedUsersList.adapter = profileBadgeAdapter
    }

    private fun bindUserInputListeners() {
        profileAdapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileAdapter.UserEvent.ProfileClicked -> viewModel.onUserClicked(event.userId)
            }
        }
        // Paging is delegated to the view model, using SCROLL_ITEM_THRESHOLD items as the
        // threshold.
        list.bindEndlessScrolling(viewLifecycleOwner, layoutManager, viewModel, SCROLL_ITEM_THRESHOLD)

        profileBadgeAdapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProfileBadgeAdapter.UserEvent.ProfileClicked -> viewModel.onProfileBadgeClicked(event.userId)
            }
        }

        // ownedBy(viewDestroyer) ends these bindings with the view, so a recreated view does not
        // keep listeners from the old one.
        groupChatTitleInput.bindTextChangeListener { viewModel.onGroupChatTitleInputChanged(it.toString()) }.ownedBy(viewDestroyer)
        // The keyboard's Done action triggers the same handler as the Next menu item.
        groupChatTitleInput.bindEditorActionListener(EditorInfo.IME_ACTION_DONE, viewModel::onNextButtonClicked).ownedBy(viewDestroyer)
        groupAvatar.setThrottledOnClickListener { viewModel.onAvatarClicked() }
    }

    private fun subscribeObservers() {
        // Each emission applies every field of the state, so the views show only the latest state
        // and not a sum of changes.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            progressBar.isInProgress = state.loading.data
            setBlockingLoading(state.blockingLoading.data)
            profileAdapter.items = state.profiles
            profileBadgeAdapter.items = state.selectedUsers.data
            emptyMarker.setVisible(state.emptyStateVisible)
            setSubtitle(state.subtitle.localize(requireContext()))
            // Before the menu exists, nextButton and searchView are null and these two updates are
            // dropped for that emission.
            nextButton?.setVisiblyEnabled(state.confirmButtonEnabled)
            searchView?.setVisible(state.searchVisible)

            metaInputContainer.setVisible(state.metaInputVisible)
            setAvatar(state.groupChatAvatar.data)
            groupAvatar.inProgress = state.avatarUploading.data
            groupAvatarProgressSpinner.setVisible(state.avatarUploading.data)
            groupChatTitleInputLayout.helperText = state.titleInputHelperText?.localize(requireContext())

            // The view model is the receiver for its own dialogs, while the permission dialog
            // below uses this fragment.
            updateDialogState(state.dialog.data, viewModel)
        }
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * A null URL shows the placeholder drawable, for example before any image has been chosen.
     */
    private fun setAvatar(avatarUrl: Uri?) {
        if (avatarUrl != null) {
            groupAvatar.setAvatarUrl(avatarUrl, glide)
        } else {
            groupAvatar.setImageResource(R.drawable.group_avatar_placeholder)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.group_chat_creation)
        nextButton = menu.findItem(R.id.action_next)
        // The search view is bound with destroyer, the fragment's lifetime, not the view's, and
        // its queries go to the view model.
        searchView = menu.bindSearchView(R.id.action_search, destroyer, viewModel)
        // Tells the view model that the menu exists, since earlier state could not reach the menu
        // items.
        viewModel.onMenuCreated()
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Only action_next is handled here; for it, the || short-circuits and super is
            // skipped, and other items fall through to super.
            R.id.action_next -> {
                viewModel.onNextButtonClicked()
                true
            }
            else -> false
        } || super.onOptionsItemSelected(item)

    /**
     * Returns true so the press is always consumed, leaving the view model to decide what back
     * means.
     */
    override fun handleBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * TakeImage starts the camera permission check rather than the camera itself, and unknown
     * events go to the base class.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is GroupChatCreationEvent.ResetSearch -> searchView?.resetSearch()
            is GroupChatCreationEvent.SetSearchQuery -> {
                // The search view is expanded before setting the query so the text is visible;
                // passing false sets the query without submitting it.
                searchView?.isIconified = false
                searchView?.setQuery(event.query, false)
            }
            is GroupChatCreationEvent.TakeImage -> permissionManager.handleCameraPermission(this)
            is GroupChatCreationEvent.SetGroupChatTitle -> groupChatTitleInput.setTextIfDifferent(event.title)
            is GroupChatCreationEvent.PickImage -> galleryPicker?.pick()
            else -> super.handleEvent(event)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // This request code delivers the files chosen in the file picker
        if (requestCode == GroupChatCreationViewModel.REQUEST_MEDIUM_SELECTION && resultCode == Activity.RESULT_OK) {
            viewModel.onFilesPicked(FilePickerIntent.Parser().getFiles(requireContext(), intent))
        }
    }

    /**
     * Pending asks for the permission, Granted hands over to the view model, and PermanentlyDenied
     * shows a dialog with this fragment as receiver, so its buttons come back to onDialogEvent.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) =
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> viewModel.onCameraPermissionsGranted()
            // A plain denial shows nothing; tapping the avatar again repeats the check.
            PermissionStatus.Denied -> Unit
            is PermissionStatus.PermanentlyDenied -> {
                updateDialogState(permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission), this)
            }
        }

    override fun onDialogCancelled(dialogId: String) {
        // Clearing the dialog state dismisses it so it is not shown again.
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog is cleared first, whatever was clicked, so it closes on any button.
        updateDialogState(null, this)
        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> {
                // Only the positive button of the settings dialog opens the system app settings;
                // events for other dialog ids only clear the dialog.
                if ((event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE) {
                    requireActivity().openAppSettings()
                }
            }
        }
    }

    class Builder : FragmentBuilder<GroupChatCreationFragment> {

        /**
         * build() hands this same bundle to the fragment, so values must be set before build is
         * called.
         */
        private val arguments = Bundle()

        /**
         * apply returns the builder so calls can be chained.
         */
        fun preventOpeningChat(value: Boolean) = apply { arguments.putBoolean(ARG_PREVENT_OPENING_CHAT, value) }

        override fun build(): GroupChatCreationFragment {
            val fragment = GroupChatCreationFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    companion object {
        private const val ARG_PREVENT_OPENING_CHAT = "prevent_opening_chat"
        /**
         * Passed to bindEndlessScrolling as its item threshold for loading more profiles.
         */
        private const val SCROLL_ITEM_THRESHOLD = 10
    }
}
