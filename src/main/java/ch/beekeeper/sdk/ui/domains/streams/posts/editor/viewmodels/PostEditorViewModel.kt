/*
 * Drives a screen that composes a new stream post or edits an existing one, keeping a persisted
 * draft in step with what the user types and attaches. After initialize, it starts loading the
 * original post, the stream, the admin flags and a draft stream, and each draft emission refreshes
 * the view state through partial updates fed to the reducer. Title and text edits pass through
 * debounced subjects before being written to the draft, while labels, mentions, poll options,
 * media and extra streams are written at once. Public callbacks receive lifecycle calls, dialog
 * events and results such as picked media, mentions, poll options and selected streams, and
 * one-off events go back to the view. Saving checks the draft, calls the save use case, then
 * deletes the draft and finishes.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels

import android.app.Application
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import androidx.core.net.toUri
import ch.beekeeper.clients.shared.sdk.utils.lists.moveElementToPosition
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamMentionRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.errors.isNetworkError
import ch.beekeeper.sdk.core.utils.extensions.debounce
import ch.beekeeper.sdk.core.utils.extensions.emptySubscribe
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.CameraOptionDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import ch.beekeeper.sdk.ui.domains.streams.polls.PollEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.events.PostEditorEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.AddMediaToPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.CreateOrUpdatePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.DeletePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetErrorSavingPostDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFailedMediaDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetFreemiumUploadQuotaReachedDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetMediumTooBigDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetOrCreatePostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetPostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.GetRemoveMediumDialogUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveFileUploadFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveMediumFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RemoveTooBigMediaFromPostDraftUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.RetryUploadingFileUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.SavePostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.GetStreamsUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams.IsStreamAdminUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PartialPostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewState.EditTextType
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewstate.PostEditorViewStateReducer
import ch.beekeeper.sdk.ui.domains.streams.utils.PollUtils
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.usecases.dialog.GetDiscardWarningDialogUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds the mutable editor state for one screen. Every Rx subscription here is registered with
 * destroyer through ownedBy, so its lifetime is tied to that owner rather than managed by hand.
 */
@Suppress("OPT_IN_USAGE")
class PostEditorViewModel @Inject constructor(
    application: Application,
    private val featureFlags: FeatureFlags,
    private val connectivityService: ConnectivityService,
    private val getDiscardWarningDialogUseCase: GetDiscardWarningDialogUseCase,
    private val getPostUseCase: GetPostUseCase,
    private val getOrCreatePostDraftUseCase: GetOrCreatePostDraftUseCase,
    private val createOrUpdatePostDraftUseCase: CreateOrUpdatePostDraftUseCase,
    private val addMediaToPostDraftUseCase: AddMediaToPostDraftUseCase,
    private val removeMediumFromPostDraftUseCase: RemoveMediumFromPostDraftUseCase,
    private val removeFileUploadFromPostDraftUseCase: RemoveFileUploadFromPostDraftUseCase,
    private val removeTooBigMediaFromPostDraftUseCase: RemoveTooBigMediaFromPostDraftUseCase,
    private val retryUploadingFileUseCase: RetryUploadingFileUseCase,
    private val getRemoveMediumDialogUseCase: GetRemoveMediumDialogUseCase,
    private val getFailedMediaDialogUseCase: GetFailedMediaDialogUseCase,
    private val getErrorSavingPostDialogUseCase: GetErrorSavingPostDialogUseCase,
    private val getMediumTooBigDialogUseCase: GetMediumTooBigDialogUseCase,
    private val getFreemiumUploadQuotaReachedDialogUseCase: GetFreemiumUploadQuotaReachedDialogUseCase,
    private val deletePostDraftUseCase: DeletePostDraftUseCase,
    private val savePostUseCase: SavePostUseCase,
    private val isStreamAdminUseCase: IsStreamAdminUseCase,
    private val getStreamUseCase: GetStreamUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val userPreferences: UserPreferences,
    private val fileUtils: FileUtils,
    private val sharingAnalytics: SharingAnalytics,
    private val streamsAnalytics: StreamsAnalytics,
    private val fileUploadStarter: FileUploadStarter,
    private val getStreamsUseCase: GetStreamsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) : BaseActivityViewModel<PostEditorViewState, PartialPostEditorViewState>(application),
    WithDialog {

    // True while postId still equals UNKNOWN_POST_ID (0), so initialize with postId 0 means create
    // mode. This gates the poll and streams buttons, stream loading, the failed-media check, poll
    // editing and the navigation title.
    private val isNewPost: Boolean get() = postId == UNKNOWN_POST_ID

    // Null and empty count the same, so sharing with text "" and an empty URI list is treated as
    // nothing shared.
    private val hasContentToShare get() = !sharedText.isNullOrEmpty() || !sharedFileUris.isNullOrEmpty()

    // Read from the tenant config on each access rather than cached.
    private val maxMediaOnPost get() = userPreferences.tenantConfig.maxMediaOnPost
    // Depends on isStreamAdmin, which stays false until checkIfIsStreamAdmin emits, so an earlier
    // read uses the non-admin limit.
    private val maxMediaFileSize get() = userPreferences.tenantConfig.getMaxVideoUploadSize(isStreamAdmin)
    // True if any medium wrapper is not yet in a final state; false while no draft is loaded.
    private val hasProcessingMedia get() = postDraft?.mediumWrappers?.any { !it.isInFinalState } ?: false
    private val canUploadVideos get() = featureFlags.canUploadVideosInPosts(isStreamAdmin)

    // Computed on each read, so pushing NavigationTitle again after a load reflects the current
    // isNewPost.
    private val navigationTitle: Localizable
        get() = StringResLocalizable(if (isNewPost) R.string.title_new_post else R.string.title_edit_post)

    // Both ids stay 0 until initialize sets them, and every loader reads them, so initialize must
    // run first.
    private var postId: Int = UNKNOWN_POST_ID
    internal var streamId: Int = UNKNOWN_STREAM_ID
    // Set only by loadStream, which runs only for new posts, so it stays null while editing.
    private var stream: StreamRealmModel? = null

    private var isStreamAdmin: Boolean = false
    private var isGlobalAdmin: Boolean = false
    // Set by onStart and cleared by onStop; progress polling runs only while it is true.
    private var isStarted: Boolean = false
    // Makes initialize run at most once per instance, even if the screen calls it again.
    private var initialized = false

    // Every edit is pushed here; initDataObserver debounces the stream before writing to the
    // draft, so bursts of keystrokes cause one save.
    private val titleUpdates = PublishSubject.create<Spannable>()
    private val textUpdates = PublishSubject.create<Spannable>()

    // Null until the first draft emission; most mutators use ?. or let on it and silently do
    // nothing while it is null.
    private var postDraft: PostDraftRealmModel? = null
    // Either the stored post or, for a new post with none stored, an empty model, so hasChanges
    // compares a new draft against blanks.
    private var originalPost: PostRealmModel? = null

    // Live editor content. It is seeded from the draft only once in onDraftLoaded; later draft
    // emissions do not overwrite it, and onPostDraftChanged pushes these values, not the draft's,
    // into the view state.
    private var postTitle: Spannable = SpannableString("")
    private var postText: Spannable = SpannableString("")

    // Handle of the running progress interval, or null when no polling is active.
    private var repeatingMediumListEmitTask: Destroyable? = null

    // Bound to the save and draft-deletion calls; while in progress, back presses and saves are
    // ignored, and each change is mirrored into BlockingLoading state.
    private val blockingLoadingIndicator = LoadingIndicator()

    // Shared input from initialize; the URIs are added as media on the first draft load, and both
    // feed the draft use case.
    private var sharedText: String? = null
    private var sharedFileUris: List<Uri>? = null

    // Last seen value of hasTooBigMedia, so the too-big dialog appears only when the draft goes
    // from no oversized media to some.
    private var videoSizeWarningShown = false

    override val viewStateReducer: PostEditorViewStateReducer
        get() = PostEditorViewStateReducer

    // Builds the starting state from the fields at call time. Poll and streams buttons show only
    // for new posts and only when their feature flags allow.
    override fun initNewViewState(): PostEditorViewState = PostEditorViewState(
        navigationTitle = PartialPostEditorViewState.NavigationTitle(navigationTitle),
        title = PartialPostEditorViewState.Title(postTitle),
        text = PartialPostEditorViewState.Text(postText),
        addPhotoButton = PartialPostEditorViewState.AddPhotoButton(featureFlags.allowsPhotoUpload()),
        addPollButton = PartialPostEditorViewState.AddPollButton(
            visible = featureFlags.canPostPolls() && isNewPost,
        ),
        addStreamsButton = PartialPostEditorViewState.AddStreamsButton(
            visible = featureFlags.canPostIntoMultipleStream() && isNewPost,
        ),
    )

    // Fields are set before initDataObserver because every loader reads postId, streamId and the
    // shared content.
    fun initialize(postId: Int, streamId: Int, sharedText: String?, sharedFileUris: List<Uri>?) {
        if (initialized) return
        initialized = true

        this.postId = postId
        this.streamId = streamId
        this.sharedText = sharedText
        this.sharedFileUris = sharedFileUris

        // Analytics is sent once per initialize, counting the shared text length and files by
        // type.
        if (hasContentToShare) {
            trackContentShared(sharedText, sharedFileUris)
        }

        initDataObserver()

        // Started after the observers are in place.
        fileUploadStarter.start()
    }

    // Starts independent asynchronous loads; their results can arrive in any order relative to
    // each other.
    private fun initDataObserver() {
        loadOriginalPost()
        loadStream()
        observePostDraft()
        checkIfIsStreamAdmin()
        checkIfGlobalAdmin()

        // Each change of the blocking indicator becomes a BlockingLoading partial state.
        blockingLoadingIndicator.onChanged.subscribe(::setLoading)
            .ownedBy(destroyer)

        // Waits for 500 ms without new input on the main thread before writing; typing "H", "Hi"
        // and pausing writes "Hi" once. The draft stores the plain string, so spans are not kept.
        titleUpdates.debounce(POST_DRAFT_SAVE_DELAY, schedulerProvider.mainThread())
            .subscribe {
                postDraft?.title = it.toString()
                updatePostDraft()
            }
            .ownedBy(destroyer)

        // Same debounce and write path as the title, applied to the body text.
        textUpdates.debounce(POST_DRAFT_SAVE_DELAY, schedulerProvider.mainThread())
            .subscribe {
                postDraft?.text = it.toString()
                updatePostDraft()
            }
            .ownedBy(destroyer)
    }

    // A null file list is counted as empty and a null text as length 0.
    private fun trackContentShared(text: String? = null, files: List<Uri>? = null) {
        val filesCountByType = fileUtils.getFilesCountByType(files ?: emptyList())
        sharingAnalytics.trackContentShared(
            bodyLength = text?.length ?: 0,
            attachedVideos = filesCountByType.videos,
            attachedImages = filesCountByType.images,
            attachedFiles = filesCountByType.files,
        )
    }

    // Stores the result; until it arrives, maxMediaFileSize and canUploadVideos use false.
    private fun checkIfIsStreamAdmin() {
        isStreamAdminUseCase(IsStreamAdminUseCase.Params(streamId))
            .subscribe { isAdmin -> this.isStreamAdmin = isAdmin }
            .ownedBy(destroyer)
    }

    // The global admin flag chooses the quota dialog variant and whether its buttons open links.
    private fun checkIfGlobalAdmin() {
        getCurrentUserUseCase()
            .subscribe { user -> isGlobalAdmin = user.isGlobalAdmin }
            .ownedBy(destroyer)
    }

    // Resumes progress polling if media are still processing when the screen becomes visible.
    fun onStart() {
        isStarted = true
        startCheckingMediumProgressIfNeeded()
    }

    // Stops polling so no progress events are emitted while the screen is not visible.
    fun onStop() {
        isStarted = false
        stopCheckingMediumProgress()
    }

    // Stops any existing interval first, so at most one polling task runs. A new one starts only
    // when media are processing and the screen is started.
    private fun startCheckingMediumProgressIfNeeded() {
        stopCheckingMediumProgress()

        if (hasProcessingMedia && isStarted) {
            // Ticks every 500 ms; each tick re-checks both conditions and, once media are final or
            // the screen has stopped, destroys its own task.
            repeatingMediumListEmitTask = Observable.interval(
                MEDIUM_PROGRESS_RECALCULATE_INTERVAL.inWholeMilliseconds,
                TimeUnit.MILLISECONDS,
            )
                .subscribe {
                    if (hasProcessingMedia && isStarted) {
                        // Tells the view to recompute upload progress for the thumbnails.
                        emitEvent(PostEditorEvent.RecalculateMediumProgress)
                    } else {
                        repeatingMediumListEmitTask?.destroy()
                    }
                }
                .ownedBy(destroyer)
        }
    }

    private fun stopCheckingMediumProgress() {
        repeatingMediumListEmitTask?.destroy()
        repeatingMediumListEmitTask = null
    }

    internal fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialPostEditorViewState.BlockingLoading(loading))
    }

    // The local draftLoaded flag is captured by the success lambda, so onDraftLoaded runs only for
    // the first emission while every emission refreshes the view and may load streams.
    private fun observePostDraft() {
        var draftLoaded = false

        getOrCreatePostDraftUseCase(
            GetOrCreatePostDraftUseCase.Params(streamId, postId, sharedText, sharedFileUris)
        ).subscribe(
            { postDraft ->
                this.postDraft = postDraft
                // First emission only: seeds the editor text, adds shared files and focuses the
                // keyboard.
                if (!draftLoaded) {
                    onDraftLoaded(postDraft)
                    draftLoaded = true
                }
                onPostDraftChanged(postDraft)
                loadStreamsIfNecessary()
            },
            { error ->
                logException(error)
                // A failure to get or create the draft closes the screen after logging.
                emitEvent(BaseActivityEvent.HideWindow)
            }).ownedBy(destroyer)
    }

    // Seeds postTitle and postText from the stored draft, so reopening a draft restores its text.
    private fun onDraftLoaded(postDraft: PostDraftRealmModel) {
        postTitle = SpannableString(postDraft.title)
        postText = SpannableString(postDraft.text)

        if (hasContentToShare) {
            // Shared files are added only when the list is non-empty; shared text alone adds no
            // media.
            sharedFileUris?.takeIf { it.isNotEmpty() }?.let(::addMedia)
        }

        showKeyboardOnDraftLoaded()
    }

    // Chooses where the keyboard opens: an empty title gets focus at position 0, otherwise the
    // body with the cursor at its end. For title "Hi" and text "abc" this gives TEXT at 3, shown
    // after 500 ms.
    private fun showKeyboardOnDraftLoaded() {

        val (editTextTypeToFocus, cursorPosition) = if (postTitle.isEmpty()) {
            EditTextType.TITLE to 0
        } else {
            // by default put the cursor at the end of `postText`
            EditTextType.TEXT to postText.length
        }

        showKeyboardDelayed(
            editTextType = editTextTypeToFocus,
            cursorPosition = cursorPosition,
            delay = KEYBOARD_INITIAL_SHOW_DELAY,
        )
    }

    // A found post is stored; a missing post in create mode becomes an empty model; a missing post
    // in edit mode closes the screen.
    private fun loadOriginalPost() {
        getPostUseCase(GetPostUseCase.Params(postId)).subscribe(
            { post, _ ->
                when {
                    post != null -> this@PostEditorViewModel.originalPost = post
                    isNewPost -> this@PostEditorViewModel.originalPost = PostRealmModel()
                    else -> emitEvent(BaseActivityEvent.HideWindow)
                }
            },
        ).ownedBy(destroyer)
    }

    // Only new posts load the stream, used for the title refresh and the waiting-for-approval
    // flag.
    private fun loadStream() {
        if (!isNewPost) return

        getStreamUseCase(GetStreamUseCase.Params(streamId)).subscribe(
            { stream, _ ->
                this.stream = stream
                updatePartialViewState(PartialPostEditorViewState.NavigationTitle(navigationTitle))
                // A null stream counts as not requiring approval.
                updatePartialViewState(
                    PartialPostEditorViewState.WaitingForApproval(
                        stream?.canCreateWaitingForApprovalPost ?: false,
                    )
                )
            },
        )
            .ownedBy(destroyer)
    }

    // Runs on each draft emission but fetches only for new posts that have extra streams while the
    // view state still lists no streams. For additionalStreamIds [7, 9] and streamId 3, it fetches
    // [7, 9, 3], marks 3 disabled and moves it to index 0.
    private fun loadStreamsIfNecessary() {
        val postDraft = postDraft ?: return
        // Once streams are in the view state, later draft emissions do not fetch again.
        val streamsLoaded = currentViewState.streams.data.isNotEmpty()

        if (postDraft.additionalStreamIds.isNotEmpty() && isNewPost && !streamsLoaded) {
            // The main stream is appended so it appears in the list, though the draft stores only
            // the extra ids.
            val streamIds = postDraft.additionalStreamIds.toMutableList().apply { add(streamId) }

            getStreamsUseCase(GetStreamsUseCase.Params(streamIds)).subscribe { streams, _ ->

                val postStreams = streams.asSequence()
                    .map {
                        // The main stream is disabled so it cannot be removed from the chips.
                        PostStream(
                            id = it.id,
                            name = it.name,
                            iconPath = it.coverImage?.url,
                            isDisabled = it.id == streamId,
                        )
                    }
                    .toMutableList()
                // the stream the post is created in always comes first
                postStreams.moveElementToPosition(0) { it.isDisabled }

                updatePartialViewState(
                    PartialPostEditorViewState.Streams(postStreams.toList())
                )
            }.ownedBy(destroyer)
        }
    }

    // Pushes one batch of partial states per draft emission. Title and text come from the live
    // fields, and the media list is copied with toList.
    private fun onPostDraftChanged(postDraft: PostDraftRealmModel) {
        updatePartialViewState(
            PartialPostEditorViewState.Title(postTitle),
            PartialPostEditorViewState.Text(postText),
            PartialPostEditorViewState.PollOptions(postDraft.options),
            PartialPostEditorViewState.Labels(postDraft.labels),
            PartialPostEditorViewState.MentionDetails(postDraft.mentionDetails),
            PartialPostEditorViewState.Media(postDraft.mediumWrappers.toList()),
            PartialPostEditorViewState.AddPollButton(
                featureFlags.canPostPolls() && isNewPost,
                postDraft.options.isNotEmpty()
            ),
        )
        // Polling, oversized-media and quota checks re-run on every emission because each emission
        // may change upload states.
        startCheckingMediumProgressIfNeeded()
        checkForTooBigVideos(postDraft)
        checkForFreemiumUploadQuotaReached(postDraft)
    }

    // Acts only when hasTooBigMedia differs from the remembered flag. Going false to true shows
    // the dialog and removes the oversized media; the next emission without them resets the flag
    // to false, so a later oversized file triggers the dialog again.
    private fun checkForTooBigVideos(postDraft: PostDraftRealmModel) {
        val hasTooBigMedia = postDraft.hasTooBigMedia

        if (videoSizeWarningShown == hasTooBigMedia) return

        videoSizeWarningShown = hasTooBigMedia

        if (hasTooBigMedia) {
            showMediumTooBigDialog()

            removeTooBigMediaFromPostDraftUseCase(
                params = RemoveTooBigMediaFromPostDraftUseCase.Params(postDraft)
            )
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    // Only for freemium tenants; on each emission where the draft reports the quota reached, shows
    // the dialog and removes the affected uploads.
    private fun checkForFreemiumUploadQuotaReached(postDraft: PostDraftRealmModel) {
        if (featureFlags.isFreemium() && postDraft.hasReachedFreemiumUploadQuota) {
            showFreemiumUploadQuotaReachedDialog()
            removeUploadsFailedDueFreemiumUploadQuotaReached()
        }
    }

    // Stores the new value at once for the view and saving, while the draft write is debounced.
    fun onTitleChanged(title: Spannable) {
        this.postTitle = title
        titleUpdates.onNext(postTitle)
    }

    fun onTextChanged(text: Spannable) {
        this.postText = text
        textUpdates.onNext(postText)
    }

    // Replaces the labels and saves without debounce.
    fun onLabelsChanged(labels: List<String>) {
        postDraft?.labels?.clear()
        postDraft?.labels?.addAll(labels)
        updatePostDraft()
    }

    // Ready images and videos open the viewer; any other state opens the remove dialog, which also
    // offers a retry for uploads.
    fun onThumbnailClicked(mediumWrapper: MediumWrapperRealmModel) {
        when (mediumWrapper.state) {
            MediumWrapperRealmModel.State.READY_IMAGE,
            MediumWrapperRealmModel.State.READY_VIDEO ->
                sendIntent(
                    intent = ComposerMediumActivity.IntentBuilder(mediumWrapper.medium!!).build(context),
                    requestCode = REQUEST_VIEW_MEDIA,
                )

            else -> showMediumRemoveDialog(mediumWrapper)
        }
    }

    // Asynchronous removal; the updated draft arrives through the observed draft stream.
    fun onMediumRemoved(mediumId: Int) {
        postDraft?.let {
            removeMediumFromPostDraftUseCase(
                RemoveMediumFromPostDraftUseCase.Params(it, mediumId)
            )
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    // Same path as onMediumRemoved, keyed by upload id instead of medium id.
    private fun onFileUploadRemoved(fileUploadId: String) {
        postDraft?.let {
            removeFileUploadFromPostDraftUseCase(
                RemoveFileUploadFromPostDraftUseCase.Params(it, fileUploadId)
            )
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    // With maxMediaOnPost 10 and 10 media already attached, only the snackbar is shown; below the
    // limit it either takes a picture or opens the gallery.
    fun onAddPhotoButtonClicked(takePicture: Boolean) {
        val currentAttachmentsCount = postDraft?.media?.size ?: 0

        if (currentAttachmentsCount >= maxMediaOnPost) {
            showSnackbar(StringResLocalizable(R.string.error_img_selection, maxMediaOnPost))
        } else if (takePicture) {
            takePicture()
        } else {
            emitEvent(BaseActivityEvent.HideSoftKeyboard)
            emitEvent(PostEditorEvent.PickImagesFromGallery(canUploadVideos))
        }
    }

    // With video uploads allowed the camera option dialog asks photo or video; otherwise it goes
    // straight to photo.
    private fun takePicture() {
        if (canUploadVideos) {
            updatePartialViewState(
                PartialPostEditorViewState.Dialog(CameraOptionDialogConfig.DEFAULT)
            )
        } else {
            handleCameraOptionsDialogEvent(CameraOptionDialogConfig.CameraOption.PICTURE)
        }
    }

    // Inserts "@" at the cursor; the string concatenation drops existing spans. For text "Hello
    // world" and cursor 6 the result is "Hello @world" with the cursor moved to 7.
    fun onAddMentionClicked(focusedEditText: EditTextType, cursorPosition: Int) {
        when (focusedEditText) {
            EditTextType.TITLE -> {
                val updatedTitle =
                    postTitle.subSequence(0, cursorPosition).toString() + "@" + postTitle.subSequence(
                        cursorPosition,
                        postTitle.length
                    ).toString()
                // Routes through onTitleChanged so the debounced save also runs; the explicit
                // Title update pushes the new text to the view at once.
                onTitleChanged(SpannableString(updatedTitle))
                updatePartialViewState(
                    PartialPostEditorViewState.Title(postTitle)
                )
                showKeyboardDelayed(EditTextType.TITLE, cursorPosition + 1)
            }

            else -> {
                val updatedText =
                    postText.subSequence(0, cursorPosition).toString() + "@" + postText.subSequence(
                        cursorPosition,
                        postText.length
                    ).toString()
                // Same as the title case for the body: debounced save plus an immediate Text
                // update in the view.
                onTextChanged(SpannableString(updatedText))
                updatePartialViewState(
                    PartialPostEditorViewState.Text(postText)
                )
                showKeyboardDelayed(EditTextType.TEXT, cursorPosition + 1)
            }
        }
    }

    // Only view state holds the label draft; savePost reads it from there.
    fun onLabelDraftChanged(labelDraft: String) {
        updatePartialViewState(
            PartialPostEditorViewState.LabelDraft(labelDraft)
        )
    }

    // Emits ShowKeyboard after the delay, default 1 ms, which lets the view finish updating before
    // focus moves.
    private fun showKeyboardDelayed(
        editTextType: EditTextType,
        cursorPosition: Int,
        delay: Duration = KEYBOARD_SHOW_DELAY,
    ) {
        Completable.timer(delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .subscribe {
                emitEvent(PostEditorEvent.ShowKeyboard(editTextType, cursorPosition))
            }
            .ownedBy(destroyer)
    }

    // Focuses the label field without a cursor position.
    fun onAddLabelClicked() {
        emitEvent(PostEditorEvent.ShowKeyboard(EditTextType.LABEL))
    }

    // The selector gets the main stream id and the ids already in view state so it can preselect
    // them.
    fun onAddStreamsButtonClicked() {
        emitEvent(
            PostEditorEvent.OpenStreamSelector(
                originalStreamId = streamId,
                selectedStreamIds = currentViewState.streams.data.map { it.id }.toSet(),
            )
        )
    }

    // Polls can only be added to new posts; editing shows a warning instead.
    fun onAddPollButtonClicked() {
        if (isNewPost) {
            val pollOptions = currentViewState.pollOptions.data
            sendIntent(
                intent = PollEditorActivity.IntentBuilder(pollOptions).build(context),
                requestCode = REQUEST_CODE_POLL_EDITOR,
            )
        } else {
            showSnackbar(R.string.warning_poll_editing_not_possible)
        }
    }

    // The request code records which field the mention belongs to, so the returned result can be
    // routed to it.
    fun onMentionSearchQueryChanged(searchQuery: String, editTextType: EditTextType) {
        val requestCode = when (editTextType) {
            EditTextType.TITLE -> REQUEST_CODE_MENTION_IN_TITLE
            else -> REQUEST_CODE_MENTION_IN_TEXT
        }

        sendIntent(
            intent = UserSelectorActivity.IntentBuilder()
                .title(context.getString(R.string.title_mention_users))
                .search(searchQuery)
                .build(context),
            requestCode = requestCode,
        )
    }

    // Reads the current mentions from view state and skips a username already present; otherwise
    // it replaces the draft's list with the extended one and saves.
    fun onMentionAdded(username: String, displayName: String) {
        val currentMentionDetails = currentViewState.mentionDetails.data

        if (currentMentionDetails.any { it.key == username }) return

        val updatedMentionDetails = currentMentionDetails + StreamMentionRealmModel(
            key = username,
            detail = displayName,
        )
        postDraft?.mentionDetails?.clear()
        postDraft?.mentionDetails?.addAll(updatedMentionDetails)
        updatePostDraft()
    }

    // Camera only, with storage off; the video flag switches the picker to videos.
    fun onCameraPermissionsGranted(isVideo: Boolean = false) {
        FilePickerIntent.Builder(context)
            .run { if (isVideo) videos() else this }
            .includeCamera(true)
            .includeStorage(false)
            .build()
            .also { sendIntent(it, REQUEST_MEDIUM_SELECTION) }
    }

    // Keeps images, and videos only when video upload is allowed. With maxMediaOnPost 10, 8
    // attached and 5 valid URIs, it shows the limit snackbar and adds the first 2.
    fun addMedia(mediaUris: List<Uri>) {

        val filteredUris = mediaUris.filter {
            fileUtils.isImage(it) || (fileUtils.isVideo(it) && canUploadVideos)
        }

        // If nothing passes the filter, for example a video when videos are not allowed, it shows
        // an error and adds nothing.
        if (filteredUris.isEmpty()) {
            showSnackbar(R.string.error_photo_upload)
            return
        }

        val currentAttachmentsCount = postDraft?.media?.size ?: 0

        val imagesToAdd = if ((currentAttachmentsCount + filteredUris.size) > maxMediaOnPost) {
            showSnackbar(StringResLocalizable(R.string.error_img_selection, maxMediaOnPost))

            filteredUris.subList(
                fromIndex = 0,
                toIndex = maxMediaOnPost - currentAttachmentsCount,
            )
        } else {
            filteredUris
        }

        postDraft?.let {
            // The use case receives the size limit, so files above it can be flagged;
            // checkForTooBigVideos then reacts on the next draft emission.
            addMediaToPostDraftUseCase(
                params = AddMediaToPostDraftUseCase.Params(it, maxMediaFileSize, imagesToAdd),
            )
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    // Replaces all poll options and saves at once.
    fun updatePollOptions(options: List<PollOptionRealmModel>) {
        postDraft?.options?.clear()
        postDraft?.options?.addAll(options)
        updatePostDraft()
    }

    // Ignored while a save or deletion is running; with changes it asks to discard, otherwise it
    // deletes the draft and closes.
    fun onBackPressed() {
        if (blockingLoadingIndicator.isInProgress) return

        if (hasChanges()) {
            showDiscardWarningDialog()
        } else {
            exitWithoutSavingPost()
        }
    }

    fun onSaveButtonClicked() {
        savePost()
    }

    // Checks run in order: running operation, missing draft, uploads still pending, failed media
    // on a new post, then the empty-post check. Each failing check returns before anything is
    // sent.
    private fun savePost() {
        if (blockingLoadingIndicator.isInProgress) return

        val postDraft = postDraft ?: return

        val hasPendingOrUploadingMedia = postDraft.hasPendingOrUploadingMedia
        if (hasPendingOrUploadingMedia) {
            showSnackbar(R.string.error_media_still_uploading)
            return
        }

        val media = postDraft.media
        val pollOptions = postDraft.options

        if (isNewPost && MediumUtil.containsFailedMedia(postDraft.media)) {
            showFailedMediaDialog()
            return
        }

        // in case there's a label left in labelDraft, let's add it to the labels list
        val labelDraft = currentViewState.labelDraft.data
        // A label typed but not confirmed is added to the draft's labels before saving.
        if (labelDraft.isNotEmpty()) {
            postDraft.labels.add(labelDraft)
        }

        emitEvent(BaseActivityEvent.HideSoftKeyboard)

        // Mention spacing is normalized before the text is converted to plain strings for the
        // request.
        val title = MentionUtils.ensureMentionSpacing(postTitle).toString()
        val text = MentionUtils.ensureMentionSpacing(postText).toString()

        // The title does not count: text "  " with no poll options and no media is rejected and
        // the keyboard is moved to the body.
        val showForbiddenError = text.isBlank() && pollOptions.isEmpty() && media.isEmpty()
        if (showForbiddenError) {
            emitEvent(PostEditorEvent.ShowKeyboard(EditTextType.TEXT))
            showSnackbar(R.string.error_post_text_must_not_be_empty)
            return
        }

        // Results are observed on the main thread and drive the blocking indicator during the
        // request.
        savePostUseCase(SavePostUseCase.Params(isNewPost, postDraft, title, text))
            .observeOn(schedulerProvider.mainThread())
            .bindLoadingIndicator(blockingLoadingIndicator)
            .subscribe({
                // The draft is deleted only after a successful save. The editor finishes when the
                // deletion ends, whether it completes or fails.
                discardDraft(onCompleted = ::onPostSaved)
            }, { error -> onSavePostError(error) })
            .ownedBy(destroyer)
    }

    // Reports through the result intent whether the new post awaits approval.
    internal fun onPostSaved() {
        // With no stream loaded the post counts as not waiting for approval.
        val isWaitingForApproval = stream?.canCreateWaitingForApprovalPost ?: false
        emitEvent(BaseActivityEvent.FinishWithResult(intent = PostEditorActivity.ResultIntentBuilder(isWaitingForApproval).build()))
    }

    // Persists the whole draft object; does nothing while no draft is loaded.
    private fun updatePostDraft() {
        postDraft?.let {
            createOrUpdatePostDraftUseCase(CreateOrUpdatePostDraftUseCase.Params(it))
                .emptySubscribe()
                .ownedBy(destroyer)
        }
    }

    private fun showDiscardWarningDialog() {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(getDiscardWarningDialogUseCase())
        )
    }

    private fun showMediumRemoveDialog(mediumWrapper: MediumWrapperRealmModel) {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(
                getRemoveMediumDialogUseCase(GetRemoveMediumDialogUseCase.Params(mediumWrapper))
            )
        )
    }

    private fun showFailedMediaDialog() {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(getFailedMediaDialogUseCase())
        )
    }

    private fun showErrorSavingPostDialog(customErrorMessage: String?) {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(
                getErrorSavingPostDialogUseCase(GetErrorSavingPostDialogUseCase.Params(customErrorMessage))
            )
        )
    }

    private fun showMediumTooBigDialog() {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(
                getMediumTooBigDialogUseCase(GetMediumTooBigDialogUseCase.Params(maxMediaFileSize))
            )
        )
    }

    private fun showFreemiumUploadQuotaReachedDialog() {
        updatePartialViewState(
            PartialPostEditorViewState.Dialog(
                getFreemiumUploadQuotaReachedDialogUseCase(
                    GetFreemiumUploadQuotaReachedDialogUseCase.Params(isGlobalAdmin),
                )
            )
        )
    }

    // Every dialog event dismisses the current dialog first; button clicks are routed by dialog
    // id, and unknown ids or events do nothing more.
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        dismissDialog()

        when (event) {
            is AlertDialogButtonClicked -> when (dialogId) {
                DIALOG_ID_DISCARD_WARNING -> handleDiscardDialogEvent(event)
                DIALOG_ID_MEDIUM_REMOVE -> handleMediumRemoveDialogEvent(event)
                DIALOG_ID_ERROR_SAVING_POST -> handleErrorSavingPostDialogEvent(event)
                DIALOG_ID_FAILED_MEDIA -> dismissDialog()
                DIALOG_ID_MEDIUM_TOO_BIG -> dismissDialog()
                DIALOG_ID_FREEMIUM_UPLOAD_QUOTA_REACHED -> handleUploadQuotaReachedDialogEvent(event)
            }

            is CameraOptionDialogConfig.ItemClicked -> {
                handleCameraOptionsDialogEvent(event.item.type)
            }

            else -> {}
        }
    }

    // Hides the keyboard and asks the view to request the camera permission, passing whether video
    // was chosen.
    private fun handleCameraOptionsDialogEvent(cameraOption: CameraOptionDialogConfig.CameraOption) {
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
        emitEvent(
            PostEditorEvent.RequestPermissionAndOpenCamera(
                isVideo = cameraOption == CameraOptionDialogConfig.CameraOption.VIDEO,
            )
        )
    }

    override fun onDialogCancelled(dialogId: String) {
        dismissDialog()
    }

    // NEGATIVE discards and closes, POSITIVE saves; other buttons leave the editor open.
    private fun handleDiscardDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.NEGATIVE -> exitWithoutSavingPost()
            AlertDialogButtonClicked.Button.POSITIVE -> savePost()
            else -> {}
        }
    }

    // Abandoned edits are tracked only when the rich-text flag is on and the original post has
    // loaded.
    private fun exitWithoutSavingPost() {
        originalPost
            ?.takeIf { featureFlags.shouldShowRichTextInPosts() }
            ?.let(streamsAnalytics::trackPostEditAbandoned)

        discardDraftAndHideWindow()
    }

    // Deletes the draft for this stream and post id. doOnTerminate runs the callback on completion
    // or error, so the screen closes either way.
    private fun discardDraft(onCompleted: () -> Unit) {
        deletePostDraftUseCase(DeletePostDraftUseCase.Params(streamId, postId))
            .bindLoadingIndicator(blockingLoadingIndicator)
            .doOnTerminate(onCompleted)
            .emptySubscribe()
            .ownedBy(destroyer)
    }

    private fun discardDraftAndHideWindow() = discardDraft { hideWindow() }

    // For global admins POSITIVE and NEUTRAL open links; for others POSITIVE only dismisses and
    // NEUTRAL does nothing.
    private fun handleUploadQuotaReachedDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> {
                if (isGlobalAdmin) {
                    emitEvent(BaseActivityEvent.HandleLink(UPLOAD_QUOTA_REACHED_POSITIVE_BUTTON_URL.toUri()))
                } else {
                    dismissDialog()
                }
            }

            AlertDialogButtonClicked.Button.NEUTRAL ->
                if (isGlobalAdmin) {
                    emitEvent(BaseActivityEvent.HandleLink(UPLOAD_QUOTA_REACHED_NEUTRAL_BUTTON_URL.toUri()))
                }

            else -> {}
        }
    }

    // For each wrapper whose upload hit the freemium quota, removes the upload and, if present,
    // its medium.
    private fun removeUploadsFailedDueFreemiumUploadQuotaReached() {
        postDraft
            ?.mediumWrappers
            ?.filter { it.fileUpload?.hasReachedFreemiumUploadQuota == true }
            ?.forEach { mediumWrapper ->
                mediumWrapper.fileUpload?.id?.let(::onFileUploadRemoved)
                mediumWrapper.medium?.id?.let(::onMediumRemoved)
            }
    }

    // The dialog carries the wrapper in event.data. POSITIVE removes the medium if there is one,
    // otherwise the upload; NEUTRAL retries a file upload.
    private fun handleMediumRemoveDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE ->
                (event.data as? MediumWrapperRealmModel)?.apply {
                    when {
                        hasMedium -> medium?.id?.let(::onMediumRemoved)
                        hasFileUpload -> fileUpload?.id?.let(::onFileUploadRemoved)
                    }
                }

            AlertDialogButtonClicked.Button.NEUTRAL ->
                (event.data as? MediumWrapperRealmModel)?.apply {
                    if (hasFileUpload) {
                        fileUpload?.id?.let { fileUploadId ->
                            retryUploadingFileUseCase(
                                params = RetryUploadingFileUseCase.Params(fileUploadId),
                            )
                                .emptySubscribe()
                                .ownedBy(destroyer)
                        }
                    }
                }

            else -> {}
        }
    }

    // POSITIVE retries the full save, including all checks.
    private fun handleErrorSavingPostDialogEvent(event: AlertDialogButtonClicked) {
        when (event.button) {
            AlertDialogButtonClicked.Button.POSITIVE -> savePost()
            AlertDialogButtonClicked.Button.NEGATIVE -> {}
            else -> {}
        }
    }

    // Replaces the streams in view state, then writes them to the draft.
    fun onStreamsSelected(streams: List<PostStream>) {
        updatePartialViewState(PartialPostEditorViewState.Streams(streams))
        updateDraftStreams()
    }

    // Removes the stream with this id from the view state and writes the remaining list to the
    // draft.
    fun onRemoveStreamClicked(id: Int) {
        val streams = currentViewState.streams.data.filter { it.id != id }
        updatePartialViewState(PartialPostEditorViewState.Streams(streams))
        updateDraftStreams()
    }

    // Stores only the extra streams: the main streamId is filtered out, as the draft keeps it
    // separately.
    private fun updateDraftStreams() {
        val streams = currentViewState.streams.data
            .filter { it.id != streamId }
            .map { it.id }
        postDraft?.let {
            it.additionalStreamIds.clear()
            it.additionalStreamIds.addAll(streams)
        }
        updatePostDraft()
    }

    private fun dismissDialog() {
        updatePartialViewState(PartialPostEditorViewState.Dialog(null))
    }

    // Network errors show a snackbar; other errors open the retry dialog, with the server message
    // only for a bad request and null otherwise.
    internal fun onSavePostError(error: Throwable) {
        if (error.isNetworkError(connectivityService)) {
            showSnackbar(R.string.error_no_connection, R.drawable.ic_no_internet_small)
        } else {
            val customErrorMessage =
                (error as? BeekeeperServiceException).takeIf { it?.isBadRequest == true }?.message
            showErrorSavingPostDialog(customErrorMessage)
        }
    }

    // Returns false until both the original post and the draft are loaded. Any pending upload or
    // any extra stream counts as a change, and labels are compared using the view state.
    private fun hasChanges(): Boolean {
        val originalPost = originalPost ?: return false
        val postDraft = postDraft ?: return false

        val hasTitleChanges = originalPost.title != postDraft.title
        val hasTextChanges = originalPost.text != postDraft.text
        val hasLabelChanges = currentViewState.labels.data != originalPost.labels.toList()
        val hasMediaChanges = !MediumUtil.equals(originalPost.media, postDraft.media)
        val hasFileUploadsChanges = postDraft.hasPendingOrUploadingMedia
        val hasPollOptionsChanges = !PollUtils.equals(originalPost.options, postDraft.options)
        val hasStreamsChanges = postDraft.additionalStreamIds.isNotEmpty()

        return hasTitleChanges ||
                hasTextChanges ||
                hasLabelChanges ||
                hasMediaChanges ||
                hasFileUploadsChanges ||
                hasPollOptionsChanges ||
                hasStreamsChanges
    }

    // Shared constants: dialog ids routed in onDialogEvent, request codes for started activities
    // and the timing used for the keyboard, draft saves and progress polling.
    companion object {
        /**
         * Public because callers pass it as the post id to open the editor in create mode.
         */
        const val UNKNOWN_POST_ID = 0
        private const val UNKNOWN_STREAM_ID = 0

        private const val DIALOG_ID_FAILED_MEDIA = "failed_media"
        private const val DIALOG_ID_MEDIUM_REMOVE = "medium_remove"
        private const val DIALOG_ID_ERROR_SAVING_POST = "error_saving_post"
        private const val DIALOG_ID_DISCARD_WARNING = "discard_warning"
        private const val DIALOG_ID_MEDIUM_TOO_BIG = "medium_too_big"
        private const val DIALOG_ID_FREEMIUM_UPLOAD_QUOTA_REACHED = "upload_quota_reached_dialog"

        /**
         * Request codes passed with sendIntent; each distinguishes which started activity a result
         * belongs to.
         */
        const val REQUEST_MEDIUM_SELECTION = 101
        const val REQUEST_CODE_MENTION_IN_TEXT = 102
        const val REQUEST_CODE_MENTION_IN_TITLE = 103
        const val REQUEST_CODE_POLL_EDITOR = 104
        const val REQUEST_VIEW_MEDIA = 105

        /**
         * A 1 ms delay only defers focus until after the current update; the initial 500 ms gives
         * the screen time to lay out.
         */
        private val KEYBOARD_SHOW_DELAY: Duration = 1.toDuration(DurationUnit.MILLISECONDS)
        private val KEYBOARD_INITIAL_SHOW_DELAY: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Quiet period before debounced title and text edits are written to the draft.
         */
        private val POST_DRAFT_SAVE_DELAY: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Tick period of the upload-progress polling.
         */
        private val MEDIUM_PROGRESS_RECALCULATE_INTERVAL: Duration = 500.toDuration(DurationUnit.MILLISECONDS)

        /**
         * Opened only for global admins, from the POSITIVE button of the quota dialog.
         */
        private const val UPLOAD_QUOTA_REACHED_POSITIVE_BUTTON_URL = "https://pricing.vendor.example"

        /**
         * Opened only for global admins, from the NEUTRAL button of the quota dialog.
         */
        private const val UPLOAD_QUOTA_REACHED_NEUTRAL_BUTTON_URL = "https://scheduling.vendor.example/#/schedule"
    }
}
