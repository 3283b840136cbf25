/*
 * Drives a two-step group chat creation screen: first the user picks members from a paged,
 * searchable profile list, then enters a title and an avatar before the chat is created. Profile
 * lists arrive from repository observables. Each emission, selection change or filter switch
 * rebuilds the visible items and the selected badges from selectedUserIds and passes them on as
 * partial view states. Paging goes to an unfiltered paginator or to a per-query filtered one,
 * chosen by isFiltering. The avatar uploads as soon as it is picked, and creation is refused while
 * that upload runs or while the title is too long.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.CreationStep
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewState
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.subscribeWithExceptionLogging
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.ImagePickerDialogConfig
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.toProfileBadgeList
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfileListItemsMapper
import ch.beekeeper.sdk.ui.domains.profiles.utils.ProfilePaginatorFactory
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

/**
 * Receives pagination, filtering and dialog callbacks from the view, and registers every
 * subscription it starts with destroyer through ownedBy.
 */
class GroupChatCreationViewModel @Inject constructor(
    application: Application,
    simpleProfileLookupUseCaseProvider: SimpleProfileLookupUseCase.Provider,
    private val preferences: UserPreferences,
    private val profileRepository: ProfileRepository,
    private val profilePaginatorFactory: ProfilePaginatorFactory,
    private val createGroupChatUseCase: CreateGroupChatUseCase,
    private val fileUploadUseCase: FileUploadUseCase,
    private val profileListItemsMapper: ProfileListItemsMapper,
    private val schedulerProvider: SchedulerProvider
) : BaseActivityViewModel<GroupChatCreationViewState, PartialGroupChatCreationViewState>(application), WithPagination, WithFiltering,
    WithDialog {

    companion object {
        /**
         * Request code sent with the camera picker intent in onCameraPermissionsGranted.
         */
        const val REQUEST_MEDIUM_SELECTION = 1
    }

    // region Dependencies

    private val simpleProfileLookupUseCase = simpleProfileLookupUseCaseProvider.get(destroyer)
    /**
     * Each indicator feeds its own partial state in initDataObserver: list loading for page
     * fetches, blocking loading for chat creation, and avatar upload, which also gates
     * onAvatarClicked, onFilesPicked and createGroupChat.
     */
    private val loadingIndicator = LoadingIndicator()
    private val blockingLoadingIndicator = LoadingIndicator()
    private val avatarUploadLoadingIndicator = LoadingIndicator()

    // endregion


    // region Internal State

    private var preventOpeningChat = false

    /**
     * Lazy, so currentUserId is read on first use, which is initDataObserver during init; value
     * may be null before the first emission, which is why readers use orEmpty.
     */
    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }
    private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

    private var filterQuery = ""
    /**
     * Holds the latest page fetch so that a new search query can destroy it before starting its
     * own.
     */
    private var fetchingDestroyable: Destroyable? = null

    private val unfilteredPaginator by lazy { profilePaginatorFactory() }
    /**
     * Built on demand by paginator for the current filterQuery and reset to null on each new
     * query, so every query pages from its first page.
     */
    private var filteredPaginator: ProfilePaginator? = null

    private val currentUserId: String
        get() = preferences.userId

    private val paginator: ProfilePaginator
        get() {
            val filtering = isFiltering
            return when {
                // filtering is always true on this branch, so the factory receives the query and
                // true; the result is cached until processFilterQuery drops it.
                filtering -> filteredPaginator ?: profilePaginatorFactory(filterQuery, filtering).also { filteredPaginator = it }
                else -> unfilteredPaginator
            }
        }

    /**
     * Lets initialize run its body once per view model.
     */
    private var initialized = false

    /**
     * A list keeps the order in which users were picked for the badges; onUserClicked only adds
     * ids that are absent, so no duplicates arise there.
     */
    private val selectedUserIds = mutableListOf<String>()
    private var groupChatTitle = ""
    /**
     * Read from resources on first use and shared by the length check and the creation params.
     */
    private val groupChatTitleMaxLength by lazy { context.integer(R.integer.group_chat_title_character_limit) }
    /**
     * Stays null until an upload succeeds and is reset to null on upload failure, so creation only
     * sends a URL from a finished upload.
     */
    private var uploadedAvatarUrl: Uri? = null

    // endregion


    // region ViewState and ViewStateReducer

    private var isFiltering = false
        private set(value) {
            // Only a real change swaps the visible list to the latest cached value of the other
            // source and reports Filtering; assigning the same value does nothing.
            if (field != value) {
                field = value
                updateProfilesInViewState((if (value) filteredProfiles else profiles).value.orEmpty())
                updatePartialViewState(
                    PartialGroupChatCreationViewState.Filtering(value)
                )
            }
        }

    private var groupChatTitleTooLong = false
        /**
         * Reports TitleTooLong only when the flag flips, not on every keystroke.
         */
        private set(value) {
            if (field != value) {
                field = value
                updatePartialViewState(
                    PartialGroupChatCreationViewState.TitleTooLong(value)
                )
            }
        }

    // Observation starts once all state above is initialized
    init {
        initDataObserver()
    }

    override val viewStateReducer: GroupChatCreationViewStateReducer
        get() = GroupChatCreationViewStateReducer

    /**
     * A fresh screen starts at user selection with nothing selected, no avatar, no dialog and no
     * loading.
     */
    override fun initNewViewState() = GroupChatCreationViewState(
        visibleUsers = PartialGroupChatCreationViewState.VisibleUsers(emptyList()),
        selectedUsers = PartialGroupChatCreationViewState.SelectedUsers(emptyList()),
        loading = PartialGroupChatCreationViewState.Loading(false),
        blockingLoading = PartialGroupChatCreationViewState.BlockingLoading(false),
        filtering = PartialGroupChatCreationViewState.Filtering(false),
        step = PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION),
        groupChatAvatar = PartialGroupChatCreationViewState.GroupChatAvatar(null),
        avatarUploading = PartialGroupChatCreationViewState.AvatarUploadLoading(false),
        titleTooLong = PartialGroupChatCreationViewState.TitleTooLong(false),
        dialog = PartialGroupChatCreationViewState.Dialog(null)
    )

    // endregion


    // region viewmodel specific events

    fun onViewReloaded() {
        // Re-sends the stored title so that a recreated view can refill its input field.
        emitEvent(GroupChatCreationEvent.SetGroupChatTitle(groupChatTitle))
    }

    // endregion


    // region Init and data observation

    fun initialize(preventOpeningChat: Boolean) {
        // Later calls keep the preventOpeningChat value from the first call.
        if (initialized) return

        initialized = true
        this.preventOpeningChat = preventOpeningChat
    }

    /**
     * Runs from init, before initialize, so the profile streams, indicators and lookup are
     * subscribed as soon as the view model exists.
     */
    private fun initDataObserver() {
        profiles.subscribe(::onProfilesChanged).ownedBy(destroyer)
        filteredProfiles.subscribe(::onFilteredProfilesChanged).ownedBy(destroyer)

        loadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialGroupChatCreationViewState.Loading(it))
        }.ownedBy(destroyer)

        blockingLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialGroupChatCreationViewState.BlockingLoading(it))
        }.ownedBy(destroyer)

        avatarUploadLoadingIndicator.onChanged.subscribe {
            updatePartialViewState(PartialGroupChatCreationViewState.AvatarUploadLoading(it))
        }.ownedBy(destroyer)

        // Each lookup emission rebuilds the lists, so badges for profiles resolved since the last
        // rebuild appear; ids still unresolved are dropped by mapNotNull.
        simpleProfileLookupUseCase().subscribeWithExceptionLogging {
            onSelectedUsersChanged()
        }.ownedBy(destroyer)
    }

    internal fun onProfilesChanged(profiles: List<ProfileRealmModel>) {
        if (!isFiltering) updateProfilesInViewState(profiles)
        // Fewer than PAGE_SIZE cached profiles, or a cache that reports it should update, triggers
        // another page fetch. Every emission of the unfiltered list can therefore start a fetch,
        // even while filtering.
        if (profiles.size < ProfilePaginatorFactory.PAGE_SIZE || profiles.shouldUpdate()) fetchMoreProfiles()
    }

    /**
     * Filtered emissions reach the view only while a search is active.
     */
    internal fun onFilteredProfilesChanged(profiles: List<ProfileRealmModel>) {
        if (isFiltering) updateProfilesInViewState(profiles)
    }

    /**
     * List items and badges are built from the same selectedUserIds in one update, so the two
     * never disagree.
     */
    private fun updateProfilesInViewState(visibleProfiles: List<ProfileRealmModel>) {
        updatePartialViewState(
            PartialGroupChatCreationViewState.VisibleUsers(
                profileListItemsMapper(visibleProfiles, selectedUserIds.toSet())
            ),
            PartialGroupChatCreationViewState.SelectedUsers(
                selectedUserIds.mapNotNull { simpleProfileLookupUseCase.getProfile(it) }.toProfileBadgeList()
            )
        )
    }

    // endregion


    // region Q & S

    private fun fetchMoreProfiles() {
        // When fetchMore returns null no fetch starts, and fetchingDestroyable keeps its previous
        // value.
        val observable = paginator.fetchMore() ?: return
        // Fetched pages arrive through the repository observables, so success needs no handler;
        // failures are reported with the no-connection message.
        fetchingDestroyable = observable.bindLoadingIndicator(loadingIndicator).subscribe({}, {
            handleError(it, R.string.error_no_connection)
        }).ownedBy(destroyer)
    }

    // endregion


    // region User Interaction

    fun onUserClicked(userId: String) {
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId)
        } else {
            selectedUserIds.add(userId)
            // Picking a user during a search ends the search, and the list returns to the
            // unfiltered profiles.
            if (isFiltering) {
                processFilterQuery("")
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }
            // Requests the profile so its badge can be built; the lookup emission then calls
            // onSelectedUsersChanged again.
            simpleProfileLookupUseCase.requestProfiles(setOf(userId)).subscribeWithExceptionLogging().ownedBy(destroyer)
        }
        onSelectedUsersChanged()
    }

    private fun onSelectedUsersChanged() {
        updateProfilesInViewState((if (isFiltering) filteredProfiles else profiles).value.orEmpty())
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    override fun onSearchQueryTyped(query: String) {
        // Typing is trimmed but a submitted query is not, so typing "ann " filters by "ann", while
        // submitting "ann " stores "ann ", which differs and starts a new fetch.
        processFilterQuery(query.trim())
    }

    override fun onSearchQuerySubmitted(query: String) {
        processFilterQuery(query)
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    /**
     * Example: with filterQuery "" and query "bo", isFiltering turns true and the list switches to
     * filteredProfiles, the running fetch is destroyed, the old filtered paginator is dropped and
     * the first page for "bo" is fetched; a later "" sets isFiltering false and clears the stored
     * filtered profiles.
     */
    private fun processFilterQuery(query: String) {
        if (filterQuery == query) return

        isFiltering = query.isNotEmpty()
        // Must be stored before fetchMoreProfiles, because the paginator getter builds the
        // filtered paginator from filterQuery.
        filterQuery = query
        if (query.isNotEmpty()) {
            fetchingDestroyable?.destroy()
            filteredPaginator = null
            fetchMoreProfiles()
        } else {
            profileRepository.clearFilteredProfiles().subscribe().ownedBy(destroyer)
        }
    }

    fun onNextButtonClicked() {
        when (currentViewState.step.data) {
            CreationStep.USER_SELECTION -> {
                // Next does nothing until at least one user is selected.
                if (selectedUserIds.isEmpty()) return
                // Leaving user selection ends filtering and clears the stored query, so the same
                // query entered after returning is processed again.
                if (isFiltering) {
                    processFilterQuery("")
                    emitEvent(GroupChatCreationEvent.ResetSearch)
                }
                updatePartialViewState(PartialGroupChatCreationViewState.Step(CreationStep.META_DATA_INPUT))
            }
            CreationStep.META_DATA_INPUT -> {
                createGroupChat()
            }
        }
    }

    private fun createGroupChat() {
        // Returns silently; the view gets no error for a running upload or an overlong title.
        if (avatarUploadLoadingIndicator.isInProgress || groupChatTitleTooLong) return

        val title = groupChatTitle.takeUnlessEmpty()

        val observable = createGroupChatUseCase(
            CreateGroupChatUseCase.Params(
                title = title,
                avatar = uploadedAvatarUrl,
                userIds = selectedUserIds.toSet(),
                maxTitleLength = groupChatTitleMaxLength
            )
        )
            .bindLoadingIndicator(blockingLoadingIndicator)
            .observeOn(schedulerProvider.mainThread())

        observable.subscribe(::onGroupChatCreated, {
            handleError(it)
        }).ownedBy(destroyer)
    }

    /**
     * The result is emitted first; the chat link is opened only when initialize was not called
     * with preventOpeningChat true.
     */
    internal fun onGroupChatCreated(groupChatId: String) {
        finishWithResult(ChatId.GroupChatId(groupChatId))
        if (!preventOpeningChat) {
            openLink(UrlRepository.groupChatUrl(groupChatId))
        }
    }

    fun onBackPressed() {
        // Back steps in order: from metadata input back to user selection, then out of an active
        // search, and only then the window hides.
        when {
            currentViewState.step.data == CreationStep.META_DATA_INPUT -> updatePartialViewState(
                PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION)
            )
            isFiltering -> {
                processFilterQuery("")
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }
            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onGroupChatTitleInputChanged(title: String) {
        groupChatTitle = title
        // With a limit of N, a title of N + 1 characters sets the flag, and createGroupChat
        // refuses to run until the title is shortened.
        groupChatTitleTooLong = title.length > groupChatTitleMaxLength
    }

    fun onProfileBadgeClicked(userId: String) {
        selectedUserIds.remove(userId)
        onSelectedUsersChanged()
        // Removing the last badge returns to user selection, so the metadata step is never left
        // open with no members.
        if (selectedUserIds.isEmpty()) {
            updatePartialViewState(PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION))
        }
    }

    fun onIMEDoneButtonPressed() {
        onNextButtonClicked()
    }

    fun onAvatarClicked() {
        // No picker is offered while an avatar upload is running.
        if (avatarUploadLoadingIndicator.isInProgress) return
        updatePartialViewState(PartialGroupChatCreationViewState.Dialog(ImagePickerDialogConfig.DEFAULT))
    }

    fun onFilesPicked(fileUris: List<Uri>) {
        if (avatarUploadLoadingIndicator.isInProgress) return
        // An empty pick is treated as a failed image upload and shows the same message.
        if (fileUris.isEmpty()) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }
        // Only the first picked file is used.
        val fileUri = fileUris[0]
        // The local file is shown as a preview at once; the error handler clears it if the upload
        // fails.
        applyAvatarUrl(fileUri)
        // Resource value passed as the upload's maximum pixel size.
        val maximumImageSize = context.integer(R.integer.avatar_compress_size_in_pixels)

        val observable = fileUploadUseCase(
            FileUploadUseCase.Params(
                uri = fileUri,
                usageType = FileUsageType.CHAT_GROUP_IMAGE,
                maxPixelSize = maximumImageSize
            )
        )
            .bindLoadingIndicator(avatarUploadLoadingIndicator)

        observable.subscribe({
            uploadedAvatarUrl = it.uploadedUrl
        }, {
            uploadedAvatarUrl = null
            applyAvatarUrl(null)
            handleError(it, R.string.error_group_chat_image_upload_failed)
        }).ownedBy(destroyer)
    }

    private fun applyAvatarUrl(url: Uri?) {
        updatePartialViewState(
            PartialGroupChatCreationViewState.GroupChatAvatar(url)
        )
    }

    fun onMenuCreated() {
        // Puts the active query back into a recreated search menu.
        if (isFiltering) emitEvent(GroupChatCreationEvent.SetSearchQuery(filterQuery))
    }

    private fun finishWithResult(chatId: ChatId) {
        emitEvent(
            BaseActivityEvent.FinishWithResult(
                intent = GroupChatCreationActivity.ResultIntentBuilder(chatId).build()
            )
        )
    }

    fun onCameraPermissionsGranted() {
        // Camera-only picker, offered once camera permission has been granted.
        val intent = FilePickerIntent.Builder(context)
            .includeCamera(true)
            .includeStorage(false)
            .build()

        sendIntent(intent, REQUEST_MEDIUM_SELECTION)
    }

    // endregion

    /// dialog
    override fun onDialogCancelled(dialogId: String) {
        // Cancelling only clears the dialog from the view state.
        dismissDialog()
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // The dialog is cleared first, whatever the event; only ImagePickerDialogConfig item
        // clicks lead to a view event.
        dismissDialog()
        when (event) {
            is ImagePickerDialogConfig.ItemClicked -> {
                when (event.item.type) {
                    ImagePickerDialogConfig.ImagePickerOption.TAKE_PHOTO -> {
                        emitEvent(GroupChatCreationEvent.TakeImage)
                    }
                    ImagePickerDialogConfig.ImagePickerOption.GALLERY -> {
                        emitEvent(GroupChatCreationEvent.PickImage)
                    }
                }
            }
        }
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialGroupChatCreationViewState.Dialog(null))
    }
}
