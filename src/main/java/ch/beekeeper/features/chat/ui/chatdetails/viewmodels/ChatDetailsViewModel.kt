/*
 * Drives the group chat details screen: it observes the stored group chat, its members and the
 * current user's chat state, and folds each change into ChatDetailsViewState through
 * PartialChatDetailsViewState updates. initialize must run first, because the lazy member stream
 * and every use case call need chatId. User actions such as renaming, muting, archiving, changing
 * the avatar, editing members and leaving first update the state optimistically where they can,
 * then call a use case, and put the old value back if it fails. Dialog results come back through
 * onDialogEvent, and the screen is closed with CloseChatDetailsAndChat events after leaving,
 * archiving, removal or a not-found error.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.TrackClaimChatAdminRightsButtonClickedUseCase
import ch.beekeeper.features.chat.ui.chatdetails.toMemberListItem
import ch.beekeeper.features.chat.ui.chatdetails.dialogs.RenameGroupChatDialogConfig
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchAndStoreGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.TrackChatInfoWindowOpenedUseCase
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.ImagePickerDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.ShowProfileUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

import kotlin.time.Duration

import ly.iterative.itly.ChatClaimAdminRightsClicked

class ChatDetailsViewModel @Inject constructor(
    application: Application,
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val observeGroupChatMembersUseCase: ObserveGroupChatMembersUseCase,
    private val preferences: UserPreferences,
    private val featureFlags: FeatureFlags,
    private val observeGroupChatUseCase: ObserveGroupChatUseCase,
    private val fetchGroupChatUseCase: FetchGroupChatUseCase,
    private val getAndFetchChatStateUseCase: GetAndFetchChatStateUseCase,
    private val getMutingOptionsUseCase: GetMutingOptionsUseCase,
    private val muteChatUseCase: MuteChatUseCase,
    private val archiveChatUseCase: ArchiveChatUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val editGroupChatUseCase: EditGroupChatUseCase,
    private val fetchAndStoreGroupChatMembersUseCase: FetchAndStoreGroupChatMembersUseCase,
    private val getMemberMenuOptionsUseCase: GetMemberMenuOptionsUseCase,
    private val editGroupChatMemberUseCase: EditGroupChatMemberUseCase,
    private val addChatMemberUseCase: AddChatMemberUseCase,
    private val removeMemberUseCase: RemoveMemberUseCase,
    private val leaveChatConfirmationUseCase: LeaveChatConfirmationUseCase,
    private val removedFromChatUseCase: RemovedFromChatUseCase,
    private val trackChatInfoWindowOpenedUseCase: TrackChatInfoWindowOpenedUseCase,
    private val trackClaimAdminRightsClickedUseCase: TrackClaimChatAdminRightsButtonClickedUseCase,
    private val showProfileUseCase: ShowProfileUseCase,
) : BaseActivityViewModel<ChatDetailsViewState, PartialChatDetailsViewState>(application), WithDialog {

    // Set once by initialize; reading it earlier throws, and so does touching members.
    private lateinit var chatId: ChatId.GroupChatId
    // This flag and chatStateLoaded must both become true before the page loading indicator is
    // cleared; nothing in this class sets either one back to false.
    private var groupChatDataLoaded = false
    private var chatStateLoaded = false
    // Set while the current user's own leave request runs, so that the removed-from-chat stream
    // does not close the screen a second time.
    private var ignoreRemovedEvent = false
    // Obtained from the provider with destroyer, so the lookup follows this view model's lifetime;
    // it serves cached profiles synchronously and emits when requested profiles arrive.
    private val simpleProfileLookupUseCase: SimpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)

    // Covers user actions (edits, mute, archive, add or remove member); its in-progress flag also
    // blocks starting an avatar change while another action runs.
    private val actionLoadingIndicator = LoadingIndicator()
    private val membersLoadingIndicator = LoadingIndicator()
    // Lazy because chatId is not known at construction; the first access must come after
    // initialize. Its value may be null before the first emission, which callers treat as "no
    // members yet".
    private val members by lazy {
        observeGroupChatMembersUseCase(ObserveGroupChatMembersUseCase.Params(chatId.groupChatId))
    }

    private val currentUserId: String
        get() = preferences.userId

    // Maps each indicator change onto its own partial state, so the screen shows separate spinners
    // for actions and for the member list.
    init {
        actionLoadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(PartialChatDetailsViewState.ActionLoading(isLoading))
        }.ownedBy(destroyer)
        membersLoadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(PartialChatDetailsViewState.MembersLoading(isLoading))
        }.ownedBy(destroyer)
    }

    private fun setGroupChatDataLoaded(loaded: Boolean) {
        if (groupChatDataLoaded != loaded) {
            groupChatDataLoaded = loaded
            updateLoadingStateIfNeeded()
        }
    }

    private fun setChatStateLoaded(loaded: Boolean) {
        if (chatStateLoaded != loaded) {
            chatStateLoaded = loaded
            updateLoadingStateIfNeeded()
        }
    }

    // A member whose profile is not known yet counts as a possible active admin
    private val hasNoActiveAdmin: Boolean
        get() = members.value?.takeUnlessEmpty()?.none {
            // Returns false when the member list is missing or empty. Example: members A (admin,
            // profile disabled) and B (member, profile known) give none = true, so there is no
            // active admin; if B's profile were not cached yet, the result would be false.
            val profile = simpleProfileLookupUseCase.getProfile(it.userId)
            profile == null ||
                it.role == GroupChatMemberDTO.Role.ADMIN && !profile.isDisabled
        } ?: false

    // Returns the shared reducer object, which merges each partial state into the full view state.
    override val viewStateReducer: ChatDetailsViewStateReducer get() {
        return ChatDetailsViewStateReducer
    }

    override fun initNewViewState(): ChatDetailsViewState {
        // The page starts in loading mode, and muted = null means the chat is not muted; both are
        // overwritten once the data arrives.
        return ChatDetailsViewState(
            pageLoading = PartialChatDetailsViewState.PageLoading(true),
            actionLoading = PartialChatDetailsViewState.ActionLoading(false),
            membersLoading = PartialChatDetailsViewState.MembersLoading(false),
            permissions = PartialChatDetailsViewState.Permissions(),
            title = PartialChatDetailsViewState.Title(""),
            description = PartialChatDetailsViewState.Description(""),
            avatar = PartialChatDetailsViewState.Avatar(null),
            muted = PartialChatDetailsViewState.Muted(null),
            archived = PartialChatDetailsViewState.Archived(false),
            dialog = PartialChatDetailsViewState.Dialog(null),
            members = PartialChatDetailsViewState.Members(emptyList()),
            canBecomeAdmin = PartialChatDetailsViewState.CanBecomeAdmin(false, false),
        )
    }

    // Calling it again with the same id is a no-op, which lets the screen call it on every
    // recreation; a different id fails the check with IllegalStateException.
    fun initialize(chatId: ChatId.GroupChatId) {
        if (::chatId.isInitialized) {
            check(this.chatId == chatId) { "Already initialized" }
            return
        }
        this.chatId = chatId
        trackChatInfoWindowOpenedUseCase(TrackChatInfoWindowOpenedUseCase.Params(chatId)).subscribe()
            .ownedBy(destroyer)
        // Observers are attached before the fetches start, so data the fetches store reaches the
        // screen through them; the fetch success handlers themselves do nothing.
        initDataObserver()
        loadGroupChat()
    }

    private fun loadGroupChat() {
        // Not-found and forbidden errors mean the chat is gone or no longer accessible, so both
        // the details screen and the chat close; any other error hides the window and shows a
        // generic message.
        fetchGroupChatUseCase(FetchGroupChatUseCase.Params(chatId))
            .subscribe({
            }, { error ->
                if (error.isNotFoundOrPermissionError()) {
                    emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
                    showSnackbar(R.string.error_title_not_found)
                } else {
                    hideWindow()
                    handleError(error, R.string.error_message_generic_error)
                }
            }).ownedBy(destroyer)

        // Supplies archived and muted-until, and marks the chat state as loaded, which is one of
        // the two conditions for clearing page loading.
        getAndFetchChatStateUseCase(GetAndFetchChatStateUseCase.Params(chatId))
            .subscribe({ chatState ->
                setChatStateLoaded(true)
                updatePartialViewState(
                    PartialChatDetailsViewState.Archived(chatState.archived),
                    PartialChatDetailsViewState.Muted(chatState.mutedUntil),
                )
            }, { error ->
                hideWindow()
                handleError(error, R.string.error_message_generic_error)
            }).ownedBy(destroyer)

        // Errors are only logged here; the member list still shows whatever is already stored.
        fetchGroupChatMembers().subscribeWithExceptionLogging().ownedBy(destroyer)
    }

    // Shared by the initial load and by claimAdminRights; it runs under the members indicator, not
    // the action indicator.
    private fun fetchGroupChatMembers(): Completable {
        return fetchAndStoreGroupChatMembersUseCase(FetchAndStoreGroupChatMembersUseCase.Params(chatId))
            .bindLoadingIndicator(membersLoadingIndicator)
    }

    private fun initDataObserver() {
        // Every emission of the stored chat refreshes title, description, avatar, permissions and
        // the admin-claim state.
        observeGroupChatUseCase(ObserveGroupChatUseCase.Params(chatId))
            .subscribeWithExceptionLogging { onGroupChatChanged(it) }
            .ownedBy(destroyer)

        members.subscribe { onMembersChanged(it) }.ownedBy(destroyer)

        // Fires when the current user is removed from the chat; it is skipped during the user's
        // own leave, where closeChatAfterLeaving already closes the screen.
        removedFromChatUseCase(RemovedFromChatUseCase.Params(chatId)).subscribe {
            if (ignoreRemovedEvent) {
                return@subscribe
            }
            emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
            showSnackbar(R.string.message_removed_from_group_chat)
        }.ownedBy(destroyer)

        // When newly requested profiles arrive, the list and the admin check are rebuilt, so
        // members that were unknown at first are assessed again.
        simpleProfileLookupUseCase().subscribeWithExceptionLogging {
            updateMembersInViewState()
        }.ownedBy(destroyer)
    }

    // Marks group chat data as loaded; together with the chat state, this clears page loading.
    private fun onGroupChatChanged(groupChat: GroupChatRealmModel) {
        setGroupChatDataLoaded(true)
        updatePartialViewState(
            PartialChatDetailsViewState.Avatar(groupChat.avatar?.toUri()),
            PartialChatDetailsViewState.Title(groupChat.title),
            PartialChatDetailsViewState.Description(groupChat.description),
            PartialChatDetailsViewState.Permissions(
                canUpdateTitle = groupChat.canUpdateTitle,
                canUpdateDescription = groupChat.canUpdateDescription,
                canUpdateAvatar = groupChat.canUpdateAvatar,
                canAddMembers = groupChat.canAddMember,
                canLeave = groupChat.canLeave,
            ),
            PartialChatDetailsViewState.CanBecomeAdmin(
                canClaimAdminRights = groupChat.canClaimAdminRights,
                hasNoActiveAdmins = hasNoActiveAdmin,
            ),
        )
    }

    // All member ids are passed to the lookup, not only unknown ones. canClaimAdminRights is kept
    // from the current state, because only the chat model carries it, while hasNoActiveAdmins is
    // recomputed from the member stream's latest value.
    internal fun onMembersChanged(members: List<GroupChatMemberRealmModel>) {
        requestMissingProfiles(members.map { it.userId }.toSet())

        updatePartialViewState(
            PartialChatDetailsViewState.Members(
                members.toMemberListItem(simpleProfileLookupUseCase::getProfile)
            ),
            PartialChatDetailsViewState.CanBecomeAdmin(
                canClaimAdminRights = currentViewState.canBecomeAdmin.canClaimAdminRights,
                hasNoActiveAdmins = hasNoActiveAdmin,
            )
        )
    }

    private fun requestMissingProfiles(missingProfileIds: Set<String>) {
        simpleProfileLookupUseCase.requestProfiles(missingProfileIds)
            .subscribeWithExceptionLogging()
            .ownedBy(destroyer)
    }

    // Same rebuild as onMembersChanged but reads the stream's current value; a null value yields
    // an empty list.
    private fun updateMembersInViewState() {
        updatePartialViewState(
            PartialChatDetailsViewState.Members(
                members.value
                    .orEmpty()
                    .toMemberListItem(simpleProfileLookupUseCase::getProfile)
            ),
            PartialChatDetailsViewState.CanBecomeAdmin(
                canClaimAdminRights = currentViewState.canBecomeAdmin.canClaimAdminRights,
                hasNoActiveAdmins = hasNoActiveAdmin,
            ),
        )
    }

    // Only ever turns page loading off, and only once both sources have reported.
    private fun updateLoadingStateIfNeeded() {
        if (chatStateLoaded && groupChatDataLoaded) {
            updatePartialViewState(PartialChatDetailsViewState.PageLoading(false))
        }
    }

    // Does nothing without the permission, or while the member list has not been emitted yet;
    // otherwise it passes the current member ids to the selector.
    fun onAddMemberClicked() {
        if (!currentViewState.permissions.canAddMembers) return

        val groupChatMemberUserIds = members.value
            ?.map { it.userId }
            ?: return
        emitEvent(ChatDetailsEvent.OpenNewMemberSelector(groupChatMemberUserIds))
    }

    fun onClaimAdminRightsButtonClicked() {
        // Requires both the view state's canBecomeAdmin flag and the admin fallback feature flag;
        // otherwise the click is ignored.
        if (currentViewState.canBecomeAdmin.data && featureFlags.isChatsAdminFallbackEnabled()) {
            claimAdminRights()
        }
    }

    // On success only a snackbar is shown; the member list changes through the member stream.
    fun onNewMemberSelected(userId: String) {
        addChatMemberUseCase(AddChatMemberUseCase.Params(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
                showSnackbar(R.string.message_chat_member_added)
            }, { error ->
                handleError(error, R.string.error_failed_to_add_group_member)
            }).ownedBy(destroyer)
    }

    // Whatever event the profile use case produces is forwarded unchanged to the screen.
    fun onMemberClicked(userId: String) {
        showProfileUseCase(ShowProfileUseCase.Params(userId))
            .subscribe {
                emitEvent(it)
            }.ownedBy(destroyer)
    }

    // Silently does nothing when the member is not in the list or the member's profile is not
    // cached, since the menu options need both.
    fun onMemberEllipsisButtonClicked(userId: String) {
        val member = members.value?.firstOrNull { it.userId == userId } ?: return
        val profile = simpleProfileLookupUseCase.getProfile(userId) ?: return
        updatePartialViewState(
            getMemberMenuOptionsUseCase(
                GetMemberMenuOptionsUseCase.Params(
                    member,
                    profile,
                    currentUserId = currentUserId,
                )
            )
        )
    }

    // Only shows the confirmation; the actual leave runs from the positive button in
    // onDialogEvent.
    fun onLeaveButtonClicked() {
        if (!currentViewState.permissions.canLeave) return
        updatePartialViewState(leaveChatConfirmationUseCase())
    }

    private fun leaveGroupChat() {
        // Checked again because the permission may have changed while the confirmation was open.
        if (!currentViewState.permissions.canLeave) return
        // Must be set before the request starts, since the removal event can arrive before the
        // success callback runs.
        ignoreRemovedEvent = true
        removeMemberUseCase(RemoveMemberUseCase.Params.CurrentUser(chatId))
            .subscribe({
                closeChatAfterLeaving()
            }, { error ->
                ignoreRemovedEvent = false
                handleError(error, R.string.error_failed_to_leave_group)
            }).ownedBy(destroyer)
    }

    // Closes both the details screen and the chat itself, then confirms with a snackbar.
    private fun closeChatAfterLeaving() {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(R.string.message_left_group_chat)
    }

    // Acts as a toggle: a non-null mute date means the chat is muted, so the click unmutes;
    // otherwise the mute durations are offered.
    fun onNotificationSettingsButtonClicked() {
        if (currentViewState.muted.data != null) {
            unmuteChat()
        } else {
            showMutingOptions()
        }
    }

    private fun unmuteChat() {
        // Captured before the optimistic reset so it can be restored if the request fails.
        val currentMuting = currentViewState.muted.data

        updatePartialViewState(PartialChatDetailsViewState.Muted(null))

        // A null duration in the params is the unmute request.
        muteChatUseCase(MuteChatUseCase.Params(chatId, null))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
                // The plural resource is shared with multi-chat actions, so a count of 1 picks the
                // singular wording.
                showSnackbar(PluralsResLocalizable(R.plurals.message_chats_unmuted, 1))
            }, { error ->
                updatePartialViewState(PartialChatDetailsViewState.Muted(currentMuting))
                handleError(error, R.string.error_failed_to_unmute_group)
            }).ownedBy(destroyer)
    }

    private fun showMutingOptions() {
        updatePartialViewState(getMutingOptionsUseCase())
    }

    // Any dialog is cleared first, so each branch below starts with no dialog shown.
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        dismissDialog()

        // The image picker result is recognised by its dialog id and handled apart from the
        // generic menu events; the item type is cast to an image picker option.
        if (dialogId == "IMAGE_OPTIONS_DIALOG_ID" && event is ImagePickerDialogConfig.ItemClicked) {
            handleImageOptionsDialogEvent(event.item.type as ImagePickerDialogConfig.ImagePickerOption)
            return
        }

        when (event) {
            is MenuItemSelected<*, *> -> {
                // Menu events carry either a mute duration or a member action; for member actions
                // dataId is cast to String and used as the member's userId.
                when (val action = event.action.type) {
                    is GetMutingOptionsUseCase.MuteOption -> muteChat(action.time)
                    is GetMemberMenuOptionsUseCase.ActionType -> onMemberMenuOptionSelected(
                        action,
                        event.action.dataId as String
                    )
                }
            }

            is RenameGroupChatDialogConfig.Submitted -> onRenameDialogSubmitted(
                titleInput = event.title,
            )

            is AlertDialogButtonClicked -> {
                // The only alert handled here is the leave confirmation, so a positive click
                // leaves the chat and any other button does nothing.
                if (event.button == AlertDialogButtonClicked.Button.POSITIVE) {
                    leaveGroupChat()
                }
            }
        }
    }

    override fun onDialogCancelled(dialogId: String) {
        dismissDialog()
    }

    // Clears the dialog state so the screen hides whatever dialog it shows.
    private fun dismissDialog() {
        updatePartialViewState(
            PartialChatDetailsViewState.Dialog(null),
        )
    }

    private fun muteChat(duration: Duration) {
        // Local end of the mute used for the optimistic state. Example: a one-hour duration adds
        // 3,600,000 ms to the current time; the request itself sends the duration.
        val muteUntil = Date(Date().time + duration.inWholeMilliseconds)
        updatePartialViewState(PartialChatDetailsViewState.Muted(muteUntil))

        muteChatUseCase(MuteChatUseCase.Params(chatId, duration))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
                showSnackbar(PluralsResLocalizable(R.plurals.message_chats_muted, 1))
            }, { error ->
                updatePartialViewState(PartialChatDetailsViewState.Muted(null))
                handleError(error, R.string.error_failed_to_mute_group)
            }).ownedBy(destroyer)
    }

    // Profile and direct message open app links built from the userId; the other three actions
    // call use cases on this chat.
    private fun onMemberMenuOptionSelected(action: GetMemberMenuOptionsUseCase.ActionType, userId: String) {
        when (action) {
            GetMemberMenuOptionsUseCase.ActionType.SHOW_PROFILE -> openLink(UrlRepository.profileUrl(userId))
            GetMemberMenuOptionsUseCase.ActionType.SEND_MESSAGE -> openLink(UrlRepository.oneOnOneChatUrl(userId))
            GetMemberMenuOptionsUseCase.ActionType.GRANT_ADMIN -> setAdminRights(userId, true)
            GetMemberMenuOptionsUseCase.ActionType.REVOKE_ADMIN -> setAdminRights(userId, false)
            GetMemberMenuOptionsUseCase.ActionType.REMOVE -> removeMember(userId)
        }
    }

    // withRevert is set to true for these admin changes, unlike claimAdminRights; success needs no
    // handling here, and a failure picks the message that matches the direction.
    private fun setAdminRights(userId: String, isAdmin: Boolean) {
        editGroupChatMemberUseCase(
            EditGroupChatMemberUseCase.Params(
                chatId = chatId,
                userId = userId,
                grantAdmin = isAdmin,
                withRevert = true,
            )
        ).bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, { error ->
                handleError(
                    error,
                    when {
                        isAdmin -> R.string.error_failed_to_make_admin
                        else -> R.string.error_failed_to_unmake_admin
                    },
                )
            }).ownedBy(destroyer)
    }

    private fun claimAdminRights() {
        // The rights edit and the tracking call run merged, and tracking errors are swallowed by
        // onErrorComplete, so an analytics failure cannot fail the claim. Only after both complete
        // are the members fetched again, under their own indicator.
        editGroupChatMemberUseCase(
            EditGroupChatMemberUseCase.Params(
                chatId = chatId,
                userId = currentUserId,
                grantAdmin = true,
            )
        ).mergeWith(
            trackClaimAdminRightsClickedUseCase(
                TrackClaimChatAdminRightsButtonClickedUseCase.Params(
                    conversationType = ChatClaimAdminRightsClicked.ConversationType.GROUP,
                )
            ).onErrorComplete()
        )
            .bindLoadingIndicator(actionLoadingIndicator)
            .andThen(fetchGroupChatMembers())
            .subscribe({
                showSnackbar(R.string.error_claim_admin_rights_successful)
            }, { error ->
                handleError(
                    error,
                    if (error is BeekeeperServiceException && error.isForbidden) {
                        // A forbidden response gets a dedicated message; every other failure,
                        // including from the member refetch, gets the generic one.
                        R.string.error_claim_admin_rights_failed
                    } else {
                        R.string.error_message_generic_error
                    },
                )
            }).ownedBy(destroyer)
    }

    // No optimistic removal; the list changes only through the member stream.
    private fun removeMember(userId: String) {
        removeMemberUseCase(RemoveMemberUseCase.Params.OtherUser(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, { error ->
                handleError(error, R.string.error_failed_to_remove_group_user)
            }).ownedBy(destroyer)
    }

    fun onArchiveButtonClicked() {
        // Toggles the current archived flag: false → archive, true → unarchive.
        val archive = !currentViewState.archived.data

        archiveChatUseCase(ArchiveChatUseCase.Params(chatId, archive))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
                // Both directions close the details screen and the chat, and the snackbar wording
                // follows the new state.
                closeChatAfterArchiving(archive)
            }, { error ->
                handleError(
                    error,
                    when {
                        archive -> R.string.error_failed_to_archive_chat
                        else -> R.string.error_failed_to_unarchive_chat
                    },
                )
            }).ownedBy(destroyer)
    }

    private fun closeChatAfterArchiving(archived: Boolean) {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(
            PluralsResLocalizable(
                when {
                    archived -> R.plurals.message_conversations_archived
                    else -> R.plurals.message_conversations_unarchived
                },
                1,
            ),
        )
    }

    fun onAvatarClicked() {
        // Ignored while another action runs, so a new avatar cannot be picked during an upload.
        if (currentViewState.permissions.canUpdateAvatar && !actionLoadingIndicator.isInProgress) {
            updatePartialViewState(
                PartialChatDetailsViewState.Dialog(ImagePickerDialogConfig.DEFAULT),
            )
        }
    }

    // Same behaviour as tapping the avatar, including its checks.
    fun onUpdateAvatarButtonClicked() {
        onAvatarClicked()
    }

    fun onTitleClicked() {
        if (!currentViewState.permissions.canUpdateTitle) return

        // The rename dialog is prefilled with the title currently shown.
        updatePartialViewState(
            PartialChatDetailsViewState.Dialog(RenameGroupChatDialogConfig(currentViewState.title.data)),
        )
    }

    fun onRenameChatButtonClicked() {
        onTitleClicked()
    }

    fun onUpdateDescriptionButtonClicked() {
        onDescriptionClicked()
    }

    // The description editor is a separate screen reached by an event, not a dialog in the view
    // state; a null description opens it empty.
    fun onDescriptionClicked() {
        if (!currentViewState.permissions.canUpdateDescription) return

        val currentDescription = currentViewState.description.data.orEmpty()
        emitEvent(ChatDetailsEvent.OpenDescriptionEditor(currentDescription))
    }

    fun onFilesPicked(fileUris: List<Uri>) {
        // Same guards as onAvatarClicked, checked again because the picker result can arrive after
        // the state changed.
        if (!currentViewState.permissions.canUpdateAvatar || actionLoadingIndicator.isInProgress) return

        // Only the first picked file is used; an empty list is reported as an upload failure.
        val newAvatarUri = fileUris.firstOrNull()
        if (newAvatarUri == null) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }

        // Kept so the previous avatar can be restored if the upload or the edit fails.
        val currentAvatarUrl = currentViewState.avatar.data
        // The local file URI is shown at once, before any upload.
        applyAvatarUrl(url = newAvatarUri)

        // Maximum pixel size read from resources and passed to the upload, so the image is scaled
        // down before it is sent.
        val avatarCompressionSize = context.integer(R.integer.avatar_compress_size_in_pixels)
        fileUploadUseCase(
            FileUploadUseCase.Params(
                uri = newAvatarUri,
                usageType = FileUsageType.CHAT_GROUP_IMAGE,
                maxPixelSize = avatarCompressionSize,
            )
        ).flatMapCompletable {
            // The chat is updated with the uploaded URL only after the upload succeeds; a failure
            // in either step reaches the single error handler.
            editGroupChatUseCase(
                EditGroupChatUseCase.Params(
                    chatId = chatId,
                    avatar = it.uploadedUrl
                )
            )
        }.bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, { error ->
                applyAvatarUrl(url = currentAvatarUrl)
                handleError(error, R.string.error_group_chat_image_upload_failed)
            }).ownedBy(destroyer)
    }

    private fun applyAvatarUrl(url: Uri?) {
        updatePartialViewState(
            PartialChatDetailsViewState.Avatar(url),
        )
    }

    // Handles the rename dialog's result; it checks the permission again because it may have
    // changed while the dialog was open.
    private fun onRenameDialogSubmitted(titleInput: String) {
        if (!currentViewState.permissions.canUpdateTitle) return

        updatePartialViewState(
            PartialChatDetailsViewState.Dialog(null),
        )

        val currentTitle = currentViewState.title.data
        // Surrounding whitespace is removed before sending. Example: "  Team  " becomes "Team"; an
        // input of only spaces becomes an empty title.
        val newTitle = titleInput.trim()

        // Optimistic title update; the error handler puts back currentTitle.
        applyTitle(title = newTitle)
        editGroupChatUseCase(
            EditGroupChatUseCase.Params(
                chatId = chatId,
                title = newTitle,
            )
        ).bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, { error ->
                applyTitle(title = currentTitle)
                handleError(error, R.string.error_failed_to_rename_group)
            }).ownedBy(destroyer)
    }

    // A null title is shown as an empty string.
    private fun applyTitle(title: String?) {
        updatePartialViewState(
            PartialChatDetailsViewState.Title(title.orEmpty()),
        )
    }

    fun onDescriptionEditorSubmitted(descriptionInput: String) {
        // The permission is checked again, since it may have changed while the editor was open.
        if (!currentViewState.permissions.canUpdateDescription) return

        dismissDialog()

        val currentDescription = currentViewState.description.data
        // Trimmed like titles, so an input of only spaces becomes an empty string.
        val newDescription = descriptionInput.trim()

        applyDescription(description = newDescription)
        editGroupChatUseCase(
            EditGroupChatUseCase.Params(
                chatId = chatId,
                description = newDescription,
            )
        ).bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({
            }, { error ->
                applyDescription(description = currentDescription)
                handleError(error, R.string.error_failed_to_edit_group_chat_description)
            }).ownedBy(destroyer)
    }

    // The trimmed text passes through takeUnlessEmpty before it reaches the state.
    private fun applyDescription(description: String?) {
        updatePartialViewState(
            PartialChatDetailsViewState.Description(description?.takeUnlessEmpty()),
        )
    }

    // Opens a picker limited to the camera, with storage left out; its result comes back under
    // REQUEST_PICTURE_SELECTION.
    fun onCameraPermissionsGranted() {
        sendIntent(
            FilePickerIntent.Builder(context = context)
                .includeCamera(true)
                .includeStorage(false)
                .build(),
            REQUEST_PICTURE_SELECTION
        )
    }

    private fun handleImageOptionsDialogEvent(imagePickerOption: ImagePickerDialogConfig.ImagePickerOption) {
        // TAKE_PHOTO asks the screen to take a picture; every other option opens the image picker.
        if (imagePickerOption == ImagePickerDialogConfig.ImagePickerOption.TAKE_PHOTO) {
            emitEvent(ChatDetailsEvent.TakeImage)
        } else {
            emitEvent(ChatDetailsEvent.PickImage)
        }
    }

    companion object {
        /**
         * Request code the screen uses to match the picker result it receives.
         */
        const val REQUEST_PICTURE_SELECTION = 1

        private fun Throwable.isNotFoundOrPermissionError(): Boolean {
            // Errors that are not BeekeeperServiceException, such as network failures, return
            // false and take the generic error path in loadGroupChat.
            return (this as? BeekeeperServiceException)?.let {
                it.isForbidden || it.isNotFoundError
            } ?: false
        }
    }
}
