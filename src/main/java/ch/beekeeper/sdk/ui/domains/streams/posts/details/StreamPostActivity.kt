/*
 * Shows one stream post with its comments, and lets the user comment, react, vote and moderate.
 * The post and its comments live in reactive holders from the controllers; callbacks registered
 * with RestarterUtil.attach re-run updateViews, updateCommentsView and updateLoadingViews whenever
 * either holder changes. A DataLoader first refreshes the post, then the comments, then the stream
 * list. StreamPostViewModel owns the comment composer state: text, attached image, AI suggestions
 * and dialogs. Its viewState drives the input widgets, and its events report whether a comment was
 * sent. Blocked-post and blocked-profile streams can finish the screen at any time, and read
 * marking goes through a JobQueue guarded by a per-instance flag.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.database.DraftsDatabase
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.extensions.reportFullyDisplayed
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.CommentAdapter
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.controllers.CommentController
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.CircularButton
import ch.beekeeper.sdk.ui.customviews.CommentEditText
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.PhotoThumbnailView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.itemdectoration.VerticalSpaceItemDecoration
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.StreamPostActivityActionListDialog
import ch.beekeeper.sdk.ui.dialogs.configs.defaults.ImagePickerDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.comments.CommentEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.comments.views.ScrollableSuggestionsUiState
import ch.beekeeper.sdk.ui.domains.streams.comments.views.TextSuggestions
import ch.beekeeper.sdk.ui.domains.streams.posts.details.events.StreamPostEvent
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewmodels.StreamPostViewModel
import ch.beekeeper.sdk.ui.domains.streams.posts.details.viewstate.PartialStreamPostViewState
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue
import ch.beekeeper.sdk.ui.pushnotifications.BeekeeperPushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindInjectableViewModel
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalExtraWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.hasItemDecoration
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.observe
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.showSoftKeyboard
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.intent.GalleryPicker
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotterknife.bindView
import kotlin.time.Duration.Companion.seconds

/**
 * Implements WithDialog so that dialog configs passed to updateDialogState report back through
 * onDialogCancelled and onDialogEvent.
 */
class StreamPostActivity : BaseActivity(), WithDialog {
    /**
     * Handed to the destroyer in onCreate. Drafts are keyed by DRAFT_TYPE plus the post id: they
     * are read in restoreDraft and written in onPause.
     */
    @Inject
    lateinit var drafts: DraftsDatabase

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Runs the reaction use cases inside rxCompletable and backs markAsReadQueue, so that work
     * stays off the main thread.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * onResume registers pushNotificationFilter with this handler and onPause unregisters it, so
     * the filter applies only while the screen is in the foreground.
     */
    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var profileService: ProfileServiceProvider

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    internal lateinit var blockedPostIdsProvider: BlockedPostIdsProvider

    /**
     * Emits the set of blocked profile ids; observeBlockedProfileIds copies each emission into
     * blockedProfileIds and into the comment adapter.
     */
    @Inject
    lateinit var blockedProfileIdsProvider: BlockedProfileIdsProvider

    @Inject
    lateinit var reactToPostUseCase: ReactToPostUseCase

    @Inject
    lateinit var unreactToPostUseCase: UnreactToPostUseCase

    @Inject
    lateinit var markPostAsRead: MarkPostAsReadUseCaseType

    /**
     * Called after the post's read status is updated. Its failures are only logged, see
     * syncReadPostsInfo.
     */
    @Inject
    lateinit var syncAndTrackReadPosts: SyncAndTrackReadPostsUseCaseType

    /**
     * Invoked with the post id and true in updatePostReadStatusOrThrow; a failed Result is turned
     * into an exception there.
     */
    @Inject
    lateinit var updatePostReadStatusUseCase: UpdatePostReadStatusUseCase

    /**
     * onCreate marks the post active under SCREEN_TAG, and onDestroy marks it inactive only when
     * the activity is finishing. A configuration recreation therefore calls onPostInstanceActive
     * again without an inactive call in between.
     */
    @Inject
    lateinit var postReactionQueue: PostReactionQueue

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    internal val viewModel: StreamPostViewModel by bindInjectableViewModel()

    /**
     * Bottom spacing added to commentList while the AI suggestion strip is shown, so the last
     * comments are not hidden under it. It is created in onCreate from
     * COMMENT_SUGGESTIONS_VIEW_HEIGHT_DP.
     */
    private lateinit var bottomDecorationToCompensateCommentSuggestionsOverlay: VerticalSpaceItemDecoration

    /**
     * When true, loadCommentsIfNeeded skips the shouldUpdate check and reloads comments.
     * onCommentSent sets it; a successful post or comment update clears it.
     */
    private var forceUpdateComments = false
    /**
     * Comment id the list should scroll to, or LAST_COMMENT for the end of the list. It is cleared
     * two seconds after a successful scroll and in onPause.
     */
    private var scrollToComment: Int? = null
    /**
     * Makes checkInitialAction act at most once. It is set only after the post item exists, so an
     * action waits until the post has loaded.
     */
    private var initialActionPerformed = false
    /**
     * Created at the end of onCreate; the safe call in onDialogEvent covers any gallery pick
     * requested before then.
     */
    private var galleryPicker: GalleryPicker? = null
    /**
     * Compose snapshot state, so any composable that reads it recomposes when
     * updateCommentSuggestions toggles it.
     */
    internal var areAISuggestionsVisible by mutableStateOf(false)
    /**
     * Starts as Loading; updateCommentSuggestions replaces it with Loading, Loaded or Error on
     * each view state emission that shows suggestions.
     */
    internal var aISuggestionsState: ScrollableSuggestionsUiState by
        mutableStateOf<ScrollableSuggestionsUiState>(ScrollableSuggestionsUiState.Loading)

    /**
     * Required extra; every loader, the draft key and the reaction queue registration are keyed by
     * it.
     */
    internal val postId by bindExtra<Int>(EXTRA_POST_ID)
    /**
     * The extra is parsed through toString, so an Int extra 12 or a String extra "12" both give
     * 12, and a non-numeric value such as "x" gives null.
     */
    private val commentId: Int? by bindOptionalExtraWithTransformation(EXTRA_COMMENT_ID) { value: Any ->
        value.toString().toIntOrNull()
    }
    /**
     * Parsed the same way as commentId; onCreate uses null as image index 0.
     */
    private val currentImage: Int? by bindOptionalExtraWithTransformation(EXTRA_CURRENT_IMAGE) { value: Any ->
        value.toString().toIntOrNull()
    }
    private val initialAction by bindOptionalExtra<InitialAction>(EXTRA_INITIAL_ACTION)

    /**
     * The controllers are created lazily with the activity context, on first use, after onCreate
     * has started.
     */
    private val postController: PostController by lazy { PostController(context) }
    private val commentController: CommentController by lazy { CommentController(context) }
    private val streamController: StreamController by lazy { StreamController(context) }
    private val translationController: TranslationController by lazy { TranslationController(context) }
    private val userController: UserController by lazy { UserController(context) }

    /**
     * Reactive holder for the post. It may already hold a cached item before any refresh, and
     * postController.update(postData) refreshes it in place.
     */
    internal val postData: SingleItemData<PostRealmModel> by lazy { postController.getPost(postId) }
    /**
     * Reactive list of the post's comments, shared by the adapter (setItems) and by the loading,
     * empty-state and scroll logic.
     */
    private val comments: ListData<CommentRealmModel> by lazy {
        commentController.getComments(postId)
    }
    /**
     * The current user. It is compared against post and stream data for authorship and for global
     * admin rights.
     */
    private val userData: SingleItemData<UserRealmModel> by lazy { userController.getCurrentUser() }
    /**
     * Filled by checkForStream with the stream of the loaded post; its changes call
     * onStreamChanged.
     */
    internal val streamData = SingleItemWrapper<StreamRealmModel>()

    /**
     * Handed to both the restarter and the destroyer, so its lifetime follows theirs. postView is
     * set as its header and loadingView or emptyCommentsView as its footer.
     */
    private val commentAdapter: CommentAdapter by lazy {
        destroyer.own(restarter.own(CommentAdapter(
            context,
            translationController,
            glide,
            CommentAdapterStreamId(this)
        ))!!)
    }
    /**
     * Kept as a field because scrollToCommentIfRequired needs scrollToPositionWithOffset from it.
     */
    private val layoutManager = NPALinearLayoutManager(context)
    /**
     * Created as a field initializer so it exists before onCreate. Every status it reports is
     * routed to handlePermissionStatus.
     */
    private val permissionManager =
        PermissionManager(this) { permissionStatus ->
            handlePermissionStatus(permissionStatus)
        }
    /**
     * Covers comment loading only. It decides whether the list footer shows loadingView.
     */
    private val commentLoadingIndicator = LoadingIndicator()
    /**
     * Covers post loading, reactions, likes, votes and reports. It drives the full-screen loading
     * state and the progress bar.
     */
    private val loadingIndicator = LoadingIndicator()

    /**
     * Inflated with commentList as parent so the layout params match the list, but not attached,
     * because the adapter places it as a footer.
     */
    private val loadingView: View by lazy {
        layoutInflater.inflate(
            R.layout.loading_list_item,
            commentList,
            false
        )
    }
    private val emptyCommentsView: View by lazy {
        layoutInflater.inflate(
            R.layout.post_comments_empty,
            commentList,
            false
        )
    }

    internal val commentList: RecyclerView by bindView(R.id.beekeeper_stream_comments_list)
    /**
     * Built in code rather than from the layout because it becomes the adapter header and scrolls
     * together with the comments.
     */
    private val postView: PostView by lazy {
        PostView(
            context,
            translationController,
            glide
        ).apply { setReactionPopupMarginsProvider(PostViewMargins(this@StreamPostActivity)) }
    }
    private val addCommentContainer: View by bindView(R.id.beekeeper_stream_comments_add_comment_container)
    private val commentImagePreview: PhotoThumbnailView by bindView(R.id.photo_thumbnail_view)
    internal val addCommentEditText: CommentEditText by bindView(R.id.beekeeper_stream_comments_add_comment_edit_text)
    private val addCommentButton: CircularButton by bindView(R.id.beekeeper_stream_comments_add_comment_button)
    private val mentionUserButton: ImageButton by bindView(R.id.beekeeper_stream_comments_mention_user_button)
    private val postNotFoundIllustration: Illustration by bindView(R.id.beekeeper_stream_post_not_found)
    private val progressBar: ThemedSmoothProgressBar by bindView(R.id.progress_bar)
    private val aiSuggestions: ComposeView by bindView(R.id.ai_suggestions)

    /**
     * Feeds mention autocompletion in addCommentEditText. threshold 1 in onCreate makes it query
     * after one typed character.
     */
    private val userSuggestionAdapter: StreamMentionSuggestionAdapter by lazy {
        StreamMentionSuggestionAdapter(context, glide, profileService)
    }

    /**
     * Null until the post item is loaded. Analytics callers fall back to 0, and edit-comment does
     * nothing while it is null.
     */
    internal val streamId: Int? get() = postData.item?.streamId

    /**
     * Returns false only for a STREAMS notification about this same post. For example, on post 42
     * a STREAMS push for post 42 gives false, while one for post 43, or any other category, gives
     * true.
     */
    private val pushNotificationFilter: (PushNotificationDTO) -> Boolean = { pushNotification ->
        if (pushNotification.category == BeekeeperPushNotificationCategory.STREAMS) {
            pushNotification.postId != postId
        } else {
            true
        }
    }
    /**
     * Both sets start empty and are replaced by the provider observers; isPostBlocked checks the
     * post id and the author id against them.
     */
    private var blockedPostIds: Set<Int> = emptySet()
    private var blockedProfileIds: Set<String> = emptySet()

    /**
     * Held in a field so that the same lambda instance can be passed to handler.removeCallbacks
     * before it is posted again.
     */
    private val resetScrollToComment: () -> Unit = { scrollToComment = null }
    /**
     * Created on first use with this post id and the shared loadingIndicator; it is also the
     * target of the initial EDIT, MOVE and DELETE actions.
     */
    private val postActionListDialog: StreamPostActivityActionListDialog by lazy {
        destroyer.own(StreamPostActivityActionListDialog(
            this,
            postId,
            loadingIndicator,
            StreamDetachedFromRealm(this)
        )!!)
    }

    private val scrollToCommentOffset: Int get() = dimen(R.dimen.comment_list_scroll_offset_top)

    /**
     * Realtime connection owned by the destroyer. It gets a channel only when the loaded stream
     * carries channel credentials.
     */
    private val streamChannelConnection: RealTimeUpdateConnection by lazy {
        destroyer.own(RealTimeUpdateConnection(this))
    }

    /**
     * Set on the first attempt to mark the post read, whether or not that attempt succeeds. Later
     * post updates then skip the use cases for the rest of this instance.
     */
    internal var markedAsReadWithingViewLifecycle = false

    /**
     * Created lazily with ioDispatcher and owned by the destroyer; markPostAsReadIfNeeded submits
     * read-status work to it.
     */
    private val markAsReadQueue: JobQueue by lazy {
        JobQueue(ioDispatcher, 1).ownedBy(destroyer)
    }

    /**
     * Wires data holders, views, listeners and loaders in a set order. The view model and layout
     * come first, then the holder callbacks, then the initial view pass, then the per-feature
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gives the view model its post id before subscribeObservers starts reading its events and
        // view state.
        viewModel.init(postId)

        // The bindView properties resolve against this layout, so no view may be touched before
        // this call.
        setContentView(R.layout.stream_post_activity)
        subscribeObservers()

        // Left blank until the stream name is known; updateTitle fills it.
        title = ""

        // Without a post id there is nothing to show, and the return stops the rest of the setup.
        if (!extras.containsKey(EXTRA_POST_ID)) {
            finish()
            return
        }

        postReactionQueue.onPostInstanceActive(postId, SCREEN_TAG)

        forceUpdateComments = false

        destroyer.own(drafts)

        // Hidden until updateViews finds a post item, so an empty list does not flash before the
        // header exists.
        commentList.visible = false

        // On each post change, the initial action runs before the stream lookup, then views and
        // comment counts refresh. The blocked check runs last and shows a confirmation if it
        // closes the screen.
        restarter.own(RestarterUtil.attach(postData) {
            checkInitialAction()
            checkForStream()
            updateViews()
            updateCommentsView()
            closeScreenIfPostBlocked(true)
        })

        // A stream change updates the title and the realtime channel.
        restarter.own(RestarterUtil.attach(streamData) { onStreamChanged() })

        // Called directly as well, because postData may already hold a cached item before any
        // update is emitted (and none may follow).
        checkForStream()
        updateViews()

        // Seeds the image carousel position for this post, for example index 2 when opened with
        // currentImage(2), otherwise 0.
        postView.setCurrentImageMap(mutableMapOf(postId to (currentImage ?: 0)))

        addCommentEditText.setAdapter(userSuggestionAdapter)
        addCommentEditText.threshold = 1

        // The view model tracks the text; its next view state decides whether the send icon is
        // shown.
        addCommentEditText.bindTextChangeListener { viewModel.onCommentTextChanged(it) }
            .ownedBy(destroyer)
        // The IME send action shares the send path with the send button.
        addCommentEditText.bindEditorActionListener(EditorInfo.IME_ACTION_SEND) { addComment() }
            .ownedBy(destroyer)

        // Each mention search request opens the user picker with the typed query; the picked user
        // returns in onActivityResult under REQUEST_MENTION_IN_COMMENT.
        restarter.own(RestarterUtil.attach(
            addCommentEditText.searchRequests
        ) { searchQuery ->
            UserSelectorActivity.IntentBuilder().title(getString(R.string.title_mention_users))
                .search(searchQuery)
                .startActivity(
                    this,
                    REQUEST_MENTION_IN_COMMENT
                )
        })
        // Analytics is skipped while the stream id is unknown, but the image dialog still opens.
        addCommentEditText.setOnImageSelectorListener {
            streamId?.let { streamsAnalytics.trackCommentImageIconClicked(postId, it) }
            showImageUploadDialog()
        }

        // Images pasted into the field go to the view model, which updates commentImage in the
        // view state.
        addCommentEditText.images
            .subscribe { viewModel.onImagePasted(it) }
            .ownedBy(destroyer)

        handleTouchEventsOutsideOfCommentEditText()

        commentList.layoutManager = layoutManager
        // The header is assigned before the adapter is attached to the list, so the first layout
        // already includes the post.
        commentAdapter.headerView = postView
        commentList.adapter = commentAdapter

        // A comment id from the intent is both highlighted and targeted for scrolling; the scroll
        // happens once the comments contain it.
        if (commentId != null) {
            commentAdapter.highlightedCommentId = commentId
            scrollToComment = commentId
        }

        commentAdapter.setItems(comments)

        commentImagePreview.setOnDeleteClickListener { viewModel.onRemoveImageClick() }

        // The first argument is null and the second is the suggestion strip height, 74 dp
        // converted to pixels for this screen's density.
        bottomDecorationToCompensateCommentSuggestionsOverlay = VerticalSpaceItemDecoration(
            null,
            ViewUtils.convertDpToPixels(
                context,
                COMMENT_SUGGESTIONS_VIEW_HEIGHT_DP
            )
        )

        commentImagePreview.setOnRetryClickListener { viewModel.onRetryUploadClick() }
        // Hosts the AI suggestion strip in Compose, themed with the tenant's modern colors.
        aiSuggestions.setContent {
            ModernBeekeeperComposeTheme(colors.composeModernTenantColors) {
                CommentAISuggestionsContent(this).Content()
            }
        }
        // These setup calls must run after commentAdapter and postView exist;
        // setupLoadingIndicators and setupDataLoading also attach callbacks that the restarter
        // starts and stops.
        setupClickListeners()
        setupLoadingIndicators()
        setupPollListener()
        setupDataLoading()
        setupResizeListener()
        observeBlockedProfileIds()
        observeBlockedPostIds()

        // The saved draft is loaded only on a fresh start, not when the activity is recreated.
        if (!isRecreated) {
            restoreDraft(postId)
        }

        updateTitle()

        // Only the first picked Uri is uploaded; any further selections are dropped.
        galleryPicker = GalleryPicker(this, false) {
            it.firstOrNull()?.let { uri -> uploadPicture(uri) }
        }
    }

    /**
     * A single tap on the comment list or the post view clears the input focus and hides the
     * keyboard. Scroll gestures are not claimed by the detector.
     */
    private fun handleTouchEventsOutsideOfCommentEditText() {
        val detector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Returning false leaves scroll handling to the touched view.
                    return false
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    addCommentEditText.clearFocus()
                    hideSoftKeyboard()
                    return true
                }
            })

        // The same detector serves both views, and each touch listener returns whatever the
        // detector reports for the event.
        arrayOf(commentList, postView).forEach {
            it.setOnTouchListener { _: View?, event: MotionEvent ->
                detector.onTouchEvent(
                    event
                )
            }
        }
    }

    /**
     * Must run after viewModel.init. One-off events go to handleEvent, and each view state
     * emission refreshes the send button, image preview, dialog, blocking loader and suggestions
     * together.
     */
    private fun subscribeObservers() {
        viewModel.events.observe(this) { event ->
            handleEvent(event)
        }
        viewModel.viewState.observe(this) { state ->
            updateSendCommentButton(
                state.commentImage.data,
                state.commentText.data
            )
            updateMedia(state.commentImage)
            updateDialogState(state.dialog.data, viewModel)
            setBlockingLoading(state.blockingLoading.isVisible)
            updateCommentSuggestions(state.commentSuggestions)
        }
    }

    /**
     * Handles the two comment-sending outcomes here and passes every other event to BaseActivity.
     */
    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is StreamPostEvent.OnCommentSent -> onCommentSent(event.commentId)

            is StreamPostEvent.OnCommentSendingFailed -> errorHandler.handleActionError(
                event.error, R.string.error_failed_save_comment
            )

            else -> super.handleEvent(event)
        }
    }

    /**
     * Shows the preview only while an image is attached. The image selector button is shown only
     * when nothing is attached and commenting with images is enabled: an attached image, or the
     * flag being off, hides it.
     */
    private fun updateMedia(media: PartialStreamPostViewState.CommentImage) {
        commentImagePreview.visibility = if (media.data == null) View.GONE else View.VISIBLE

        media.data?.let {
            commentImagePreview.updateMediumWrapper(it, glide, network.isConnected())
        }

        addCommentEditText.setImageSelectorButtonVisibility(!(media.data != null || !featureFlags.isCommentingWithImagesEnabled()))
    }

    /**
     * Runs on every updateViews pass that has a post. Failures are only logged and never shown to
     * the user.
     */
    private fun markPostAsSeen() {
        postController.markPostAsSeen(postId)
            .subscribe({}) { throwable ->
                logError("Failed to mark post as read with ID $postId, error: ${throwable.message}")
            }
            .ownedBy(destroyer)
    }

    /**
     * Locked posts never show suggestions. Otherwise the state is Loading while loading, Loaded
     * when data is non-empty, and Error for null or empty data after loading.
     */
    private fun updateCommentSuggestions(suggestions: PartialStreamPostViewState.CommentSuggestions) {
        if (suggestions.show && postData.item?.isLocked != true) {
            // The check keeps the same decoration from being added again on every view state
            // emission.
            if (!commentList.hasItemDecoration(bottomDecorationToCompensateCommentSuggestionsOverlay)) {
                commentList.addItemDecoration(bottomDecorationToCompensateCommentSuggestionsOverlay)
            }
            aISuggestionsState =
                if (suggestions.isLoading) {
                    ScrollableSuggestionsUiState.Loading
                } else if (suggestions.data?.isNotEmpty() == true) {
                    ScrollableSuggestionsUiState.Loaded(TextSuggestions(suggestions.data))
                } else {
                    ScrollableSuggestionsUiState.Error
                }
            areAISuggestionsVisible = true
        } else {
            commentList.removeItemDecoration(bottomDecorationToCompensateCommentSuggestionsOverlay)
            areAISuggestionsVisible = false
        }
    }

    /**
     * Opens the default image picker dialog; the chosen option arrives as an
     * ImagePickerDialogConfig.ItemClicked event in onDialogEvent.
     */
    private fun showImageUploadDialog() {
        updateDialogState(
            ImagePickerDialogConfig.DEFAULT,
            this
        )
    }

    /**
     * Pending asks for the camera permission, Denied does nothing, and PermanentlyDenied shows the
     * grant-permission dialog whose positive button onDialogEvent maps to the app settings.
     * Granted opens the camera picker.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Denied -> {}
            is PermissionStatus.PermanentlyDenied -> {
                updateDialogState(
                    permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission),
                    this
                )
            }

            is PermissionStatus.Granted -> onCameraPermissionsGranted()
        }
    }

    /**
     * Camera only, with storage excluded; the result returns through onActivityResult as
     * RESULT_IMAGE_SELECTION.
     */
    private fun onCameraPermissionsGranted() {
        val intent =
            FilePickerIntent.Builder(context).includeCamera(true).includeStorage(false).build()
        startActivityForResult(intent, RESULT_IMAGE_SELECTION)
    }

    /**
     * An empty result, for example a cancelled capture with no file, shows an upload error;
     * otherwise only the first file is uploaded.
     */
    private fun onPictureSelection(data: Intent?) {
        val fileUris = FilePickerIntent.Parser().getFiles(context, data)

        if (fileUris.isEmpty()) {
            showSnackbar(R.string.error_photo_upload)
            return
        }

        uploadPicture(fileUris.first())
    }

    private fun uploadPicture(file: Uri) {
        viewModel.uploadFile(file)
    }

    /**
     * A newly blocked author closes the screen without the confirmation snackbar. The adapter also
     * gets the set, so it can handle comments from blocked profiles.
     */
    private fun observeBlockedProfileIds() {
        blockedProfileIdsProvider.observeBlockedProfileIds()
            .subscribe { profileIds ->
                blockedProfileIds = profileIds
                commentAdapter.setBlockedProfileIds(profileIds)
                closeScreenIfPostBlocked()
            }
            .ownedBy(destroyer)
    }

    /**
     * A newly blocked post closes the screen and shows the blocked-post confirmation.
     */
    private fun observeBlockedPostIds() {
        blockedPostIdsProvider.observeBlockedPostIds()
            .subscribe { postIds ->
                blockedPostIds = postIds
                closeScreenIfPostBlocked(true)
            }
            .ownedBy(destroyer)
    }

    /**
     * Runs on every post change but acts once. The flag is set as soon as a post exists, even when
     * no initial action was requested.
     */
    private fun checkInitialAction() {
        if (initialActionPerformed) {
            return
        }

        val post = postData.item ?: return

        initialActionPerformed = true

        val action = initialAction ?: return

        when (action) {
            InitialAction.COMMENT -> startWritingComment()

            // Without update rights the not-found illustration is shown instead of the editor.
            InitialAction.EDIT -> {
                if (post.canUpdate) {
                    postActionListDialog.editPost()
                } else {
                    showPostNotFoundIllustration()
                }
            }

            // Requires the move feature flag. The author opens the picker with false and a
            // moderator with true; anyone else gets nothing.
            InitialAction.MOVE -> {
                if (featureFlags.isMovePostBetweenStreamsEnabled()) {
                    if (isPostedByUser()) {
                        postActionListDialog.openMoveToStreamPicker(false)
                    } else if (hasStreamModeratorPermissions()) {
                        postActionListDialog.openMoveToStreamPicker(true)
                    }
                }
            }

            // The post's own delete right takes precedence, so an author who is also a moderator
            // deletes as a normal user. Without either right the not-found illustration is shown.
            InitialAction.DELETE -> {
                if (post.canDelete) {
                    postActionListDialog.showDeletePostDialog(false)
                } else if (hasStreamModeratorPermissions()) {
                    postActionListDialog.showDeletePostDialog(true)
                } else {
                    showPostNotFoundIllustration()
                }
            }
        }
    }


    /**
     * Also called through the streamData attach in onCreate, so the title and channel follow the
     * stream that checkForStream loads.
     */
    internal fun onStreamChanged() {
        updateTitle()
        updateStreamChannelConnection()
    }

    /**
     * Does nothing until the stream has channel credentials; each later stream change reconfigures
     * the connection.
     */
    private fun updateStreamChannelConnection() {
        streamData.item?.channelCredentials?.let { creds ->
            streamChannelConnection.setChannelConfiguration(creds.channelName, creds.key)
        }
    }

    /**
     * An attached medium decides alone; only without one does the text decide. For example, no
     * medium and "hi" shows the icon, while a medium with hasMedium false hides it whatever the
     * text.
     */
    private fun updateSendCommentButton(media: MediumWrapperRealmModel?, text: String) {
        val icon = if (media?.hasMedium ?: text.isNotEmpty()) R.drawable.send_button else null
        addCommentButton.iconResource = icon
    }

    private fun setupPostNotFoundIllustration() {
        postNotFoundIllustration.setIconWithColor(R.drawable.illustration_not_found)
    }

    /**
     * Replaces the list and the input with the illustration. updateViews then returns early, so
     * later post updates do not bring them back.
     */
    private fun showPostNotFoundIllustration() {
        setupPostNotFoundIllustration()
        postNotFoundIllustration.visible = true
        commentList.visible = false
        addCommentContainer.visible = false
        updateErrorHandlerAnchorView()
    }

    /**
     * Snackbars are anchored above the comment input while it is visible and the activity is not
     * finishing; otherwise there is no anchor.
     */
    private fun updateErrorHandlerAnchorView() {
        errorHandler.snackbarAnchorViewId = if (addCommentContainer.visible && !isFinishing) R.id.beekeeper_stream_comments_add_comment_container else null
    }

    private fun setupClickListeners() {
        addCommentButton.setOnClickListener { addComment() }
        // Inserts the mention trigger at the cursor or over the selection, then places the cursor
        // after the inserted text. For example, cursor at 5 with an insertion length of 1 moves it
        // to 6.
        mentionUserButton.setOnClickListener {
            val selectionStart = addCommentEditText.selectionStart
            val selectionEnd = addCommentEditText.selectionEnd
            val insertionLength =
                MentionUtils.insertMentionTriggerCharacter(
                    addCommentEditText.text,
                    selectionStart,
                    selectionEnd
                )
            addCommentEditText.setSelection(selectionStart + insertionLength)
            addCommentEditText.showSoftKeyboard()
        }

        // With reactions enabled and the post loaded, any existing reaction of the user is removed
        // and otherwise the tapped reaction is added. With the flag off, the legacy like toggle
        // runs instead.
        postView.setOnReactionButtonClickListener { reactionEmoji, reactionName, reactionCldrShortName ->
            postData.item?.takeIf { featureFlags.isPostReactionsEnabled() }?.let { post ->
                val currentUserPostReaction = postView.currentUserPostReaction
                val currentReactionCldrShortName = postView.currentUserPostReactionCldrShortName

                if (currentUserPostReaction != null) {
                    unreactToPost(
                        post.toDomainModel(),
                        currentUserPostReaction,
                        currentReactionCldrShortName ?: ""
                    )
                } else {
                    reactToPost(
                        post.toDomainModel(),
                        post.reactionSummary.toDomainModel(),
                        reactionEmoji,
                        reactionName,
                        reactionCldrShortName
                    )
                }
            } ?: run {
                // Fallback to the previous like feature used before post reactions.
                postData.item?.let { post ->
                    legacyLikePost(post)
                }
            }
        }

        // Opens the reactions sheet with the summary mapped to domain models; nothing happens
        // while the post is missing.
        postView.setOnReactionSummaryClickListener {
            postData.item?.reactionSummary?.map { it.toDomainModel() }?.let { reactionSummary ->
                PostReactionsFragment.Builder(postId, reactionSummary)
                    .show(supportFragmentManager)
            }
        }

        // Picking the reaction the user already has removes it; picking a different one goes
        // through reactToPost. This path does not check the reactions flag.
        postView.onReactionSelectedListener { reactionEmoji, reactionName, reactionCldrShortName ->
            postData.item?.let {
                val currentUserPostReaction = postView.currentUserPostReaction
                val currentUserPostReactionCldrShortName =
                    postView.currentUserPostReactionCldrShortName
                if (currentUserPostReaction == reactionEmoji) {
                    unreactToPost(
                        it.toDomainModel(),
                        currentUserPostReaction,
                        currentUserPostReactionCldrShortName ?: ""
                    )
                } else {
                    reactToPost(
                        it.toDomainModel(),
                        it.reactionSummary.toDomainModel(),
                        reactionEmoji,
                        reactionName,
                        reactionCldrShortName
                    )
                }
            }
        }

        // Locked posts ignore the comment button.
        postView.setOnCommentButtonClickListener { post -> if (!post.isLocked) startWritingComment() }
        // Avatars without a user id do nothing; others open the profile URL through LinkHandler.
        commentAdapter.avatarClickListener = { userId ->
            userId?.let {
                LinkHandler.handle(
                    context,
                    UrlRepository.profileUrl(it)
                )
            }
        }
        postView.setActionButtonClickListener { postActionListDialog.showIfPossible() }
        // The view model hears focus changes only for posts with non-empty text. Gaining focus
        // targets the end of the list and opens the keyboard; losing it hides the keyboard.
        addCommentEditText.setOnFocusChangeListener { _, hasFocus ->
            if (postData.item?.text?.length?.let { length -> length > 0 } == true) viewModel.onAddCommentEditTextFocusChanged(
                hasFocus
            )
            if (hasFocus) {
                scrollToComment = LAST_COMMENT
                scrollToCommentIfRequired()
                startWritingComment()
            } else {
                addCommentEditText.hideSoftKeyboard()
            }
        }
        setupCommentClickListeners()
    }

    /**
     * Toggles the like: a liked post is unliked and vice versa. Analytics is tracked before the
     * request, and failures are ignored while offline.
     */
    private fun legacyLikePost(post: PostRealmModel) {
        val like = !post.isLikedByUser

        if (like) {
            streamsAnalytics.trackPostLiked(post)
        } else {
            streamsAnalytics.trackPostUnliked(post)
        }

        postController.likePost(post.id, like)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { },
                { errorHandler.handle(ErrorHandler.Builder(it).message(R.string.error_failed_to_like_post).ignoreOffline()) })
            .ownedBy(destroyer)
    }

    /**
     * The use case runs on ioDispatcher inside rxCompletable, and getOrThrow turns a failed Result
     * into the Completable's error. That error shows a generic message unless the device is
     * offline.
     */
    private fun reactToPost(
        post: Post,
        reactionSummary: List<ReactionSummary>,
        reactionEmoji: String,
        reactionName: String,
        reactionCldrShortName: String,
    ) {
        rxCompletable(ioDispatcher) {
            reactToPostUseCase(
                ReactToPostUseCase.Params(
                    post,
                    reactionSummary,
                    reactionEmoji,
                    reactionName,
                    reactionCldrShortName
                )
            ).getOrThrow()
        }
            .observeOn(schedulerProvider.mainThread())
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it).ignoreOffline()
                            .message(R.string.error_message_generic_error)
                    )
                }
            )
            .ownedBy(destroyer)
    }

    /**
     * Mirrors reactToPost and removes the user's current reaction. An unknown CLDR short name
     * reaches it as an empty string from the callers.
     */
    private fun unreactToPost(
        post: Post,
        currentReactionEmoji: String,
        currentReactionCldr: String
    ) {
        rxCompletable(ioDispatcher) {
            unreactToPostUseCase(
                UnreactToPostUseCase.Params(
                    post,
                    currentReactionEmoji,
                    currentReactionCldr
                )
            ).getOrThrow()
        }
            .observeOn(schedulerProvider.mainThread())
            .bindLoadingIndicator(loadingIndicator)
            .subscribe(
                { },
                {
                    errorHandler.handle(
                        ErrorHandler.Builder(it).ignoreOffline()
                            .message(R.string.error_message_generic_error)
                    )
                }
            )
            .ownedBy(destroyer)
    }

    /**
     * The loader ignores its Int argument and always reloads the post and comments, then refreshes
     * streams if needed. A comments change refreshes the footer, retries any pending scroll and
     * updates the comment count.
     */
    private fun setupDataLoading() {
        DataLoader(context) { _: Int ->
            loadPostAndComments()
                .andThen(fetchRestOfStreamsIfNecessary())
        }.let {
            restarter.own(it)
        }

        restarter.own(RestarterUtil.attach(
            comments
        ) {
            updateLoadingViews()
            scrollToCommentIfRequired()
            updateCommentsView()
        })
    }

    /**
     * Any change in the root view's bounds, for example the keyboard resizing the window, retries
     * the pending scroll. The listener exists only between the restarter's start and stop.
     */
    private fun setupResizeListener() {
        val listener =
            View.OnLayoutChangeListener { _: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) scrollToCommentIfRequired()
            }
        restarter.own(object : Restartable {
            override fun start() {
                baseView?.addOnLayoutChangeListener(listener)
            }

            override fun stop() {
                baseView?.removeOnLayoutChangeListener(listener)
            }
        })
    }

    private fun updateTitle() { title = streamData.item?.name ?: "" }

    /**
     * True for global admins and for stream admins or moderators of the loaded stream; false while
     * the user or stream is not loaded.
     */
    private fun hasStreamModeratorPermissions(): Boolean = userData.item?.isGlobalAdmin == true || streamData.item?.self?.isStreamAdmin == true || streamData.item?.self?.isStreamModerator == true

    private fun isPostedByUser(): Boolean = postData.item?.userId == userData.item?.id

    /**
     * The loader views are refreshed on post changes and on changes of either indicator; the
     * progress bar follows loadingIndicator until destroy.
     */
    private fun setupLoadingIndicators() {
        restarter.own(RestarterUtil.attach(
            postData
        ) { updateLoadingViews() })
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { updateLoadingViews() })
        restarter.own(RestarterUtil.attach(
            commentLoadingIndicator.onChanged
        ) { updateLoadingViews() })
        destroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))
    }

    /**
     * The full-screen loader shows only while loading with no cached post. The footer is a spinner
     * while comments load; nothing if the post is locked or unknown, comments are not loaded, or
     * comments exist; otherwise the empty view, as for an unlocked post with zero loaded comments.
     */
    private fun updateLoadingViews() {
        if (loadingIndicator.isInProgress && !postData.hasItem()) showLoading() else hideLoading()
        commentAdapter.footerView = if (commentLoadingIndicator.isInProgress && postData.hasItem()) {
                loadingView
            } else if (postData.item?.isLocked != false || !comments.isLoaded || !comments.isEmpty()) {
                null
            } else {
                emptyCommentsView
            }
    }

    /**
     * The comments header is shown for unlocked posts, and for locked posts only when loaded
     * comments exist.
     */
    private fun updateCommentsView() {
        postView.updateCommentCount(comments.count)
        postView.setCommentsHeaderVisible(
            postData.item?.isLocked == false || (comments.isLoaded && !comments.isEmpty())
        )
    }

    /**
     * With zero or one cached stream, the stream list is refreshed and any error is swallowed, so
     * it cannot fail the data load; with two or more, nothing happens.
     */
    private fun fetchRestOfStreamsIfNecessary(): Completable {
        val streams = streamController.getStreams()
        return if (streams.count <= 1) streamController.update(streams).ignoreElement()
            .onErrorComplete() else Completable.complete()
    }

    /**
     * The menu is built per comment. Authors get edit and delete. Reportable comments give
     * non-moderators report, or an inactive "reported" entry. Moderators get admin removal for
     * other users' comments.
     */
    private fun setupCommentClickListeners() {
        commentAdapter.actionButtonClickListener = { comment ->
            MenuDialogBuilder(context).apply {
                if (comment.isPostedByUser) {
                    addEntry(R.string.btn_edit)
                    { showEditCommentDialog(comment) }

                    addEntry(
                        R.string.btn_delete,
                        MenuDialogBuilder.ItemStyle.DESTRUCTIVE
                    )
                    { showDeleteCommentDialog(comment, false) }
                }

                if (comment.isReportable && !hasStreamModeratorPermissions()) {
                    if (comment.isReportedByUser) {
                        addEntry(R.string.btn_reported)
                    } else {
                        addEntry(R.string.btn_report_comment)
                        { showReportCommentDialog(comment) }
                    }
                }

                if (!comment.isPostedByUser && hasStreamModeratorPermissions()) {
                    addEntry(
                        R.string.btn_admin_remove_comment,
                        MenuDialogBuilder.ItemStyle.DESTRUCTIVE
                    )
                    { showDeleteCommentDialog(comment, true) }
                }
            }.setTitle(R.string.title_comment_options).showIfPossible()
        }

        commentAdapter.likeCounterClickListener = { comment -> StreamCommentLikesActivity.IntentBuilder(comment.id).startActivity(this) }

        // Toggles the like on the tapped comment, tracking analytics with stream id 0 while the
        // stream is unknown.
        commentAdapter.likeButtonClickListener = { comment ->
            val like = !comment.isLikedByUser
            if (like) {
                streamsAnalytics.trackCommentLiked(comment, streamId ?: 0)
            } else {
                streamsAnalytics.trackCommentUnliked(comment, streamId ?: 0)
            }
            commentController.likeComment(comment.id, like)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    {},
                    { errorHandler.handle(it) }
                )
                .ownedBy(destroyer)
        }
    }

    /**
     * Each vote is tracked, then sent through postView's pollVoteTransformer, which wraps the
     * request before the result returns to the main thread.
     */
    private fun setupPollListener() {
        postView.pollListener = { optionId: Int ->
            postData.item?.let { post ->
                streamsAnalytics.trackPostVotedOnPoll(post)

                postController.voteOnPost(post.id, optionId)
                    .compose(postView.pollVoteTransformer)
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                        {},
                        { errorHandler.handle(it) }
                    )
                    .ownedBy(destroyer)
            }
        }
    }

    /**
     * Fills the input with the stored draft for this post.
     */
    private fun restoreDraft(postId: Int) {
        val draft = drafts.getDraft(DRAFT_TYPE, postId)
        addCommentEditText.setText(draft)
    }

    /**
     * The filter is registered from a coroutine on lifecycleScope. Error snackbars attach to this
     * screen's root and anchor again.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            pushNotificationHandler.registerFilter(pushNotificationFilter)
        }
        errorHandler.baseView = baseView
        updateErrorHandlerAnchorView()
    }

    /**
     * Saves the current input as the draft only when the post is loaded, and drops any pending
     * scroll so resuming does not jump.
     */
    override fun onPause() {
        super.onPause()
        pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        postData.item?.let { post ->
            drafts.setDraft(DRAFT_TYPE, post.id, addCommentEditText.text.toString())
                .subscribe(
                    { },
                    { errorHandler.handle(it) }
                )
                .ownedBy(destroyer)
        }
        scrollToComment = null
        updateErrorHandlerAnchorView()
    }

    /**
     * Returns early once the not-found illustration is shown. The input container is visible only
     * for a loaded, unlocked post; a missing post counts as locked.
     */
    private fun updateViews() {
        if (postNotFoundIllustration.visible) return
        addCommentContainer.visible = !(postData.item?.isLocked ?: true)
        updateErrorHandlerAnchorView()
        // With a post present, the header is filled, the post is marked seen and read, and the
        // screen is reported as fully displayed.
        postData.item?.let { post ->
            postView.setPostData(post)
            updateTitle()
            markPostAsSeen()
            markPostAsReadIfNeeded()

            reportFullyDisplayed()
        }
        commentList.visible = postData.hasItem()
    }

    /**
     * A not-found error shows the illustration; any other error shows a load failure. An error
     * also skips the comment load, because andThen runs only after completion.
     */
    private fun loadPostAndComments(): Completable {
        return postController.update(postData)
            .observeOn(schedulerProvider.mainThread())
            .doOnComplete { forceUpdateComments = false }
            .doOnError {
                if (it is BeekeeperServiceException && it.isNotFoundError) {
                    showPostNotFoundIllustration()
                } else {
                    errorHandler.handle(it, R.string.error_failed_load_post)
                }
            }
            .andThen(loadCommentsIfNeeded())
            .bindLoadingIndicator(commentLoadingIndicator)
            .bindLoadingIndicator(loadingIndicator)
    }

    /**
     * Forced reloads skip the check; otherwise comments reload only when shouldUpdate reports
     * true.
     */
    private fun loadCommentsIfNeeded(): Completable {
        return if (forceUpdateComments) loadComments() else commentController.shouldUpdate(comments)
            .onTrue { loadComments() }
    }

    /**
     * Comments are refreshed in place in the comments holder; a successful update clears the force
     * flag.
     */
    private fun loadComments(): Completable =
        commentController.update(comments)
            .doOnSuccess { forceUpdateComments = false }
            .ignoreElement()
            .bindLoadingIndicator(commentLoadingIndicator)
            .bindLoadingIndicator(loadingIndicator)

    /**
     * The target survives each successful scroll for two more seconds, so layout changes in that
     * window scroll again. Each scroll cancels and reposts the reset, restarting the two-second
     * window.
     */
    private fun scrollToCommentIfRequired() {
        if (scrollToComment != null) {
            val position: Int? =
                findCommentPosition(
                    scrollToComment!!
                )

            if (position != null) {
                layoutManager.scrollToPositionWithOffset(
                    position,
                    scrollToCommentOffset
                )
                handler.removeCallbacks(resetScrollToComment)
                handler.postDelayed(resetScrollToComment, 2.seconds)
            }
        }
    }

    /**
     * LAST_COMMENT maps to the adapter's final position, for example 5 when itemCount is 6; other
     * ids are looked up, and null means not present yet.
     */
    private fun findCommentPosition(commentId: Int): Int? {
        return if (commentId == LAST_COMMENT) commentAdapter.itemCount - 1 else commentAdapter.getPositionOfComment(
            commentId
        )
    }

    /**
     * Does nothing without a post or when streamData already holds the post's stream. Otherwise it
     * loads the cached stream, and fetches it from the server only if the cache has none.
     */
    private fun checkForStream() {
        val post = postData.item ?: return
        if (streamData.item?.id == post.streamId) {
            return
        }

        streamData.setData(streamController.getStream(post.streamId))

        if (!streamData.hasItem()) {
            streamController.update(streamData)
                .subscribe(
                    { },
                    { errorHandler.handle(it) }
                )
                .ownedBy(destroyer)
        }
    }

    /**
     * Opens the keyboard with the cursor at the end of the text and scrolls to the last list item.
     */
    private fun startWritingComment() {
        addCommentEditText.showSoftKeyboard()
        addCommentEditText.setSelection(addCommentEditText.text.length)
        scrollToComment = LAST_COMMENT
        scrollToCommentIfRequired()
    }

    /**
     * Does nothing until the post is loaded; the outcome arrives later as a StreamPostEvent.
     */
    internal fun addComment() {
        val post = postData.item ?: return
        viewModel.addComment(post.id, post.streamId)
    }

    /**
     * Clears the input, targets the new comment and forces a comment reload. The immediate scroll
     * attempt may not find the comment yet; the comments attach in setupDataLoading retries once
     * the reload arrives.
     */
    private fun onCommentSent(commentId: Int) {
        addCommentEditText.setText("")
        scrollToComment = commentId
        forceUpdateComments = true
        // Reloads the comments so the new comment is fetched.
        loadCommentsIfNeeded()
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { },
                { errorHandler.handle(it) }
            )
            .ownedBy(destroyer)
        scrollToCommentIfRequired()
    }

    /**
     * The flag is set before the calls, so a failure is logged once and not retried in this
     * instance. Sync failures are logged inside syncReadPostsInfo and do not reach this handler.
     */
    private fun markPostAsReadIfNeeded() {
        markAsReadQueue.submit {
            suspendRunCatching {
                if (!markedAsReadWithingViewLifecycle) {
                    markedAsReadWithingViewLifecycle = true
                    updatePostReadStatusOrThrow()
                    syncReadPostsInfo()
                }
            }.onFailure { throwable ->
                logError("Failed to mark post as read with ID $postId, error: ${Log.getStackTraceString(throwable)}")
            }
        }.ownedBy(destroyer)
    }

    /**
     * Marks the post as read; a failed Result is rethrown so the caller's suspendRunCatching
     * records it.
     */
    internal suspend fun updatePostReadStatusOrThrow() {
        updatePostReadStatusUseCase(UpdatePostReadStatusUseCase.Params(postId, true)).getOrThrow()
    }

    /**
     * Converts the result and logs any failure without rethrowing.
     */
    internal suspend fun syncReadPostsInfo() {
        syncAndTrackReadPosts().toKotlinResult().exceptionOrNull()?.let { throwable ->
            logError("Failed to sync and track read posts, error: ${Log.getStackTraceString(throwable)}")
        }
    }

    /**
     * Reports only after confirmation; on success shows a snackbar and tracks analytics with
     * stream id 0 when the stream is unknown.
     */
    internal fun showReportCommentDialog(comment: CommentRealmModel) {
        AlertDialog.Builder(context)
            .setMessage(R.string.warning_report_comment)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                commentController.reportComment(comment.id)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(
                        {
                            showSnackbar(R.string.message_comment_reported)
                            streamsAnalytics.trackCommentReported(comment, streamId ?: 0)
                        },
                        { errorHandler.handle(it) }
                    )
                    .ownedBy(destroyer)
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    /**
     * Does nothing while the stream id is unknown, because the editor needs it.
     */
    internal fun showEditCommentDialog(comment: CommentRealmModel) {
        streamId?.let { CommentEditorActivity.IntentBuilder(comment.id, it).startActivity(this) }
    }

    /**
     * Analytics is tracked on confirmation, before the delete request has a result.
     */
    internal fun showDeleteCommentDialog(comment: CommentRealmModel, deleteAsAdmin: Boolean) {
        AlertDialog.Builder(context)
            .setMessage(R.string.warning_delete_comment)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                streamsAnalytics.trackCommentDeleted(comment, streamId ?: 0)
                deleteComment(comment.id, deleteAsAdmin)
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    /**
     * bindBlocking ties the request to this activity while it runs; failures show a delete error
     * unless the device is offline.
     */
    private fun deleteComment(commentId: Int, deleteAsAdmin: Boolean) {
        commentController.deleteComment(commentId, deleteAsAdmin)
            .bindBlocking(this)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { },
                { errorHandler.handle(ErrorHandler.Builder(it).message(R.string.error_failed_delete_comment).ignoreOffline()) })
            .ownedBy(destroyer)
    }

    /**
     * A post that is not loaded is never treated as blocked. When the post or its author is
     * blocked the activity finishes, optionally with a confirmation snackbar.
     */
    private fun closeScreenIfPostBlocked(showConfirmation: Boolean = false) {
        if (!isPostBlocked(postData.item)) {
            return
        }

        finish()

        if (showConfirmation) {
            showSnackbar(getString(R.string.message_post_blocked))
        }
    }

    private fun isPostBlocked(post: PostRealmModel?): Boolean {
        return blockedPostIds.contains(post?.id) || blockedProfileIds.contains(post?.userId)
    }

    /**
     * Results other than RESULT_OK are ignored. Mention results need a username, display name and
     * search string; if either of the latter two is missing, the method returns without inserting.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_MENTION_IN_COMMENT -> {
                data?.getStringExtra(
                    "ch.beekeeper.sdk.ui.activities.UserSelectorActivity.username"
                )?.let {
                    addCommentEditText.addMention(
                        it,
                        data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name") ?: return,
                        data.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search") ?: return
                    )
                }
            }

            // Shows the move success message formatted with the target stream's name, when that
            // name is present.
            REQUEST_MOVE_POST -> {
                data?.getStringExtra("ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName")
                    ?.let { movedToStreamName ->
                        getString(R.string.message_move_post_success_snack_bar_msg).let { message ->
                            showSnackbar(StringFormatter.format(message, movedToStreamName))
                        }
                    }
            }

            RESULT_IMAGE_SELECTION -> onPictureSelection(data)
        }
    }

    /**
     * Clears the dialog so the view state no longer shows it.
     */
    override fun onDialogCancelled(dialogId: String) {
        updateDialogState(null, this)
    }

    /**
     * The dialog state is cleared first, then the event is dispatched by dialog id. For the image
     * options, TAKE_PHOTO starts the permission flow and GALLERY opens the picker.
     */
    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        updateDialogState(null, this)

        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> {
                if ((event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE) {
                    openAppSettings()
                }
            }

            "IMAGE_OPTIONS_DIALOG_ID" -> {
                if (event is ImagePickerDialogConfig.ItemClicked) {
                    when (event.item.type as ImagePickerDialogConfig.ImagePickerOption) {
                        ImagePickerDialogConfig.ImagePickerOption.TAKE_PHOTO -> permissionManager.handleCameraPermission(
                            this
                        )

                        ImagePickerDialogConfig.ImagePickerOption.GALLERY -> galleryPicker?.pick()

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Reports the post inactive only when the activity is really finishing, so a recreation does
     * not remove it.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (isFinishing) {
            postReactionQueue.onPostInstanceInactive(postId, SCREEN_TAG)
        }
    }

    /**
     * Optional action run once after the post loads; see checkInitialAction.
     */
    enum class InitialAction {
        COMMENT,
        MOVE,
        EDIT,
        DELETE,
    }

    /**
     * Builds an empty result Intent.
     */
    object ResultIntentBuilder {
        fun build() = Intent()
    }

    /**
     * Always sets the post id; the comment id, image index and initial action are optional extras.
     */
    class IntentBuilder(postId: Int) : ActivityIntentBuilder(
        StreamPostActivity::class.java
    ) {
        init {
            intent.putExtra(EXTRA_POST_ID, postId)
        }

        fun commentId(commentId: Int) = apply {
            intent.putExtra(
                EXTRA_COMMENT_ID, commentId
            )
        }

        fun currentImage(currentImage: Int) = apply {
            intent.putExtra(
                EXTRA_CURRENT_IMAGE,
                currentImage
            )
        }

        fun initialAction(initialAction: InitialAction) = apply {
            intent.putExtra(
                EXTRA_INITIAL_ACTION,
                initialAction
            )
        }
    }

    /**
     * The extra keys are shared by IntentBuilder and the bindExtra delegates, so changing one
     * breaks reading intents built elsewhere.
     */
    companion object {
        /**
         * Height of the AI suggestion strip; converted to pixels for the bottom list decoration.
         */
        private const val COMMENT_SUGGESTIONS_VIEW_HEIGHT_DP = 74

        /**
         * Identifies this screen to the reaction queue in onCreate and onDestroy.
         */
        private const val SCREEN_TAG = "StreamPostActivity"

        private const val EXTRA_POST_ID =
            "ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity.postId"
        private const val EXTRA_COMMENT_ID =
            "ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity.commentId"
        private const val EXTRA_CURRENT_IMAGE =
            "ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity.currentImage"
        private const val EXTRA_INITIAL_ACTION =
            "ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity.initialAction"

        /**
         * Draft namespace; together with the post id it selects the stored comment draft.
         */
        private const val DRAFT_TYPE =
            "ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity.comment"

        /**
         * Request codes checked in onActivityResult. REQUEST_MOVE_POST is public so other classes
         * can start activities with it.
         */
        private const val REQUEST_MENTION_IN_COMMENT = 1
        const val REQUEST_MOVE_POST: Int = 2
        const val REQUEST_DUPLICATE_POST: Int = 3

        /**
         * Request code for camera capture results, routed to onPictureSelection.
         */
        private const val RESULT_IMAGE_SELECTION = 10

        // Comment id used to scroll to the end of the comment list
        private const val LAST_COMMENT = 0
    }
}
