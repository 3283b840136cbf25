/*
 * Shows a menu of actions for one post and runs whichever action the user picks. The menu comes
 * from PostActionListBuilder, based on the post, the current user and feature flags. Actions go
 * through PostController, PostRepository, the post editor or a stream picker. Injected services
 * arrive in the init block, while the post, the current user and the action builder are loaded
 * lazily on first use. UI entry points reach the host activity only through a weak reference, and
 * every network request binds the shared loading indicator, delivers on the main thread and is
 * owned by a Destroyer that destroy() disposes.
 */
package ch.beekeeper.sdk.ui.dialogs

import android.content.Context
import android.content.Intent

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder.ItemStyle
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.duplicate.DuplicatePostStreamSelectorFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.PostEditorActivity
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.clipboard.copyToClipboard
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.isOperational
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.lang.ref.WeakReference

import javax.inject.Inject

/**
 * Provides the UI for posts actions like edit, delete, pin…
 */
@Deprecated("This should be moved into the Post product domain and refactored into one or more use cases or integrated into a view model")
abstract class PostActionListDialog(
    baseActivity: BaseActivity,
    private val postId: Int,
    private val loadingIndicator: LoadingIndicator,
    private val stream: () -> StreamRealmModel?,
) : Destroyable {

    /**
     * Filled by the inject call in init, so these lateinit fields must not be read by any property
     * initializer; only lazy blocks and methods, which run after construction, use them.
     */
    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var connectivityService: ConnectivityService

    /**
     * Owns both controllers and every subscription started below, so a single destroy() call
     * releases them together.
     */
    private val destroyer = Destroyer()

    /**
     * Held weakly so this object does not keep a finished activity alive; the activity getter
     * turns a collected or cleared reference into null.
     */
    private val activityWeakReference: WeakReference<BaseActivity> = WeakReference(baseActivity)

    /**
     * The controllers get the strong activity only at construction and are handed to the
     * destroyer, so their lifetime ends with destroy().
     */
    private val postController = destroyer.own(PostController(baseActivity))
    private val userController = destroyer.own(UserController(baseActivity))

    /**
     * Each controller call happens once, on first access; later reads reuse that result and read
     * its item, which may still be null if nothing was loaded.
     */
    private val postData by lazy { postController.getPost(postId) }
    private val userData by lazy { userController.getCurrentUser() }

    /**
     * True for a global admin whatever the stream is, otherwise only when the stream's self entry
     * marks the user as stream admin or moderator. Example: not a global admin and stream()
     * returning null gives false.
     */
    private val hasStreamModeratorPermissions: Boolean
        get() = userData.item?.isGlobalAdmin == true || stream()?.self?.let { it.isStreamAdmin || it.isStreamModerator } == true

    /**
     * Built lazily, so the injected featureFlags are ready. Flags and moderator permission are
     * read once at the first build and reused by both menus for the life of this object.
     */
    private val postActionListBuilder by lazy {
        PostActionListBuilder(
            movePostEnabled = featureFlags.isMovePostBetweenStreamsEnabled(),
            duplicatePostEnabled = featureFlags.isDuplicatePostsEnabled(),
            blockPostEnabled = featureFlags.isUsersAndGeneratedContentBlockingEnabled(),
            hasStreamModeratorPermissions = hasStreamModeratorPermissions,
            canDisablePostReactions = featureFlags.canDisablePostReactions()
        )
    }

    /**
     * Null when the activity was collected, destroy() cleared the reference, or the activity is no
     * longer operational; callers treat null as "do nothing".
     */
    protected val activity: BaseActivity?
        get() = activityWeakReference.get()?.takeIf { it.isOperational }

    /**
     * Request code handed to the move-stream picker so the subclass can recognise its result.
     */
    abstract val activityRequestMovePost: Int

    abstract val activityRequestDuplicatePost: Int

    /**
     * Called only after a delete request, admin or own, completes successfully.
     */
    abstract fun onPostDeleted()

    /**
     * Lets the subclass wrap the delete request; returning null skips the request entirely, so no
     * analytics-only delete has a visible result and onPostDeleted is not called.
     */
    abstract fun Completable.bindBlocking(): Completable?

    abstract fun startActivityForResult(intent: Intent, requestCode: Int)

    /**
     * Used for success feedback after copy, report, block, subscribe, favorite and reaction
     * changes.
     */
    abstract fun showSnackbar(@StringRes stringId: Int)

    init {
        // Injection must run here, in the constructor, before any lazy builder or click handler
        // touches the injected fields.
        baseActivity.provideUIComponent().inject(this)
    }

    /**
     * Disposing first stops pending requests from reaching callbacks; clearing the reference
     * afterwards makes every activity-based entry point a no-op.
     */
    override fun destroy() {
        destroyer.destroy()
        activityWeakReference.clear()
    }

    /**
     * Both the activity and the loaded post are required; if either is missing the call does
     * nothing and no menu appears.
     */
    fun showIfPossible() {
        val context = activity
        val post = postData.item

        if (context != null && post != null) {
            buildActionsDialog(context, post).showIfHasEntries()
        }
    }

    private fun buildActionsDialog(context: Context, post: PostRealmModel): MenuDialogBuilder {
        // Which actions appear, and in what order, is decided by the builder from the post and
        // whether the current user wrote it; this method only maps each action to an entry.
        val actions = postActionListBuilder.buildActionList(post, isPostedByUser())
        val dialog = MenuDialogBuilder(context)

        // Each action becomes one entry whose string and click handler are fixed here; handlers
        // run later, when the entry is tapped, not while building.
        actions.forEach { action: PostActionListBuilder.PostAction ->
            when (action) {
                PostActionListBuilder.PostAction.NOTIFICATIONS_OFF ->
                    dialog.addEntry(R.string.btn_notifications_off) {
                        // Analytics are recorded before the request is sent, so they are tracked
                        // even if the request later fails.
                        streamsAnalytics.trackPostUnsubscribed(post)
                        setPostNotifications(false)
                    }

                PostActionListBuilder.PostAction.NOTIFICATIONS_ON ->
                    dialog.addEntry(R.string.btn_notifications_on) {
                        streamsAnalytics.trackPostSubscribed(post)
                        setPostNotifications(true)
                    }

                PostActionListBuilder.PostAction.COPY_URL ->
                    dialog.addEntry(R.string.btn_copy_url) {
                        streamsAnalytics.trackPostURLCopied(post)
                        copyLinkToPost()
                    }

                PostActionListBuilder.PostAction.DUPLICATE ->
                    dialog.addEntry(R.string.btn_duplicate_post) {
                        // Duplicate, move, edit, delete and report check connectivity at tap time
                        // and report the missing connection instead of opening anything.
                        ensureNetworkConnection(::openDuplicateInStreamPicker)
                    }

                PostActionListBuilder.PostAction.MOVE ->
                    dialog.addEntry(R.string.btn_move_post) {
                        ensureNetworkConnection { openMoveToStreamPicker(isAdminAction = false) }
                    }

                PostActionListBuilder.PostAction.EDIT ->
                    dialog.addEntry(R.string.btn_edit) {
                        ensureNetworkConnection {
                            // Rich text editing must be enabled and the post must be HTML for the
                            // extra confirmation to appear; for example, with the flag on and a
                            // plain post, the editor opens directly.
                            if (featureFlags.shouldShowRichTextInPosts() && post.isHtml) {
                                showRemoveFormattingDialog()
                            } else {
                                editPost()
                            }
                        }
                    }

                PostActionListBuilder.PostAction.DELETE ->
                    dialog.addEntry(R.string.btn_delete, ItemStyle.DESTRUCTIVE) {
                        ensureNetworkConnection { showDeletePostDialog(deleteAsAdmin = false) }
                    }

                PostActionListBuilder.PostAction.REPORTED ->
                    dialog.addEntry(R.string.btn_reported)

                PostActionListBuilder.PostAction.REPORT ->
                    dialog.addEntry(R.string.btn_report_post) {
                        ensureNetworkConnection(::showReportPostDialog)
                    }

                PostActionListBuilder.PostAction.BLOCK ->
                    dialog.addEntry(R.string.btn_block_post) {
                        showBlockPostDialog()
                    }

                PostActionListBuilder.PostAction.ADMIN_ACTIONS ->
                    dialog.addEntry(R.string.btn_admin_actions, action = ::showPostAdminActionsListDialog)

            }
        }

        return dialog
    }

    private fun showPostAdminActionsListDialog() {
        // Activity and post are read again at tap time, because the first menu may have stayed
        // open while either changed.
        val context = activity
        val post = postData.item

        if (context != null && post != null) {
            buildAdminActionsDialog(context, post).showIfHasEntries()
        }
    }

    private fun buildAdminActionsDialog(
        context: Context,
        post: PostRealmModel,
    ): MenuDialogBuilder {
        // Uses the same builder, and so the same permission snapshot, as the main menu.
        val actions = postActionListBuilder.buildAdminActionList(post, isPostedByUser())
        val dialog = MenuDialogBuilder(context)

        actions.forEach { action: PostActionListBuilder.PostAdminAction ->
            when (action) {
                PostActionListBuilder.PostAdminAction.REMOVE_FROM_FAVORITES ->
                    dialog.addEntry(R.string.btn_remove_favorites) {
                        ensureNetworkConnection { setPostFavorite(false) }
                    }

                PostActionListBuilder.PostAdminAction.ADD_TO_FAVORITES ->
                    dialog.addEntry(R.string.btn_add_favorites) {
                        ensureNetworkConnection { setPostFavorite(true) }
                    }

                PostActionListBuilder.PostAdminAction.PIN ->
                    dialog.addEntry(R.string.btn_pin_post) {
                        ensureNetworkConnection { setPostPinned(true) }
                    }

                PostActionListBuilder.PostAdminAction.UNPIN ->
                    dialog.addEntry(R.string.btn_unpin_post) {
                        ensureNetworkConnection { setPostPinned(false) }
                    }

                // Lock and unlock go through ensureNetworkConnection, so offline use is reported
                // before any request is sent.
                PostActionListBuilder.PostAdminAction.LOCK ->
                    dialog.addEntry(R.string.btn_disable_commenting) {
                        ensureNetworkConnection { setPostLocked(true) }
                    }

                PostActionListBuilder.PostAdminAction.UNLOCK ->
                    dialog.addEntry(R.string.btn_enabled_commenting) {
                        ensureNetworkConnection { setPostLocked(false) }
                    }

                PostActionListBuilder.PostAdminAction.DISABLE_REACTIONS ->
                    dialog.addEntry(R.string.btn_admin_disable_reactions) {
                        // The parameter means "disabled", so DISABLE_REACTIONS passes true and
                        // ENABLE_REACTIONS passes false.
                        ensureNetworkConnection { setPostReactionsAvailability(true) }
                    }

                PostActionListBuilder.PostAdminAction.ENABLE_REACTIONS ->
                    dialog.addEntry(R.string.btn_admin_enable_reactions) {
                        ensureNetworkConnection { setPostReactionsAvailability(false) }
                    }


                PostActionListBuilder.PostAdminAction.MOVE ->
                    dialog.addEntry(R.string.btn_move_post) {
                        ensureNetworkConnection { openMoveToStreamPicker(isAdminAction = true) }
                    }

                PostActionListBuilder.PostAdminAction.REMOVE ->
                    dialog.addEntry(R.string.btn_admin_remove_post, ItemStyle.DESTRUCTIVE) {
                        ensureNetworkConnection { showDeletePostDialog(deleteAsAdmin = true) }
                    }
            }
        }
        return dialog
    }

    /**
     * Compares the post author's id with the current user's id, both read from lazily loaded data.
     */
    private fun isPostedByUser(): Boolean = postData.item?.userId == userData.item?.id

    private fun copyLinkToPost() {
        val context: Context = activity ?: return

        // The post's relative URL is made absolute with the session's domain name and https
        // setting before it is turned into a string.
        val url = UrlRepository.postUrl(postId = postId).toAbsolute(
            domainName = userSession.apiCredentials.domainName,
            enforceHttps = userSession.apiCredentials.https
        ).toString()

        // Copied text is the absolute URL; the snackbar follows right away and does not depend on
        // any request.
        context.copyToClipboard(url)

        showSnackbar(R.string.message_url_copied)
    }

    internal fun showReportPostDialog() {
        // Without an operational activity no confirmation is shown, and nothing is reported.
        val context = activity ?: return

        AlertDialog.Builder(context)
            .setMessage(R.string.warning_report_post)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                val post = postData.item ?: return@setPositiveButton
                streamsAnalytics.trackPostReported(post)

                // Reports by the loaded post's id, not the constructor's postId, and shows a
                // snackbar only on success.
                postController.reportPost(post.id)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { showSnackbar(R.string.message_post_reported) },
                        ::handleErrorWithGenericMessage
                    )
                    .ownedBy(destroyer)
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    private fun showBlockPostDialog() {
        val context = activity ?: return

        AlertDialog.Builder(context)
            .setMessage(R.string.warning_block_post)
            .setPositiveButton(R.string.btn_yes) { _, _ ->
                val post = postData.item ?: return@setPositiveButton
                // Blocking goes through the repository rather than the controller, with the same
                // indicator, thread and error handling as reporting.
                postRepository.blockPost(post.id)
                    .bindLoadingIndicator(loadingIndicator)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { showSnackbar(R.string.message_post_blocked) },
                        ::handleErrorWithGenericMessage
                    )
                    .ownedBy(destroyer)
            }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    fun editPost() {
        val activity = this.activity
        val post = postData.item

        if (activity != null && post != null) {
            // Opens the editor for the post's own stream and id; it does nothing if the activity
            // or post is missing.
            PostEditorActivity.IntentBuilder(post.streamId)
                .post(post.id)
                .startActivity(activity)
        }
    }

    private fun setPostNotifications(isEnabled: Boolean) {
        // Sends the request with the constructor's postId, so it runs even when the post item is
        // not loaded; callers track analytics before calling.
        postController.subscribePost(postId, isEnabled)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        if (isEnabled) R.string.message_post_subscribed
                        else R.string.message_post_unsubscribed
                    )
                },
                ::handleErrorWithGenericMessage
            )
            .ownedBy(destroyer)
    }

    internal fun setPostFavorite(isEnabled: Boolean) {
        // Analytics need the loaded post, but the request below still goes out by postId when the
        // item is null.
        postData.item?.let {
            if (isEnabled) {
                streamsAnalytics.trackPostAddedToFavorites(it)
            } else {
                streamsAnalytics.trackPostRemoveFromFavorites(it)
            }
        }

        postController.favoritePost(postId, isEnabled)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        if (isEnabled) R.string.message_post_favorited
                        else R.string.message_post_unfavorited
                    )
                },
                ::handleErrorWithGenericMessage
            )
            .ownedBy(destroyer)
    }

    internal fun setPostPinned(isEnabled: Boolean) {
        postData.item?.let {
            if (isEnabled) {
                streamsAnalytics.trackPostPinned(it)
            } else {
                streamsAnalytics.trackPostUnpinned(it)
            }
        }

        // Success has an empty handler, so pinning shows no snackbar; only the loading indicator
        // and errors are visible.
        postController.pinPost(postId, isEnabled)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, ::handleErrorWithGenericMessage)
            .ownedBy(destroyer)
    }

    private fun setPostLocked(isEnabled: Boolean) {
        postData.item?.let {
            if (isEnabled) {
                streamsAnalytics.trackPostCommentingDisabled(it)
            } else {
                streamsAnalytics.trackPostCommentingEnabled(it)
            }
        }

        // Like pinning, a successful lock or unlock gives no snackbar.
        postController.lockPost(postId, isEnabled)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, ::handleErrorWithGenericMessage)
            .ownedBy(destroyer)
    }

    internal fun setPostReactionsAvailability(isDisabled: Boolean) {
        postData.item?.let {
            if (isDisabled) {
                streamsAnalytics.trackPostReactionsDisabled(it)
            } else {
                streamsAnalytics.trackPostReactionsEnabled(it)
            }
        }

        // The same isDisabled flag chooses the analytics event, the request value and the snackbar
        // text, which keeps all three consistent.
        postController.setPostReactionsAvailability(postId, isDisabled)
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        if (isDisabled) R.string.message_post_reactions_disabled
                        else R.string.message_post_reactions_enabled
                    )
                },
                ::handleErrorWithGenericMessage
            )
            .ownedBy(destroyer)
    }

    fun openMoveToStreamPicker(isAdminAction: Boolean) {
        activity?.let {
            // The picker is started with activityRequestMovePost, and isAdminAction records
            // whether it came from the admin menu or the main menu.
            MovePostStreamSelectorActivity.IntentBuilder(postId)
                .title(it.getString(R.string.title_move_post_select_stream))
                .isAdminAction(isAdminAction)
                .startActivity(it, activityRequestMovePost)
        }
    }

    internal fun openDuplicateInStreamPicker() {
        activity?.let {
            // The fragment is shown only when the activity's fragment manager is not null.
            val supportFragmentManger = it.supportFragmentManager

            if (supportFragmentManger != null) {
                // Falls back to 0 as the stream id when the stream supplier returns null.
                DuplicatePostStreamSelectorFragment.Builder(
                    postId = postId,
                    streamId = stream()?.id ?: 0
                )
                    .show(supportFragmentManger)
            }
        }
    }

    internal fun showRemoveFormattingDialog() {
        val context = activity ?: return
        // Confirms before editing a rich text post; only the positive button opens the editor, and
        // cancel does nothing.
        AlertDialog.Builder(context)
            .setTitle(R.string.title_dialog_edit_rich_text_post)
            .setMessage(R.string.text_dialog_edit_rich_text_post)
            .setPositiveButton(R.string.button_positive_dialog_edit_rich_text_post) { _, _ ->
                editPost()
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                //Ignore
            }
            .showIfPossible()
    }

    /**
     * Shows a yes/no confirmation; only "yes" starts deletePost with the same admin choice.
     */
    fun showDeletePostDialog(deleteAsAdmin: Boolean) {
        val context = activity ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.warning_delete_entry)
            .setPositiveButton(R.string.btn_yes) { _, _ -> deletePost(deleteAsAdmin) }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

    private fun deletePost(deleteAsAdmin: Boolean) {
        // Deletion needs the loaded post for its id and analytics; without it the method returns
        // silently.
        val post = postData.item ?: return

        // Tracked before the request. deleteAsAdmin picks the admin or own delete call, and the
        // result passes through the subclass's bindBlocking. Errors go to handleActionError rather
        // than the generic message used elsewhere.
        streamsAnalytics.trackPostDeleted(post)
        (
            if (deleteAsAdmin) postController.adminDeletePost(post.id)
            else postController.deletePost(post.id)
        ).bindBlocking()
            ?.bindLoadingIndicator(loadingIndicator)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ onPostDeleted() }, errorHandler::handleActionError)
            ?.ownedBy(destroyer)
    }

    /**
     * Shared failure handler for the non-delete requests: the builder gets the generic
     * action-failed message and ignoreOffline() before going to the error handler.
     */
    internal fun handleErrorWithGenericMessage(error: Throwable) {
        errorHandler.handle(
            ErrorHandler.Builder(error)
                .message(R.string.error_action_failed)
                .ignoreOffline()
        )
    }

    private fun ensureNetworkConnection(action: () -> Unit) {
        // Connectivity is checked when the entry is tapped; when offline the action is never run
        // and NoInternetException is passed to handleActionError instead.
        connectivityService.run {
            if (isConnected())
                action()
            else
                errorHandler.handleActionError(NoInternetException)
        }
    }
}
