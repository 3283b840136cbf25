/*
 * Shows one stream's posts in a scrolling list, optionally narrowed to a label, with a stream
 * header only when no label is set. onCreate builds the adapter, the lazily fetched stream and
 * post collections, their change observers and two DataLoaders; onViewCreated then attaches the
 * RecyclerView and header to that adapter, so the adapter must exist before the view is set up. As
 * the visible range of the list changes, unread published posts are marked read in coroutines, and
 * a queue waits for those jobs before syncing read information. Other lifecycle callbacks manage
 * the real-time channel (attach/detach), reaction queue registration (create/destroy), the push
 * filter (visibility) and stream read marking (start). Every subscription, loader and listener is
 * handed to destroyer, restarter, viewDestroyer or viewRestarter, which bound how long it lives.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.analytics.domains.streams.PostViewedLocation
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.MarkPostAsReadUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.SyncAndTrackReadPostsUseCaseType
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.profiles.BlockedProfileIdsProvider
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.BlockedPostIdsProvider
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateConnection
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.PostAdapter
import ch.beekeeper.sdk.ui.adapters.PostLabelAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.controllers.DataIterator
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.FlowLayout
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.itemdectoration.VerticalSpaceItemDecoration
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.streams.posts.details.StreamPostActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UpdatePostReadStatusUseCase
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.domains.streams.utils.PostReactionQueue
import ch.beekeeper.sdk.ui.pushnotifications.BeekeeperPushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.extensions.addItemDividers
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.getAbsoluteMarginsInWindow
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.provideUIFragmentSubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.lists.ListRangeViewedScrollListener
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.reactivex.Completable
import kotlinx.coroutines.Job
import kotterknife.bindView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class StreamFragment : BaseFragment() {

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var blockedProfileIdsProvider: BlockedProfileIdsProvider

    @Inject
    lateinit var blockedPostIdsProvider: BlockedPostIdsProvider

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var postReactionQueue: PostReactionQueue

    @Inject
    lateinit var markPostAsRead: MarkPostAsReadUseCaseType

    @Inject
    lateinit var syncAndTrackReadPosts: SyncAndTrackReadPostsUseCaseType

    @Inject
    lateinit var updatePostReadStatusUseCase: UpdatePostReadStatusUseCase

    /**
     * Dispatcher for syncReadPostsQueue, so the read-post sync runs off the calling thread.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Read from the arguments under ARG_STREAM_ID, which the Builder always sets.
     */
    val streamId by bindArgument<Int>(ARG_STREAM_ID)

    /**
     * An empty label selects the whole stream: it enables the header and the shouldUpdate check in
     * postsLoader, and is passed unchanged to getPosts and adapter.markedLabel.
     */
    private val filterLabel by bindArgument(ARG_FILTER_LABEL, "")

    /**
     * The controllers are created on first use and owned by destroyer; context!! means that first
     * use must happen while the fragment is attached.
     */
    private val streamController by lazy { destroyer.own(StreamController(context!!)) }

    private val postController by lazy { destroyer.own(PostController(context!!)) }

    private val translationController by lazy { destroyer.own(TranslationController(context!!)) }

    /**
     * streamData and posts are fetched once from the controllers and reused for the whole
     * fragment; onCreate observes both for changes through RestarterUtil.
     */
    private val streamData by lazy { streamController.getStream(streamId) }

    private val posts by lazy { postController.getPosts(streamId, filterLabel) }

    /**
     * Pages posts through postController into posts and reports progress on loadingIndicator;
     * loadPosts restarts it with reset(true), and EndlessScrollListener asks it for further pages.
     */
    private val postIterator: DataIterator by lazy {
        DataIteratorWithLoadingIndicator(
            postController,
            posts,
            loadingIndicator
        )
    }

    /**
     * IDs, as strings, of posts whose mark-as-read request is running or has succeeded, so a post
     * scrolling in and out is not requested twice; a failed request removes its ID so a later
     * range change retries it.
     */
    private val readPostIdsWithinViewLifecycle = mutableSetOf<String>()

    /**
     * Queue owned by destroyer that runs the sync jobs submitted from onVisiblePostsRangeChanged.
     */
    private val syncReadPostsQueue by lazy {
        JobQueue(ioDispatcher, 1).ownedBy(destroyer)
    }

    private lateinit var adapter: PostAdapter

    private lateinit var infoView: View

    private lateinit var coverImageView: AvatarView

    private lateinit var descriptionView: TextView

    private lateinit var highlightedLabelsView: FlowLayout

    private lateinit var progressBar: ThemedSmoothProgressBar

    private lateinit var header: View

    /**
     * Exists only between onAttach with an Activity context and onDetach, which is why every use
     * goes through ?.
     */
    private var streamChannelConnection: RealTimeUpdateConnection? = null

    private val emptyMarker by bindView<View>(R.id.stream_no_posts)

    /**
     * Header views are lateinit and only assigned when this is true, so setupStreamHeader and
     * updateHeader check it first.
     */
    private val hasStreamHeader get() = filterLabel.isEmpty()

    private val list by bindView<RecyclerView>(R.id.stream_list)

    /**
     * Assigned in setupPostList; isCloseToTop and scrollListToTop read it, so they need the view
     * to have been created.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private val labelAdapter by lazy { PostLabelAdapter(context!!) }

    private val verticalSpaceItemDecoration = VerticalSpaceItemDecoration()

    private var streamLoader: DataLoader? = null

    private var postsLoader: DataLoader? = null

    /**
     * Compares the first visible adapter position with MAX_NUMBER_OF_POSTS_ON_SCREEN: position 3
     * gives true, position 5 gives false.
     */
    private val isCloseToTop: Boolean
        get() = layoutManager.findFirstVisibleItemPosition() < MAX_NUMBER_OF_POSTS_ON_SCREEN

    // With offline mode, a short post list may only hold the recent posts fetched so far
    private val hasPotentiallyJustLoadedRecentPostsForOfflineMode: Boolean
        get() = featureFlags.isOfflineModeEnabled() && posts.count < MAX_NUMBER_OF_POSTS_ON_SCREEN

    override val layoutResource = R.layout.stream_fragment

    /**
     * Returns false only for a STREAMS push whose streamId equals this stream, true for every
     * other push; e.g. viewing stream 7, a stream push for 7 gives false and one for 8 gives true.
     */
    private val pushNotificationFilter: (PushNotificationDTO) -> Boolean = { pushNotification ->
        if (pushNotification.category == BeekeeperPushNotificationCategory.STREAMS) {
            pushNotification.streamId != streamId
        } else {
            true
        }
    }

    /**
     * The stream ID is required at construction; filterLabel is optional and stores whatever it
     * receives, null included, under ARG_FILTER_LABEL.
     */
    class Builder(streamId: Int) : FragmentBuilder<StreamFragment> {

        private val arguments = Bundle().apply { putInt(ARG_STREAM_ID, streamId) }

        fun filterLabel(filterLabel: String?) = apply { arguments.putString(ARG_FILTER_LABEL, filterLabel) }

        override fun build() = StreamFragment().apply { setArguments(this@Builder.arguments) }
    }

    override fun inject() {
        requireContext().provideUIFragmentSubcomponent().inject(this)
    }

    /**
     * The connection is built only for an Activity context; for any other context it stays null
     * and updateStreamChannelConnection does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            streamChannelConnection = RealTimeUpdateConnection(context)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Destroyed and cleared so a later onAttach starts with a fresh connection.
        streamChannelConnection?.destroy()
        streamChannelConnection = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paging failures from the iterator are shown through errorHandler with a post-loading
        // message.
        postIterator.onError { errorHandler.handle(it, R.string.error_failed_load_posts) }

        setupLoadingIndicatorAndEmptyMarker()

        // The adapter is created before the blocked-id observers because their callbacks write
        // into adapter, a lateinit field that throws if read first.
        setupPostsAdapter()

        observeBlockedProfileIds()
        observeBlockedPostIds()

        // Runs on each stream change and refreshes what depends on it; the registration is owned
        // by restarter.
        restarter.own(RestarterUtil.attach(streamData) {
            // Refresh what depends on the stream
            updateHeader()
            updateStreamChannelConnection()
            updateVerticalSpaceItemDecoration()
        })

        // Registers every post currently in the list under SCREEN_TAG on each change of posts;
        // onDestroy unregisters the posts still present then.
        restarter.own(RestarterUtil.attach(posts) { _ ->
            // Register post instance
            for (post in posts) {
                postReactionQueue.onPostInstanceActive(post.id, SCREEN_TAG)
            }
        })

        // Updates the stream only when streamController.shouldUpdate reports it is needed; onTrue
        // turns that check into the update call.
        streamLoader = restarter.own(DataLoader(context!!) { force ->
            streamController.shouldUpdate(streamData).onTrue {
                streamController.update(streamData)
            }
        })

        // Posts are only reloaded while the list is scrolled close to the top
        postsLoader = restarter.own(DataLoader(context!!) {
            // Example: first visible position 2 on an unfiltered, online stream with 20 posts
            // reloads only if shouldUpdate agrees; the same position with a label, or offline mode
            // with fewer than 5 posts, reloads unconditionally; position 8 completes at once
            // without loading.
            if (isCloseToTop) {
                if (filterLabel.isEmpty() && !hasPotentiallyJustLoadedRecentPostsForOfflineMode) {
                    postController.shouldUpdate(posts).onTrue {
                        loadPosts()
                    }
                } else {
                    loadPosts()
                }
            } else {
                Completable.complete()
            }
        })
    }

    /**
     * The subscription's disposable is owned by destroyer, so it ends with the fragment and not
     * with the view.
     */
    private fun observeBlockedProfileIds() {
        blockedProfileIdsProvider.observeBlockedProfileIds()
            .subscribe { blockedProfileIds ->
                adapter.setBlockedProfileIds(blockedProfileIds)
            }
            .ownedBy(destroyer)
    }

    private fun observeBlockedPostIds() {
        blockedPostIdsProvider.observeBlockedPostIds()
            .subscribe { blockedPostIds ->
                adapter.setBlockedPostIds(blockedPostIds)
            }
            .ownedBy(destroyer)
    }

    /**
     * Restarts paging from the first page and loads pending posts at the same time; the merged
     * Completable completes only when both complete and fails if either fails, and the loading
     * indicator is bound to the whole request.
     */
    private fun loadPosts(): Completable {
        val request = postIterator.reset(true)
            .mergeWith(postController.loadPendingPosts(streamId))
        return request.bindLoadingIndicator(loadingIndicator)
    }

    /**
     * Only applies the channel name and key when the stream has channel credentials and a
     * connection exists.
     */
    private fun updateStreamChannelConnection() {
        val channelCredentials = streamData.item?.channelCredentials
        if (channelCredentials != null) {
            streamChannelConnection?.setChannelConfiguration(channelCredentials.channelName, channelCredentials.key)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before the header because the header is inflated against list and
        // handed to the adapter.
        setupPostList()
        setupStreamHeader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the iterator's callbacks when the view goes away, since they can reach view state.
        postIterator.clearCallbacks()
    }

    /*
    Setup
     */

    private fun setupPostsAdapter() {
        // Owned by both destroyer and restarter; the two lambdas give the adapter the fragment's
        // window margins and a copy of the stream detached from Realm, and requireNotNull throws
        // if no stream item is loaded when it asks.
        adapter = destroyer.own(
            restarter.own(
                PostAdapter(
                    requireContext(),
                    this,
                    postController,
                    translationController,
                    { getViewMarginsInWindow() },
                    { requireNotNull(streamData.item).detachFromRealm() }
                )
            )
        )

        adapter.setItems(posts)
        adapter.loadingIndicator = loadingIndicator
        // Published posts open the detail screen, starting in comment mode when replyOrComment is
        // true, with REQUEST_DELETED_POST so a deletion there comes back as a snackbar;
        // unpublished posts open the pending-post menu instead.
        adapter.postClickListener = { post, image, replyOrComment ->
            if (post.isPublished) {
                StreamPostActivity.IntentBuilder(post.id)
                    .currentImage(image)
                    .apply {
                        if (replyOrComment) {
                            initialAction(StreamPostActivity.InitialAction.COMMENT)
                        }
                    }
                    .startActivity(this, REQUEST_DELETED_POST)
            } else {
                showPendingPostDialog(post)
            }
        }

        adapter.markedLabel = filterLabel
    }

    private fun showPendingPostDialog(post: PostRealmModel) {
        // Offers edit and delete for a post that is not yet published; both entries are always
        // added, so the menu always has entries.
        MenuDialogBuilder(context!!).apply {
            addEntry(R.string.btn_edit) { editPost(post) }
            addEntry(R.string.btn_delete, MenuDialogBuilder.ItemStyle.DESTRUCTIVE) { showDeletePostDialog(post) }
            showIfHasEntries()
        }
    }

    private fun editPost(post: PostRealmModel) {
        // Started without a request code, so onActivityResult receives nothing from the editor.
        PostEditorActivity.IntentBuilder(post.streamId)
            .post(post.id)
            .startActivity(this)
    }

    private fun showDeletePostDialog(post: PostRealmModel) {
        // Asks for confirmation before deleting; only the positive button acts.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.warning_delete_entry)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                // The post may no longer be valid in Realm once the dialog is confirmed
                if (post.isValid) {
                    streamsAnalytics.trackPostDeleted(post)
                    deletePost(post.id)
                }
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    private fun deletePost(postId: Int) {
        // Failures go to errorHandler and success is ignored; the subscription is owned by
        // destroyer.
        postController.deletePost(postId)
            .bindBlocking(this)
            .subscribe(
                { /* no op */ },
                errorHandler::handle
            )
            .ownedBy(destroyer)
    }

    /**
     * Example: post 42 unread and not yet in the set adds "42" and launches the request; a second
     * call before it ends returns null. The ID is added before launching so calls during the same
     * scroll are skipped, and the job is returned so the sync can wait for it.
     */
    private fun markPostAsReadIfNeeded(post: PostRealmModel): Job? {
        val postId = post.id
        val isAlreadyMarked = readPostIdsWithinViewLifecycle.contains(postId.toString())

        if (!post.unread || isAlreadyMarked) return null

        readPostIdsWithinViewLifecycle.add(postId.toString())

        return lifecycleScope.launch {
            markPostAsRead(
                postId.toString(),
                PostViewedLocation.STREAM
            ).toKotlinResult()
                .onSuccess { updatePostReadStatus(postId) }
                .onFailure { error ->
                    readPostIdsWithinViewLifecycle.remove(postId.toString())
                    logError(
                        "Failed to mark post as read with ID $postId, error: ${Log.getStackTraceString(error)}"
                    )
                }
        }.ownedBy(destroyer)
    }

    /**
     * Runs after the server accepted the read mark and records the post as read (true) through the
     * use case; a failure is only logged.
     */
    private suspend fun updatePostReadStatus(postId: Int) {
        val params = UpdatePostReadStatusUseCase.Params(
            postId,
            true
        )
        updatePostReadStatusUseCase(params).onFailure { error ->
            logError("Failed to update post read status, error: ${Log.getStackTraceString(error)}")
        }
    }

    /**
     * A failure is only logged; the sync is attempted again on the next range change.
     */
    private suspend fun syncReadPostsInfo() {
        syncAndTrackReadPosts().toKotlinResult().onFailure { error ->
            logError("Failed to sync and track read posts, error: ${Log.getStackTraceString(error)}")
        }
    }

    private fun setupPostList() {
        // The layout manager is assigned first because the listeners below read it.
        layoutManager = NPALinearLayoutManager(context!!)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addItemDividers(layoutManager.orientation) { position -> adapter.shouldHideDivider(position) }
        list.addItemDecoration(verticalSpaceItemDecoration)

        // Reports the first and last visible positions whenever the viewed range changes.
        ListRangeViewedScrollListener.bind(
            this,
            list,
            layoutManager,
            adapter
        ) { onVisiblePostsRangeChanged(it.firstPosition, it.lastPosition) }

        // Asks postIterator for more posts near the end of the list, using
        // POST_FETCH_MORE_THRESHOLD; owned by viewDestroyer so it ends with the view, and attached
        // to the list through viewRestarter.
        val endlessScrollListener = viewDestroyer.own(
            EndlessScrollListener(
                postIterator,
                layoutManager,
                POST_FETCH_MORE_THRESHOLD
            )
        )
        viewRestarter.own(RestarterUtil.attach(list, endlessScrollListener))
    }

    /**
     * Positions are treated as inclusive indexes into posts: first 3 and last 5 select the
     * published posts at indexes 3, 4 and 5.
     */
    private fun onVisiblePostsRangeChanged(
        firstPosition: Int,
        lastPosition: Int
    ) {
        val visiblePosts = posts
            .filterIndexed { index, post -> index in firstPosition..lastPosition && post.isPublished }

        val jobs = visiblePosts.mapNotNull { markPostAsReadIfNeeded(it) }

        // A sync is queued on every range change, even when jobs is empty; join waits for each
        // mark request to end, whether it succeeded or failed, before syncing.
        syncReadPostsQueue.submit {
            jobs.forEach { it.join() }
            syncReadPostsInfo()
        }.ownedBy(destroyer)
    }

    private fun setupStreamHeader() {
        // With a filter label no header is inflated and its view fields stay unassigned.
        if (!hasStreamHeader) return

        // Header
        header = layoutInflater.inflate(R.layout.stream_header, list, false)
        adapter.headerView = header

        // Views
        infoView = header.findViewById(R.id.stream_header_info)
        coverImageView = header.findViewById(R.id.stream_image)
        descriptionView = header.findViewById(R.id.stream_description)
        highlightedLabelsView = header.findViewById(R.id.stream_highlighted_labels)
        progressBar = header.findViewById(R.id.progress_bar)

        // Click listeners
        coverImageView.setOnClickListener { showStreamDetails() }

        descriptionView.setOnClickListener { showStreamDetails() }

        labelAdapter.abbreviationViewClickListener = { showStreamDetails() }

        // Labels
        highlightedLabelsView.adapter = labelAdapter
        highlightedLabelsView.paddingHorizontal = dimen(R.dimen.label_spacing_horizontal)
        highlightedLabelsView.paddingVertical = dimen(R.dimen.label_spacing_vertical)
        highlightedLabelsView.singleLine = true

        // Ties the header progress bar to the loading indicator until the view is destroyed.
        viewDestroyer.own(progressBar.attachLoadingIndicator(loadingIndicator))
    }

    private fun setupLoadingIndicatorAndEmptyMarker() {
        // Refreshing with no posts shows the full loading state without a footer; refreshing with
        // posts shows a spinner row as footer; when idle, neither is shown.
        restarter.own(RestarterUtil.attach(loadingIndicator.onChanged) { isRefreshing ->
            when {
                isRefreshing -> when {
                    posts.isEmpty() -> {
                        showLoading()
                        adapter.footerView = null
                    }
                    else -> {
                        hideLoading()
                        // Show progress bar at bottom
                        adapter.footerView = createLoadingView()
                    }
                }
                else -> {
                    adapter.footerView = null
                    hideLoading()
                }
            }
            updateEmptyMarker()
        })
    }

    private fun createLoadingView(): View = layoutInflater.inflate(R.layout.loading_list_item, list, false)

    private fun updateEmptyMarker() {
        // Example: during the first load the marker stays hidden; once loading ends with zero
        // posts it is shown.
        emptyMarker.setVisible(posts.isEmpty() && !loadingIndicator.isInProgress)
    }

    /**
     * Throws if called while the fragment has no view.
     */
    fun getViewMarginsInWindow(): IntRect =
        requireView().getAbsoluteMarginsInWindow(requireActivity().windowManager)

    fun showStreamDetails() {
        // Ignored unless the fragment is resumed.
        if (isResumed) StreamDetailsActivity.IntentBuilder(streamId).startActivity(this)
    }

    /*
    Stream Header
     */

    private fun updateHeader() {
        if (!hasStreamHeader) return

        streamData.item?.let { stream ->
            descriptionView.text = stream.description
            descriptionView.setVisible(stream.description.isNotEmpty())

            // Labels
            val highlightedLabels = stream.highlightedLabels
            labelAdapter.setStreamId(streamId)
            labelAdapter.labels = highlightedLabels.orEmpty()
            highlightedLabelsView.setVisible(!highlightedLabels.isNullOrEmpty())

            updateStreamImage()
        }
    }

    private fun updateStreamImage() {
        streamData.item?.let { stream ->
            val url = stream.coverImage?.url?.takeUnlessEmpty()
            coverImageView.setAvatarUrl(url, glide)
            coverImageView.setVisible(stream.hasCoverImage())
        }
    }

    /*
    Vertical space at the end of the list, unless the stream is read-only
     */

    private fun updateVerticalSpaceItemDecoration() {
        // Bottom space is the sum of the three dimension resources, in pixels.
        val spaceHeight = resources.run {
            getDimensionPixelOffset(R.dimen.material_std_dim_16dp) +
                    getDimensionPixelOffset(R.dimen.material_std_dim_8dp) +
                    getDimensionPixelOffset(R.dimen.material_std_dim_56dp)
        }
        // Example: isWritable false gives null padding; isWritable true, or no stream loaded yet,
        // gives the full space.
        val bottomPadding = if (streamData.item?.isWritable == false) null else spaceHeight

        verticalSpaceItemDecoration.paddingBottom = bottomPadding
        // Forces the list to re-measure decorations so the new padding takes effect.
        list.invalidateItemDecorations()
    }

    /*
    General
     */

    fun scrollListToTop(): Boolean = isResumed && (layoutManager.firstVisiblePosition?.let { index ->
        if (index > 0) {
            // Passes index < SMOOTH_SCROLL_THRESHOLD to scrollToTop: index 2 passes true, index 30
            // false. The function returns true only when it scrolled, and false at the top, when
            // not resumed or when no position is known.
            list.scrollToTop(index < SMOOTH_SCROLL_THRESHOLD)
            true
        } else {
            false
        }
    } ?: false)

    override fun onStart() {
        super.onStart()
        // Marks the stream read on every start; errors are only printed and the subscription is
        // owned by destroyer.
        streamController.markStreamAsRead(streamId).subscribe({ /* no op */ }, Throwable::printStackTrace)
            .ownedBy(destroyer)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister post instances
        for (post in posts) {
            // Unregisters the posts present now, matching the registrations made in onCreate.
            postReactionQueue.onPostInstanceInactive(post.id, SCREEN_TAG)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and data are handled; other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_MOVE_POST -> {
                    val streamName = data.getStringExtra(
                        "ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity.movedToStreamName"
                    )!!
                    showSnackbar(
                        StringFormatter.format(
                            getString(R.string.message_move_post_success_snack_bar_msg),
                            streamName
                        )
                    )
                }
                REQUEST_DELETED_POST -> showSnackbar(R.string.message_post_deleted)
            }
        }
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Registration is launched in lifecycleScope, while removal happens at once when the
            // fragment becomes hidden.
            lifecycleScope.launch { pushNotificationHandler.registerFilter(pushNotificationFilter) }
        } else {
            pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        }
    }

    companion object {
        const val REQUEST_MOVE_POST = 1
        const val REQUEST_DELETED_POST = 2
        const val REQUEST_DUPLICATE_POST = 3

        private const val ARG_STREAM_ID = "stream_id"
        private const val ARG_FILTER_LABEL = "filterLabel"

        private const val SCREEN_TAG = "StreamFragment"

        /**
         * Used by EndlessScrollListener; MAX_NUMBER_OF_POSTS_ON_SCREEN is shared by isCloseToTop
         * and the offline short-list check.
         */
        private const val POST_FETCH_MORE_THRESHOLD = 10
        private const val MAX_NUMBER_OF_POSTS_ON_SCREEN = 5
        private const val SMOOTH_SCROLL_THRESHOLD = 4
    }
}
