/*
 * Connects the post screens to the server and the Realm cache. Each public method either returns a
 * live query over cached posts or streams, paired with updater lambdas that fetch from the server
 * and write back, or returns a Completable that calls the server and then stores or removes the
 * affected post. Fetched data arrives through call(client...) or the injected use cases, is
 * written through accountRealmTransactionHandler or postRepository, and screens read it back
 * through the Realm results they hold. The toggle actions share one pattern: each hands
 * changeStateImmediatelyOrRevert the API call, a reader for the cached old state, the new state
 * and a writer for the cached post.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.FetchPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.ReactToPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.posts.post.usecases.UnreactToPostUseCaseType
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.client.v2.dto.LockPost
import ch.beekeeper.sdk.core.client.v2.dto.MovePost
import ch.beekeeper.sdk.core.client.v2.dto.PinPost
import ch.beekeeper.sdk.core.client.v2.dto.PostReactionsAvailabilityDTO
import ch.beekeeper.sdk.core.dagger.modules.DispatcherModule.IODispatcher
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.streams.posts.PostRepository
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.extensions.onErrorResumeNextAndRethrowError
import ch.beekeeper.sdk.core.utils.extensions.toKotlinResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

@Suppress("DEPRECATION")
@Deprecated("Should be refactored into PostRepository")
class PostController(context: Context) : BaseController(context) {

    @Inject
    lateinit var clock: Clock

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var fetchPostUseCaseType: FetchPostUseCaseType

    @Inject
    @IODispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var postRepository: PostRepository

    @Inject
    lateinit var reactToPostUseCaseType: ReactToPostUseCaseType

    @Inject
    lateinit var unreactToPostUseCase: UnreactToPostUseCaseType

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var userSession: UserSession

    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * Wraps a live query for the post with this id in the persisted Realm, which is empty while
     * the post is not cached. The updater reloads the post from the server.
     */
    fun getPost(postId: Int): SingleItemData<PostRealmModel> {
        val post = RealmResultsSingleItemData(
            getPersistedRealm()
                .where(PostRealmModel::class.java)
                .equalTo("id", postId)
                .findAll()
        )
            .apply {
                updater = { fetchAndStorePostWithComments(postId) }
            }

        return post
    }

    /**
     * Marks post with given id as seen.
     */
    fun markPostAsSeen(postId: Int): Completable {
        // The seen time is taken from the injected clock.
        return postRepository.markPostAsSeen(postId, clock.date())
    }

    /**
     * Loads the post through the use case, maps it to the Realm model and stores it with its
     * comments through postRepository. For a not-found service error, the handler deletes the
     * cached post and its temporary reaction instead.
     */
    private fun fetchAndStorePostWithComments(postId: Int): Completable {
        // Runs the suspending use case on the IO dispatcher. getOrThrow turns a failed result into
        // an error of the Single, which then reaches the error handler and skips the store step.
        return rxSingle(ioDispatcher) {
            fetchPostUseCaseType(postId.toString()).toKotlinResult().getOrThrow().toDBModel()
        }
            .flatMapCompletable { newPost ->
                postRepository.createOrUpdatePost(newPost)
            }
            .onErrorResumeNextAndRethrowError { error ->
                if (error is BeekeeperServiceException && error.isNotFoundError) {
                    // post was deleted
                    deletePostFromCache(postId)
                } else {
                    // Any other error is given an empty Completable, so the cache is left as it
                    // was.
                    Completable.complete()
                }
            }
    }

    /**
     * Returns cached published posts of the stream, optionally matching a label. The first updater
     * stores the newest page and marks the stream read. The next updater fetches older pages by
     * date and merges them.
     */
    fun getPosts(streamId: Int, label: String): ListData<PostRealmModel> {
        val query = { realm: Realm -> Repository.getPosts(realm, streamId, label) }
        // Selects the cached posts that the first page replaces: published posts of this stream,
        // narrowed to the label when one is given.
        val initialQuery = { realm: Realm ->
            realm.where(PostRealmModel::class.java)
                .equalTo("status", "published")
                .equalTo("streamId", streamId)
                .let {
                    if (label.isNotEmpty() && !featureFlags.isOfflineModeEnabled()) {
                        Repository.toPostLabelMatchQuery(it, label)
                    } else {
                        it
                    }
                }
        }
        return RealmResultsData(query(getPersistedRealm()))
            .apply {
                initialUpdater = {
                    postRepository.fetchAllPostsForStreams(streamId, label)
                        .flatMap { newPosts ->
                            updateLastSeenForNewPosts(this, newPosts)

                            val published = newPosts.filter {
                                it.status == "published"
                            }
                            // With offline mode on, fetched posts are created or updated one by
                            // one. Otherwise a ReplaceTransaction scoped by initialQuery is used.
                            val dbTransaction = if (featureFlags.isOfflineModeEnabled()) {
                                CreateOrUpdateTransaction(published)
                            } else {
                                ReplaceTransaction(published, initialQuery)
                            }

                            // Marking the stream read and writing the posts share one composite
                            // commit. The flag counts all fetched posts, unpublished ones
                            // included: 20 fetched with 3 unpublished stores 17 and still yields
                            // true, while 19 fetched yields false.
                            accountRealmTransactionHandler
                                .commit(CompositeTransaction(getMarkStreamAsReadTransaction(streamId), dbTransaction))
                                .toSingle { ProcessedResult(newPosts.size >= POSTS_LIMIT) }
                        }
                }

                // Pages backwards from the oldest cached published, non-sticky post of the stream,
                // which the ascending sort on created puts first. With nothing cached, the current
                // time is used. The label filter here applies whatever the offline flag.
                nextUpdater = {
                    val lastPost = getPersistedRealm()
                        .where(PostRealmModel::class.java)
                        .equalTo("status", "published")
                        .equalTo("streamId", streamId)
                        .equalTo("isSticky", false)
                        .let { if (label.isNotEmpty()) Repository.toPostLabelMatchQuery(it, label) else it }
                        .sort("created", Sort.ASCENDING)
                        .findAll()
                        .firstOrNull()

                    val date = DateUtil.formatDate(lastPost?.date ?: Date())

                    getAllPostsBeforeDate(streamId, label, date)
                        .flatMap { newPosts ->
                            val nextPublished = newPosts.filter { it.status == "published" }
                            // Later pages are only upserted and never replace earlier ones. The
                            // flag again compares the unfiltered count with POSTS_LIMIT.
                            postRepository.createOrUpdatePosts(nextPublished)
                                .toSingle { ProcessedResult(newPosts.size >= POSTS_LIMIT) }
                        }
                }
            }
    }

    /**
     * Copies the last seen value of each cached post onto the fetched post with the same id.
     */
        internal fun updateLastSeenForNewPosts(
            oldPosts: RealmResultsData<PostRealmModel>,
            newPosts: List<PostRealmModel>
        ) {
            // associateBy keeps the last cached post when ids repeat. Example: if post 7 is cached
            // with a lastSeen time and posts 7 and 9 are fetched, 7 gets that time and 9 gets
            // null. A post not in the cache therefore loses any lastSeen it was fetched with.
            val oldPostsById = oldPosts.associateBy { it.id }

            newPosts.forEach {
                it.lastSeen = oldPostsById[it.id]?.lastSeen
            }
        }

    private fun getAllPostsBeforeDate(
        streamId: Int,
        streamTag: String,
        date: String
    ): Single<List<PostRealmModel>> {
        // Asks the server for at most POSTS_LIMIT posts before the given formatted date.
        return call(client.posts.getAllBefore(streamId, streamTag, date, POSTS_LIMIT))
            .map { it.posts }
    }

    /**
     * Replaces the stream's cached posts with status prepared by the server's pending list, in the
     * persisted Realm.
     */
    fun loadPendingPosts(streamId: Int): Completable {
        return getPendingPosts(streamId)
            .flatMapCompletable { preparedManualPosts ->
                accountRealmTransactionHandler
                    .commit(ReplaceTransaction(preparedManualPosts) { realm ->
                        realm.where(PostRealmModel::class.java)
                            .equalTo("streamId", streamId)
                            .equalTo("status", "prepared")
                    })
            }
    }

    private fun getPendingPosts(streamId: Int): Single<List<PostRealmModel>> {
        return call(client.posts.getPending(streamId))
            .map { it.posts }
    }

    /**
     * Destination streams live in the temporary Realm, sorted by localPosition. The default postId
     * of 0 is passed to the server as is.
     */
    fun getMoveDestinationsForPost(postId: Int = 0): ListData<StreamRealmModel> {
        val query = { realm: Realm ->
            realm.where(StreamRealmModel::class.java)
                .sort("localPosition", Sort.ASCENDING)
        }

        val data = RealmResultsData(query(getTemporaryRealm()))
            .apply {
                initialUpdater = {
                    getMoveDestinationStreams(postId)
                        .flatMap { streams ->
                            streams.forEachIndexed { index, stream -> stream.localPosition = index }

                            accountRealmTransactionHandler
                                .commit(RealmType.TEMPORARY, ReplaceTransaction(streams, query))
                                .toSingle { ProcessedResult(false) }
                        }
                }
            }

        return data
    }

    private fun getMoveDestinationStreams(postId: Int): Single<List<StreamRealmModel>> {
        return call(client.posts.getMoveDestinationStreams(postId))
            .map { it.streams }
    }

    fun movePost(postId: Int, streamId: Int): Completable {
        // Stores the post the server returns for the move, without its comments.
        return call(client.posts.move(postId, MovePost(streamId)))
            .flatMapCompletable { post ->
                postRepository.createOrUpdatePost(post, withComments = false)
            }
    }

    /**
     * Local class holding only the two fields this toggle writes.
     */
    fun likePost(postId: Int, like: Boolean): Completable {
        data class LikePostState(val isLikedByUser: Boolean, val likeCount: Int)

        // The old state comes from the cached post and is null when the post is not cached. The
        // new like count is derived from the state passed to getNewState, with 0 taken when it is
        // null, and is clamped at 0: 4 liked becomes 5, and 0 unliked stays 0 rather than -1.
        // setState writes both fields in one commit and does nothing when the post is missing.
        return changeStateImmediatelyOrRevert(
            apiCall = if (like) client.posts.like(postId) else client.posts.unlike(postId),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = {
                LikePostState(
                    isLikedByUser = like,
                    likeCount = max((it?.likeCount ?: 0) + if (like) 1 else -1, 0)
                )
            },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.let {
                    LikePostState(
                        isLikedByUser = it.isLikedByUser,
                        likeCount = it.likeCount
                    )
                }
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.apply {
                        isLikedByUser = state.isLikedByUser
                        likeCount = state.likeCount
                    }
                }
            },
        )
    }

    /**
     * Same toggle pattern with a single Boolean. The new state is the requested value, not the
     * negation of the cached one.
     */
    fun subscribePost(postId: Int, subscribe: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = if (subscribe) client.posts.subscribe(postId) else client.posts.unsubscribe(postId),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { subscribe },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.isSubscribedByUser
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.isSubscribedByUser = state
                }
            },
        )
    }

    /**
     * The new state is always true, so this method cannot unreport a post.
     */
    fun reportPost(postId: Int): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.report(postId),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { true },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.isReportedByUser
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.isReportedByUser = state
                }
            }
        )
    }

    /**
     * Toggles isFavorite with the same pattern, choosing the add or delete endpoint from enable.
     */
    fun favoritePost(postId: Int, enable: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = if (enable) client.posts.addFavorite(postId) else client.posts.deleteFavorite(postId),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { enable },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.isFavorite
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.isFavorite = state
                }
            }
        )
    }

    /**
     * Toggles isSticky, which the next-page query in getPosts filters on.
     */
    fun pinPost(postId: Int, pin: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.pin(postId, PinPost(pin)),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { pin },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.isSticky
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.isSticky = state
                }
            }
        )
    }

    /**
     * Toggles isLocked with the same pattern, sending the requested value in the request body.
     */
    fun lockPost(postId: Int, lock: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.lock(postId, LockPost(lock)),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { lock },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.isLocked
            },
            setState = { state ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.isLocked = state
                }
            }
        )
    }

    /**
     * The stored field holds the disabled flag, so true means reactions are off.
     */
    fun setPostReactionsAvailability(postId: Int, isDisabled: Boolean): Completable {
        return changeStateImmediatelyOrRevert(
            apiCall = client.posts.setReactionsAvailability(postId, PostReactionsAvailabilityDTO(isDisabled)),
            handleResponse = { newPost ->
                postRepository.createOrUpdatePost(newPost, withComments = false)
            },
            getNewState = { isDisabled },
            getOldState = {
                Repository.getPostById(getPersistedRealm(), postId)?.reactionsDisabled
            },
            setState = { disabled ->
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getPostById(realm, postId)?.reactionsDisabled = disabled
                }
            }
        )
    }

    /**
     * The cache is cleared only after the server call succeeds. An error leaves the cached post in
     * place.
     */
    fun deletePost(postId: Int): Completable {
        return call(client.posts.delete(postId))
            .flatMapCompletable { deletePostFromCache(postId) }
    }

    /**
     * Same as deletePost, but through the admin endpoint.
     */
    fun adminDeletePost(postId: Int): Completable {
        return call(client.posts.deleteAsAdmin(postId))
            .flatMapCompletable { deletePostFromCache(postId) }
    }

    /**
     * Stores the post returned after the vote, without comments.
     */
    fun voteOnPost(postId: Int, optionId: Int): Completable {
        return call(client.posts.vote(postId, optionId))
            .flatMapCompletable { post ->
                postRepository.createOrUpdatePost(post, withComments = false)
            }
    }

    /**
     * Deletes the cached post together with its temporary reaction.
     */
    private fun deletePostFromCache(postId: Int): Completable {
        // mergeWith subscribes to both deletions and completes only when both do. If either one
        // fails, the whole Completable fails.
        return accountRealmTransactionHandler
            .commit(DeleteIfExistsTransaction(PostRealmModel::class.java, "id", postId))
            .mergeWith(deleteTemporaryReactionFromCache(postId))
    }

    /**
     * Temporary reactions are matched by their postId field, not by id.
     */
    private fun deleteTemporaryReactionFromCache(postId: Int): Completable {
        return accountRealmTransactionHandler
            .commit(DeleteIfExistsTransaction(TemporaryPostReactionRealmModel::class.java, "postId", postId))
    }

    companion object {
        /**
         * Page size for the stream queries, and also the threshold for the result flag.
         */
        private const val POSTS_LIMIT = 20

        internal fun getMarkStreamAsReadTransaction(streamId: Int): Realm.Transaction {
            // Sets unread to 0 on the stream's self record. When the stream or self is missing,
            // the transaction changes nothing.
            return Realm.Transaction { realm ->
                Repository.getStreamById(realm, streamId)?.self?.unread = 0
            }
        }
    }
}
