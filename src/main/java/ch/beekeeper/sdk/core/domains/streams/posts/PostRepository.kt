/*
 * Mediates between a remote post service and a local post store. Calls that start at the service
 * hand the returned posts to the DAO and emit them only after the write completes, so subscribers
 * see posts that are already persisted. The remaining calls forward directly to one DAO method.
 * Temporary post reactions are kept only in the store and are observed as domain models.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.domains.streams.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.streams.models.TemporaryPostReaction
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreateMultiplePostsDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.CreatePostDTO
import ch.beekeeper.sdk.core.domains.streams.posts.dto.EditPost
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.extensions.toDate

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import kotlinx.datetime.Instant

class PostRepository @Inject constructor(
    private val postDAO: PostDAO,
    private val postService: PostServiceProvider
) {
    /**
     * Reads from the local store only and makes no network call.
     */
    fun getPost(postId: Int): Single<PostRealmModel> =
        postDAO.getPostById(postId)

    /**
     * Returns the service result without storing it, unlike fetchAndStoreAllPostsForStream.
     */
    fun fetchAllPostsForStreams(streamId: Int, label: String): Single<List<PostRealmModel>> =
        postService.getAllPosts(streamId, label)

    fun fetchAndStoreAllPostsForStream(
        streamId: Int,
        after: Instant?,
        limit: Int
    ): Single<List<PostRealmModel>> {
        // Nothing is written until the service call succeeds; a failed fetch leaves the stored
        // posts of the stream untouched.
        return postService.getAllPostsForStreamAfter(streamId, after, limit)
            .flatMap { postsResponse ->
                val completables = mutableListOf<Completable>()
                // With a null cursor no stored posts are dropped and the fetched posts are only
                // written in place.
                if (after != null) {
                    completables.add(
                        dropOldPostsForStream(streamId, after.toDate())
                    )
                }
                // Each post gets its own write, so a response with zero posts adds nothing after
                // the drop.
                completables.addAll(
                    postsResponse.posts.map { postDAO.createOrUpdatePost(it) }
                )
                // Concat runs the drop first and then each write in list order, and emits the
                // fetched list only if all of them complete; any error fails the whole Single.
                Completable.concat(completables).andThen(
                    Single.just(postsResponse.posts)
                )
            }
    }

    /**
     * Stores the created post without comments and emits the server's instance.
     */
    fun createPost(streamId: Int, createPost: CreatePostDTO): Single<PostRealmModel> =
        postService.createPost(streamId, createPost).flatMap { post ->
            postDAO.createOrUpdatePost(post, false).toSingleDefault(post)
        }

    fun createOrUpdatePost(post: PostRealmModel, withComments: Boolean = true): Completable =
        postDAO.createOrUpdatePost(post, withComments)

    fun createOrUpdatePosts(posts: List<PostRealmModel>): Completable =
        postDAO.createOrUpdatePosts(posts)

    fun updatePostReaction(post: PostRealmModel): Completable =
        postDAO.updatePostReaction(post)

    fun updatePostReadStatus(postId: Int, read: Boolean): Completable =
        postDAO.updatePostReadStatus(postId, read)

    /**
     * Single.merge may subscribe to the writes together, so the list follows completion order,
     * which need not match the service's order.
     */
    fun createMultiplePosts(createPost: CreateMultiplePostsDTO): Single<List<PostRealmModel>> {
        return postService.createMultiplePosts(createPost)
            .flatMap { posts ->
                Single.merge(posts.map { createOrUpdatePost(it, false).toSingleDefault(it) }).toList()
            }
    }

    /**
     * Unlike createPost, this writes the edited post with its comments.
     */
    fun applyEditPostChanges(postId: Int, editPost: EditPost): Single<PostRealmModel> =
        postService.updatePost(postId, editPost).flatMap { post ->
            postDAO.createOrUpdatePost(post, true).toSingleDefault(post)
        }

    fun setTemporaryPostReaction(
        postId: Int,
        emoji: String?,
        reactionName: String?,
        cldr: String?,
    ): Completable =
        postDAO.setTemporaryPostReaction(
            TemporaryPostReactionRealmModel().apply {
                // Null emoji, name or short name are stored as given; nothing is validated here.
                this.postId = postId
                this.emoji = emoji
                this.name = reactionName
                this.cldrShortName = cldr
            }
        )

    fun removeTemporaryPostReaction(postId: Int): Completable =
        postDAO.removeTemporaryPostReaction(postId)

    fun removeAllTemporaryPostReactions(): Completable =
        postDAO.removeAllTemporaryPostReactions()

    /**
     * An empty DAO value maps to an empty Optional rather than being filtered out.
     */
    fun observeTemporaryPostReaction(postId: Int): Observable<Optional<TemporaryPostReaction>> =
        postDAO.observeTemporaryPostReaction(postId).map { model -> Optional(model.value?.toDomainModel()) }

    @Deprecated(message = "Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    fun blockPost(postId: Int): Completable =
        postDAO.blockPost(postId)

    fun markPostAsSeen(postId: Int, date: Date): Completable =
        postDAO.markPostAsSeen(postId, date)

    /**
     * Used by fetchAndStoreAllPostsForStream with the cursor converted to a Date.
     */
    internal fun dropOldPostsForStream(streamId: Int, mustBeOlderThan: Date): Completable {
        return postDAO.dropOldPostsForStream(streamId, mustBeOlderThan)
    }
}
