/*
 * Turns a list of stored stream posts into RecyclerView rows. Each row gets a published or a
 * pending post view, and its click, comment, reaction, reaction-summary and action-menu callbacks
 * are wired up. Those callbacks call the injected use cases and controllers, and every resulting
 * subscription or dialog is owned by one shared destroyer that destroy() disposes. Blocked post
 * and profile id sets, replaced through their setters, shrink matching rows to zero height and
 * also decide which dividers are hidden. One map from post id to gallery image index is shared by
 * every view and read when a click opens a post.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.unit.IntRect
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.clients.shared.sdk.components.streams.models.Post
import ch.beekeeper.clients.shared.sdk.components.streams.models.ReactionSummary
import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.customviews.PendingPostView
import ch.beekeeper.sdk.ui.customviews.PostPreviewView
import ch.beekeeper.sdk.ui.customviews.PostView
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.fragments.reactions.PostReactionsFragment
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.ReactToPostUseCase
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.UnreactToPostUseCase
import ch.beekeeper.sdk.ui.dialogs.StreamFragmentPostActionListDialog
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

class PostAdapter(
	internal val context: Context,
	internal val baseFragment: BaseFragment,
	private val postController: PostController,
	private val translationController: TranslationController,
	private val reactionPopupMarginsProvider: () -> IntRect,
	private val stream: () -> StreamRealmModel,
) : ListDataAdapter<PostRealmModel>(), Destroyable {

	/**
	 * Injection runs first so the lateinit injected fields are filled before any row binds; stable
	 * ids depend on getItemIdAt.
	 */
	init {
		context.provideUIComponent().inject(this)
		setHasStableIds(true)
	}

	/**
	 * Must be assigned before a like, reaction or action-menu tap, or the lateinit access throws.
	 */
	lateinit var loadingIndicator: LoadingIndicator
	var postClickListener: ((PostRealmModel, Int, isCommentButtonClick: Boolean) -> Unit)? = null
	/**
	 * Must be non-null before any row binds, because setPost reads it with a non-null assertion.
	 */
	var markedLabel: String? = null

	internal val destroyer: Destroyer = Destroyer()

	@Inject
	lateinit var unreactToPostUseCase: UnreactToPostUseCase

	@Inject
	lateinit var reactToPostUseCase: ReactToPostUseCase

	@Inject
	lateinit var ioDispatcher: CoroutineDispatcher

	@Inject
	lateinit var schedulerProvider: SchedulerProvider

	@Inject
	lateinit var featureFlags: FeatureFlags

	/**
	 * Maps a post id to its current gallery image index. The same instance goes to every view, so
	 * the index survives row recycling. Entries are added here but never removed.
	 */
	private val currentImageMap: MutableMap<Int, Int> = mutableMapOf()

	private var blockedPostIds: Set<Int> = setOf()
	private var blockedProfileIds: Set<String> = setOf()

	@Inject
	lateinit var errorHandler: ErrorHandler

	@Inject
	lateinit var streamsAnalytics: StreamsAnalytics

	override val isScrollOnInsertion: Boolean = true

	override fun getItemItemViewType(position: Int): Int {
		val isPublishedPost = getItemAt(position).isPublished
		return if (isPublishedPost) TYPE_PUBLISHED else TYPE_PENDING
	}

	override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		PostViewHolder(
			if (viewType == TYPE_PUBLISHED) {
				PostPreviewView(context, translationController, baseFragment.glide)
			} else {
				PendingPostView(context, translationController, baseFragment.glide)
			}.apply {
				setCurrentImageMap(currentImageMap)
				layoutParams = FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT
				)
				setReactionPopupMarginsProvider(reactionPopupMarginsProvider)
			}
		)

	override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val post = getItemAt(position)
		(holder as PostViewHolder).setPost(
			post = post,
			isFirstStickyPost = getFirstStickyPosition() == position,
			isFirstNonStickyPost = getFirstNonStickyPosition() == position,
		)
	}

	override fun getItemIdAt(position: Int): Long {
		val post = getItemAt(position)
		// An invalid Realm object cannot be read, so its id comes from its position instead.
		// Position 0 gives -2 and position 3 gives -5, which stays below RecyclerView.NO_ID (-1)
		// and apart from non-negative post ids.
		return if (!post.isValid) -position.toLong() - 2 else post.id.toLong()
	}

	fun setBlockedProfileIds(profileIds: Set<String>) {
		// The equality check skips a full rebind when the same set is passed again.
		if (blockedProfileIds != profileIds) {
			blockedProfileIds = profileIds
			notifyDataSetChanged()
		}
	}

	fun setBlockedPostIds(postIds: Set<Int>) {
		if (blockedPostIds != postIds) {
			blockedPostIds = postIds
			notifyDataSetChanged()
		}
	}

	/**
	 * Gives null when there are no items and -1 when no post is sticky.
	 */
	private fun getFirstStickyPosition() = items?.indexOfFirst { it.isSticky }

	private fun getFirstNonStickyPosition(): Int? {
		// With no sticky posts this gives -1, so no row is flagged as first non-sticky. For
		// [sticky, sticky, normal] the first sticky index is 0 and this gives 2.
		return if (getFirstStickyPosition() == -1) -1 else items?.indexOfFirst { !it.isSticky }
	}

	private fun isPostBlocked(post: PostRealmModel?): Boolean {
		// A null post counts as not blocked.
		return post?.let { blockedPostIds.contains(it.id) || blockedProfileIds.contains(it.userId) } ?: false
	}

	/**
	 * The index includes the header offset. The divider is hidden under a blocked row and under
	 * the row just before the first sticky or first non-sticky post. For example, if the first
	 * non-sticky post is at 2, row 1 loses its divider.
	 */
	fun shouldHideDivider(index: Int): Boolean {
		val pos = getPositionWithoutHeader(index)
		val post = getItemAtOrNull(pos)

		return (post != null && isPostBlocked(post)) || (pos + 1 == getFirstStickyPosition()) || pos + 1 == getFirstNonStickyPosition()
	}

	internal inner class PostViewHolder(internal val postView: PostView) :
		RecyclerView.ViewHolder(postView),
		ClearableViewHolder {

		/**
		 * Rebinding with null resets the row height and then returns before any listener is set or
		 * the post is marked seen.
		 */
		override fun clear() {
			postView.onRecycled()
			setPost(null)
		}

		fun setPost(post: PostRealmModel?, isFirstStickyPost: Boolean? = null, isFirstNonStickyPost: Boolean? = null) {
			// Holders are reused, so the height has to be recomputed on every bind, not only for
			// blocked posts.
			hideItemIfNeeded(post)
			// Only the first bind of a post seeds its gallery index, so an index moved by the user
			// is not overwritten on rebind.
			if (post != null && !currentImageMap.containsKey(post.id)) {
				currentImageMap[post.id] = post.getInitialGalleryOffset()
			}
			postView.isFirstStickyPostInStream = isFirstStickyPost
			postView.isFirstNonStickyPostInStream = isFirstNonStickyPost
			postView.setPostData(post)
			postView.setMarkedLabel(markedLabel!!)
			postView.run {
				if (post != null) {
					setOnClickListener {
						// The post may have been deleted from Realm after binding, so clicks on
						// invalid objects are ignored.
						if (post.isValid) {
							val imageIndex = currentImageMap[post.id] ?: 0
							postClickListener?.invoke(post, imageIndex, false)
						}
					}
					setOnCommentButtonClickListener {
						if (post.isValid) {
							val imageIndex = getCurrentImageIndex(post.id)
							// We pass a commentButtonClicked = true argument,
							// so we can open the full screen in edit mode and focus the composer
							// if comments are not disabled for a given post
							postClickListener?.invoke(post, imageIndex, !post.isLocked)
						}
					}
					// With reactions enabled, a tap removes the user's current reaction if there
					// is one and otherwise adds the tapped one. With reactions disabled it falls
					// back to toggling a like.
					setOnReactionButtonClickListener { emoji, reactionName, reactionCldrShortName ->
						if (featureFlags.isPostReactionsEnabled()) {
							postView.currentUserPostReaction?.let {
								unreactToPost(
									post.toDomainModel(),
									it,
									postView.currentUserPostReactionCldrShortName ?: "",
								)
							} ?: reactToPost(
								post.toDomainModel(),
								post.reactionSummary.toDomainModel(),
								emoji,
								reactionName,
								reactionCldrShortName,
							)
						} else {
							legacyLikePost(post)
						}
					}
					// Choosing the reaction the user already has removes it, choosing another
					// replaces it through reactToPost, and with no current reaction it is added.
					onReactionSelectedListener(listener = { reactionId, reaction, cldr ->
						postView.currentUserPostReaction?.let { currentUserPostReaction ->
							if (currentUserPostReaction == reactionId) {
								unreactToPost(
									post.toDomainModel(),
									currentUserPostReaction,
									postView.currentUserPostReactionCldrShortName ?: "",
								)
							} else {
								reactToPost(
									post.toDomainModel(),
									post.reactionSummary.toDomainModel(),
									reactionId,
									reaction,
									cldr,
								)
							}
						} ?: reactToPost(
							post.toDomainModel(),
							post.reactionSummary.toDomainModel(),
							reactionId, reaction, cldr
						)
					}
					)
					setOnReactionSummaryClickListener {
						(this@PostAdapter.context as? BaseActivity)?.let {
							if (it.isFinishing) return@setOnReactionSummaryClickListener
							// Map the stored reaction summaries to domain models for the builder
							val summaryList: List<ReactionSummary> = post.reactionSummary.map {
								it!!.toDomainModel()
							}
							PostReactionsFragment.Builder(post.id, summaryList)
								.show(it.supportFragmentManager)
						}
					}
					setActionButtonClickListener {
						(this@PostAdapter.context as? BaseActivity)?.run {
							// The dialog is owned by the destroyer, so it is torn down together
							// with the adapter.
							destroyer.own(
								StreamFragmentPostActionListDialog(
									baseFragment,
									this,
									post.id,
									loadingIndicator,
									stream
								)
							).showIfPossible()
						}
					}
					// This runs on every bind of a non-null post, so rebinding the same post marks
					// it seen again.
					markPostAsSeen(post)
				} else {
					// A null post stops here, so no listeners are set and nothing is marked seen.
					return
				}
			}
		}

		private fun legacyLikePost(post: PostRealmModel) {
			if (post.isValid) {
				// isLiked is the new state: a post already liked by the user gives false, so it is
				// unliked and tracked as such.
				val isLiked = !post.isLikedByUser
				if (isLiked) streamsAnalytics.trackPostLiked(post) else streamsAnalytics.trackPostUnliked(post)

				postController.likePost(post.id, isLiked)
					.bindLoadingIndicator(loadingIndicator)
					.subscribe({}, errorHandler::handleActionError)
					.ownedBy(destroyer)
			}
		}

		private fun unreactToPost(post: Post, currentReactionEmoji: String, currentReactionCldr: String) {
			// The suspend use case runs on ioDispatcher inside a Completable. getOrThrow turns a
			// failed result into an error, which the error branch reports with the generic message
			// while offline errors are ignored. Results are observed on the main thread before the
			// loading indicator is updated.
			rxCompletable(ioDispatcher) {
				unreactToPostUseCase(
					params = UnreactToPostUseCase
						.Params(
							post,
							currentReactionEmoji,
							currentReactionCldr
						)
				).getOrThrow()
			}
				.observeOn(schedulerProvider.mainThread())
				.bindLoadingIndicator(loadingIndicator)
				.subscribe(
					{},
					{
						errorHandler.handle(
							ErrorHandler
								.Builder(it).ignoreOffline().message(R.string.error_message_generic_error)
						)
					}
				)
				.ownedBy(destroyer)
		}

		private fun reactToPost(
			post: Post,
			reactionSummary: List<ReactionSummary>,
			emoji: String,
			reactionName: String,
			reactionCldrShortName: String
		) {
			// Follows the same pattern as unreactToPost but also passes the current reaction
			// summary to the use case.
			rxCompletable(ioDispatcher) {
				reactToPostUseCase(
					params = ReactToPostUseCase
						.Params(
							post,
							reactionSummary,
							emoji,
							reactionName,
							reactionCldrShortName,
						)
				)
					.getOrThrow()
			}
				.observeOn(schedulerProvider.mainThread())
				.bindLoadingIndicator(loadingIndicator)
				.subscribe(
					{},
					{
						errorHandler.handle(
							ErrorHandler
								.Builder(it).ignoreOffline().message(R.string.error_message_generic_error)
						)
					}
				)
				.ownedBy(destroyer)
		}

		internal fun getCurrentImageIndex(postId: Int): Int {
			return currentImageMap[postId] ?: 0
		}

		/**
		 * Published posts open at image 0. A pending post opens at its first pending or failed
		 * media item: media [done, pending, error] gives 1, and if none match it gives 0.
		 */
		private fun PostRealmModel.getInitialGalleryOffset(): Int = if (isPublished) 0 else {
			media.indexOfFirst { it.isPending || it.isError }.let {
				if (it == -1) 0 else it
			}
		}

		private fun hideItemIfNeeded(post: PostRealmModel?) {
			// If the view has no layout params yet, nothing is changed.
			itemView.layoutParams = itemView.layoutParams?.apply {
				height = if (isPostBlocked(post)) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
			}
		}
	}

	private fun markPostAsSeen(post: PostRealmModel) {
		// The subscription is owned by the destroyer, so a request still in flight is disposed on
		// destroy().
		postController.markPostAsSeen(post.id)
			.subscribe({}, errorHandler::handleActionError)
			.ownedBy(destroyer)
	}

	override fun destroy() {
		// Disposes every owned subscription and dialog. Any later bind would start new work on
		// this same destroyer.
		destroyer.destroy()
	}

	companion object {
		/**
		 * These view type values are used only to choose between PostPreviewView and
		 * PendingPostView.
		 */
		private const val TYPE_PUBLISHED = 1
		private const val TYPE_PENDING = 2
	}
}
