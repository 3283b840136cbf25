/*
 * Shows the details screen of one group chat: a header with avatar, title, description and action
 * buttons, above a list of members, all inside one RecyclerView. Every tap is forwarded to
 * ChatDetailsViewModel. Every view state it emits redraws the header, the permission-driven
 * buttons, the member list and the current dialog. One-shot events from the view model open
 * editors, the gallery picker or the camera permission flow. Their results come back through
 * onActivityResult or the permission callback and are handed to the view model. The view model is
 * initialized with the chat id in onCreate, before any view exists.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatFragmentSubcomponent
import ch.beekeeper.features.chat.ui.chatdetails.adapters.GroupChatMemberAdapter
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.QuantityStrings
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindScrollToEdgeOnLoadingItem
import ch.beekeeper.sdk.ui.utils.extensions.color
import androidx.core.view.isVisible
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.setFooterLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import kotlin.reflect.KProperty
import kotterknife.bindView

/**
 * Implements WithDialog so that dialogs shown with this fragment as handler report their cancel
 * and button events to the overrides below.
 */
class ChatDetailsFragment : BaseFragment(), WithDialog {

    override val layoutResource: Int = R.layout.chat_details_fragment

    /**
     * Read from the fragment arguments under ARG_GROUP_CHAT_ID, which only Builder fills in. A
     * fragment created another way has no id to read.
     */
    private val groupChatId: String by bindArgument(ARG_GROUP_CHAT_ID)

    /**
     * These three views live in the fragment layout itself. The lateinit fields below live in the
     * separately inflated list header and are assigned in initViews.
     */
    private val mainContentView: View by bindView(R.id.main_content)
    private val list: RecyclerView by bindView(R.id.group_chat_members)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)

    /**
     * None of these may be touched before initViews runs in onViewCreated, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: GroupChatMemberAdapter
    private lateinit var avatarView: AvatarView
    private lateinit var titleView: TextView
    private lateinit var descriptionTitle: View
    private lateinit var descriptionView: TextView
    private lateinit var updateDescriptionButton: IconButton
    private lateinit var avatarProgress: ProgressBar
    private lateinit var updateAvatarButton: IconButton
    private lateinit var renameChatButton: IconButton
    private lateinit var notificationSettingsButton: IconButton
    private lateinit var archiveButton: IconButton
    private lateinit var leaveButton: IconButton
    private lateinit var participantsCount: TextView
    private lateinit var addButton: ConstraintLayout
    private lateinit var addButtonIcon: ImageView
    private lateinit var addButtonText: TextView
    private lateinit var claimAdminRightsBanner: View
    private lateinit var claimAdminRightsButton: ThemedButton

    /**
     * Nullable and created in onCreate. handleEvent calls it through ?., so a PickImage event
     * arriving before that does nothing.
     */
    private var galleryPicker: GalleryPicker? = null

    /**
     * Built at construction time. Every camera permission outcome is routed to
     * handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    /**
     * Resolved on first access through a ViewModelProvider scoped to this fragment. The first
     * access is in onCreate, so viewModelFactory must be usable by then.
     */
    private val viewModel: ChatDetailsViewModel by LazyWithTarget { _: Fragment, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory)[ChatDetailsViewModel::class.java]
    }

    override fun inject() {
        // Fills this fragment's injected members from the chat feature's fragment subcomponent.
        provideChatFragmentSubcomponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Images picked this way go to onFilesPicked, the same sink as request code 1 in
        // onActivityResult.
        galleryPicker = GalleryPicker(this, false) { viewModel.onFilesPicked(it) }
        // The raw argument string is wrapped as a group chat id, so the view model always treats
        // this screen as a group chat.
        viewModel.initialize(ChatId.GroupChatId(groupChatId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initViews assigns the adapter and header views that the listener and
        // observer setup both dereference.
        initViews()
        bindUserInputListeners()
        subscribeObservers()
    }

    private fun initViews() {
        adapter = GroupChatMemberAdapter(glide)

        // The header is handed to the adapter rather than placed in the layout, so it scrolls
        // together with the member rows.
        val headerView = inflateView(R.layout.chat_details_header)
        adapter.headerView = headerView

        avatarView = headerView.findViewById(R.id.group_avatar)
        titleView = headerView.findViewById(R.id.chat_title)
        descriptionTitle = headerView.findViewById(R.id.chat_description_title)
        descriptionView = headerView.findViewById(R.id.chat_description)
        avatarProgress = headerView.findViewById(R.id.group_avatar_progress)
        renameChatButton = headerView.findViewById(R.id.rename_chat)
        updateDescriptionButton = headerView.findViewById(R.id.update_description)
        updateAvatarButton = headerView.findViewById(R.id.update_avatar)
        notificationSettingsButton = headerView.findViewById(R.id.group_notification_settings)
        archiveButton = headerView.findViewById(R.id.archive_chat)
        leaveButton = headerView.findViewById(R.id.group_leave)
        participantsCount = headerView.findViewById(R.id.participants_count)
        addButton = headerView.findViewById(R.id.group_add_member)
        addButtonIcon = headerView.findViewById(R.id.group_add_member_icon)
        addButtonText = headerView.findViewById(R.id.group_add_member_text)
        claimAdminRightsBanner = headerView.findViewById(R.id.claim_admin_rights_banner)
        claimAdminRightsButton = headerView.findViewById(R.id.claim_admin_rights_button)

        avatarView.setAvatarType(true, glide)

        // Leave is the only action tinted with the warning color, for both its text and its icon.
        leaveButton.setMainTextColor(color(R.color.action_warning))
        leaveButton.setIconColor(color(R.color.action_warning))

        addButtonIcon.setColorFilter(colors.link)
        addButtonText.setTextColor(colors.link)

        // The cast to LinearLayoutManager two lines below holds because this layout manager is set
        // just before it.
        list.layoutManager = NPALinearLayoutManager(requireContext())
        list.adapter = adapter
        list.bindScrollToEdgeOnLoadingItem(viewLifecycleOwner, list.layoutManager as LinearLayoutManager, adapter)
    }

    private fun bindUserInputListeners() {
        // Tied to viewLifecycleOwner, so member clicks stop being delivered once the view is
        // destroyed and are not duplicated when it is recreated.
        adapter.userEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is GroupChatMemberAdapter.UserEvent.ChatMemberClicked -> viewModel.onMemberClicked(event.userId)
                is GroupChatMemberAdapter.UserEvent.ChatMemberEllipsisButtonClicked -> viewModel.onMemberEllipsisButtonClicked(
                    event.userId
                )
            }
        }
        // Throttled listeners keep rapid double taps from firing the same view model action twice.
        avatarView.setThrottledOnClickListener { viewModel.onAvatarClicked() }
        updateAvatarButton.setThrottledOnClickListener { viewModel.onUpdateAvatarButtonClicked() }
        titleView.setThrottledOnClickListener { viewModel.onTitleClicked() }
        renameChatButton.setThrottledOnClickListener { viewModel.onRenameChatButtonClicked() }
        updateDescriptionButton.setThrottledOnClickListener { viewModel.onUpdateDescriptionButtonClicked() }
        descriptionView.setThrottledOnClickListener { viewModel.onDescriptionClicked() }
        archiveButton.setThrottledOnClickListener { viewModel.onArchiveButtonClicked() }
        notificationSettingsButton.setThrottledOnClickListener { viewModel.onNotificationSettingsButtonClicked() }
        leaveButton.setThrottledOnClickListener { viewModel.onLeaveButtonClicked() }
        addButton.setThrottledOnClickListener { viewModel.onAddMemberClicked() }
        claimAdminRightsButton.setThrottledOnClickListener { viewModel.onClaimAdminRightsButtonClicked() }
    }

    private fun subscribeObservers() {
        // Each emission rewrites every bound view from the full state, so the state must carry
        // complete values rather than changes.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showLoading(state.pageLoading.data)
            progressBar.isInProgress = state.actionLoading.data

            titleView.text = state.title.data
            // The description heading and body are both hidden when the description is null and
            // both shown otherwise, so they never appear apart.
            descriptionTitle.isVisible = state.description.data != null
            descriptionView.isVisible = state.description.data != null
            descriptionView.text = state.description.data
            updateDescriptionButton.setMainText(state.updateDescriptionButtonLabel)
            avatarView.setAvatarUrl(state.avatar.data, glide)
            archiveButton.setMainText(state.archiveButtonLabel)
            archiveButton.setIcon(state.archiveButtonIcon)
            notificationSettingsButton.setMainText(state.notificationSettingsLabel)
            notificationSettingsButton.setSubtext(state.notificationSettingsSubtext)
            notificationSettingsButton.setIcon(state.notificationSettingsIcon)
            // The state's dialog is handled by the view model. The permission dialog in
            // handlePermissionStatus passes this fragment instead.
            updateDialogState(state.dialog.config, viewModel)
            updatePermissionRelatedViews(state.permissions)
            updateMemberLoadingIndicator(state.membersLoading.data)
            adapter.items = state.members.data
            // The count is the size of the member list held in state. For example, three entries
            // pick the plural form for 3 from label_group_chat_participants.
            updateParticipantsCount(state.members.data.size)
            // The banner needs both the state flag and the feature flag, so it stays hidden when
            // the admin fallback is disabled.
            claimAdminRightsBanner.isVisible = state.canBecomeAdmin.data && featureFlags.isChatsAdminFallbackEnabled()
        }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun updatePermissionRelatedViews(permissions: PartialChatDetailsViewState.Permissions) {
        // Permissions only toggle visibility. A hidden button simply cannot be tapped, and no
        // check is repeated here.
        renameChatButton.isVisible = permissions.canUpdateTitle
        updateDescriptionButton.isVisible = permissions.canUpdateDescription
        updateAvatarButton.isVisible = permissions.canUpdateAvatar
        addButton.isVisible = permissions.canAddMembers
        leaveButton.isVisible = permissions.canLeave
    }

    private fun updateMemberLoadingIndicator(isLoading: Boolean) {
        // Adds or removes a loading row after the members, which the scroll binding in initViews
        // reacts to.
        adapter.setFooterLoadingIndicator(isLoading, layoutInflater, list)
    }

    private fun updateParticipantsCount(count: Int) {
        participantsCount.text = QuantityStrings.get(requireContext(), R.plurals.label_group_chat_participants, count)
    }

    override fun showLoading(loading: Boolean) {
        // Calls the base behavior first, then hides the main content for as long as loading is
        // true.
        super.showLoading(loading)
        mainContentView.isVisible = !loading
    }

    override fun handleEvent(event: BaseActivityEvent) {
        // Events not specific to chat details fall through to the base handler.
        when (event) {
            is ChatDetailsEvent.OpenDescriptionEditor -> openDescriptionEditor(event.description)
            is ChatDetailsEvent.OpenNewMemberSelector -> openNewMemberSelector(event.disabledUserIds)
            is ChatDetailsEvent.PickImage -> galleryPicker?.pick()
            is ChatDetailsEvent.TakeImage -> permissionManager.handleCameraPermission(this)
            else -> super.handleEvent(event)
        }
    }

    private fun openDescriptionEditor(description: String) {
        // The edited text comes back in onActivityResult under REQUEST_EDIT_DESCRIPTION.
        EditGroupChatDescriptionActivity.IntentBuilder(description).startActivity(this, REQUEST_EDIT_DESCRIPTION)
    }

    private fun openNewMemberSelector(disabledUserIds: List<String>) {
        AddChatMemberActivity.IntentBuilder(disabledUserIds).startActivity(this, REQUEST_ADD_CHAT_MEMBER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK returns at once, so a cancelled editor or selector
        // changes nothing.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Files picked from the gallery
            1 -> {
                // The intent may be null here and is passed to the parser as is.
                val files = FilePickerIntent.Parser().getFiles(requireContext(), intent)
                viewModel.onFilesPicked(files)
            }
            REQUEST_EDIT_DESCRIPTION -> {
                // A missing description extra is silently ignored.
                intent?.getStringExtra("description")?.let { description ->
                    viewModel.onDescriptionEditorSubmitted(description)
                }
            }
            REQUEST_ADD_CHAT_MEMBER -> {
                // Only one user id is read per result, under the selected_user_id extra.
                intent?.getStringExtra("selected_user_id")?.let(viewModel::onNewMemberSelected)
            }
        }
    }

    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        // Pending asks for the permission, Granted tells the view model, PermanentlyDenied shows a
        // dialog handled by this fragment, and Denied does nothing.
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> viewModel.onCameraPermissionsGranted()
            is PermissionStatus.PermanentlyDenied -> updateDialogState(
                permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission),
                this
            )
            PermissionStatus.Denied -> Unit
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        // Clears any dialog held in state, regardless of which dialog was cancelled.
        updateDialogState(null, this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog is cleared before acting. Only a positive click on APP_SETTINGS_DIALOG_ID
        // opens the system app settings; other ids and other buttons only close the dialog.
        updateDialogState(null, this)
        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> if ((event as? AlertDialogButtonClicked)?.button
                == AlertDialogButtonClicked.Button.POSITIVE
            ) {
                requireActivity().openAppSettings()
            }
        }
    }

    companion object {
        private const val ARG_GROUP_CHAT_ID = "group_chat_id"

        /**
         * Request codes 2 and 3 differ from code 1, which onActivityResult uses for gallery files.
         */
        private const val REQUEST_EDIT_DESCRIPTION = 2
        private const val REQUEST_ADD_CHAT_MEMBER = 3
    }

    /**
     * Puts the group chat id in a Bundle once, which every build call then attaches to a new
     * fragment.
     */
    class Builder(groupChatId: String) : FragmentBuilder<ChatDetailsFragment> {

        private val arguments = Bundle()
            .apply { putString(ARG_GROUP_CHAT_ID, groupChatId) }

        override fun build(): ChatDetailsFragment {
            // this@Builder is needed because, inside apply, a plain arguments would refer to the
            // new fragment's own arguments.
            return ChatDetailsFragment().apply { arguments = this@Builder.arguments }
        }
    }
}
