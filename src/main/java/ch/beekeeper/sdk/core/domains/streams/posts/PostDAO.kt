/*
 * Declares the Rx-based storage operations for posts and temporary post reactions. They cover
 * writing posts, reading them by id or stream, marking read or seen state, pruning old posts and
 * blocking a post. Writes return Completable and one-shot reads return Single. Temporary reactions
 * are observed through an Observable of Optional, so the absence of a reaction can be emitted too.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.utils.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface PostDAO {

    fun createOrUpdatePost(post: PostRealmModel, withComments: Boolean = true): Completable

    fun updatePostReaction(post: PostRealmModel): Completable

    fun getPostsForStream(streamId: Int): Single<List<PostRealmModel>>

    /**
     * Provides and observes current temporary post reactions.
     */
    fun observeTemporaryPostReaction(postId: Int?): Observable<Optional<TemporaryPostReactionRealmModel>>

    fun setTemporaryPostReaction(reaction: TemporaryPostReactionRealmModel): Completable

    /**
     * Clears the temporary reaction of one post, while removeAllTemporaryPostReactions clears
     * those of every post.
     */
    fun removeTemporaryPostReaction(postId: Int): Completable

    fun removeAllTemporaryPostReactions(): Completable

    fun getPostById(postId: Int): Single<PostRealmModel>

    /**
     * Unlike getPostById, the result is wrapped in Optional, so an empty value can stand for a
     * post that is not found.
     */
    fun getPostByIdAsOptional(postId: Int): Single<Optional<PostRealmModel>>

    fun markPostAsSeen(postId: Int, lastSeenDate: Date): Completable

    fun updatePostReadStatus(postId: Int, read: Boolean): Completable

    fun createOrUpdatePosts(posts: List<PostRealmModel>, withComments: Boolean = true): Completable

    fun dropOldPostsForStream(streamId: Int, mustBeOlderThan: Date): Completable

    /**
     * Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.
     */
    @Deprecated(message = "Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    fun blockPost(postId: Int): Completable
}
