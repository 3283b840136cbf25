/*
 * Reads and writes stream posts, their comments and temporary reactions in Realm through the
 * BaseDAO helpers, and exposes the results as RxJava types. Reads wrap PostQueries lookups in
 * queryItem or queryList. Writes build Realm transactions and pass them to commitTransaction.
 * Creating or updating a post first loads any stored copy so its lastSeen survives, and can
 * replace the post's comments in the same composite transaction. Blocked posts are kept in
 * AppPreferences, not in Realm.
 */
package ch.beekeeper.sdk.core.domains.streams.posts

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.database.transactions.UpdateTransaction
import ch.beekeeper.sdk.core.domains.streams.comments.CommentQueries
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.TemporaryPostReactionRealmModel
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import kotlin.time.Duration.Companion.seconds
import java.util.Date

internal class PostDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    private val appPreferences: AppPreferences,
    schedulerProvider: SchedulerProvider,
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), PostDAO {

    override fun getPostById(postId: Int): Single<PostRealmModel> =
        queryItem { realm -> PostQueries.getPostById(realm, postId) }

    override fun getPostByIdAsOptional(postId: Int): Single<Optional<PostRealmModel>> =
        queryItemAsOptional { realm -> PostQueries.getPostById(realm, postId) }

    override fun getPostsForStream(streamId: Int): Single<List<PostRealmModel>> =
        queryList { realm -> PostQueries.getAllPostsForStreams(realm, streamId) }

    override fun createOrUpdatePost(post: PostRealmModel, withComments: Boolean): Completable =
        createOrUpdatePostTransactions(post, withComments)
            .flatMapCompletable { transactions ->
                commitTransaction(CompositeTransaction(*transactions.toTypedArray()))
            }

    /**
     * Builds the transactions for one post. The stored copy is read first, and if it has a
     * lastSeen, that value overwrites the incoming post's lastSeen before anything is written. If
     * there is no stored copy, or its lastSeen is null, the incoming value is kept.
     */
    private fun createOrUpdatePostTransactions(
        post: PostRealmModel,
        withComments: Boolean,
    ): Single<List<Realm.Transaction>> =
        getPostByIdAsOptional(post.id).flatMap { oldPost ->
            oldPost.value?.lastSeen?.let { post.lastSeen = it }

            // The post write is always the first entry, and the comment replacement is added after
            // it, so the composite runs them in that order.
            val postTransactions = mutableListOf<Realm.Transaction>(
                CreateOrUpdateTransaction(post)
            )

            if (withComments) {
                postTransactions.add(
                    ReplaceTransaction(post.comments.orEmpty()) {
                        CommentQueries.getCommentsForPost(it, post.id)
                    }
                )
            }

            Single.just<List<Realm.Transaction>>(postTransactions)
        }

    override fun createOrUpdatePosts(posts: List<PostRealmModel>, withComments: Boolean): Completable {
        // In RxJava 2, Single.zip over an empty source list signals NoSuchElementException rather
        // than succeeding. This early return makes an empty input complete normally instead.
        if (posts.isEmpty()) return Completable.complete()
        // Each post's stored-copy lookup is its own Single. The per-post lists are flattened in
        // input order and committed through a single commitTransaction call. For example, 2 posts
        // with comments give 4 transactions: post, comments, post, comments.
        return Single.zip(
            posts.map { createOrUpdatePostTransactions(it, withComments) }
        ) { results ->
            results.flatMap { it as List<Realm.Transaction> }
        }.flatMapCompletable { allTransactions ->
            commitTransaction(CompositeTransaction(*allTransactions.toTypedArray()))
        }
    }

    override fun updatePostReaction(post: PostRealmModel): Completable =
        getPostById(post.id)
            .flatMapCompletable {
                commitTransaction(
                    UpdateTransaction(it) { dbModel ->
                        dbModel.reactionSummary = post.reactionSummary
                        dbModel.currentUserReaction = post.currentUserReaction
                    }
                )
            }

    override fun updatePostReadStatus(postId: Int, read: Boolean): Completable =
        getPostById(postId)
            .flatMapCompletable {
                commitTransaction(
                    UpdateTransaction(it) { dbModel ->
                        dbModel.unread = !read
                    }
                )
            }

    override fun setTemporaryPostReaction(reaction: TemporaryPostReactionRealmModel): Completable =
        commitTransaction(CreateOrUpdateTransaction(reaction))

    /**
     * Deletes the temporary reactions for one post. DeleteIfExistsTransaction is given the query,
     * not objects, so an empty result is acceptable.
     */
    override fun removeTemporaryPostReaction(postId: Int): Completable =
        commitTransaction(
            DeleteIfExistsTransaction { realm ->
                PostQueries.getTemporaryPostReactions(realm, postId)
            }
        )

    override fun removeAllTemporaryPostReactions(): Completable =
        commitTransaction(
            DeleteIfExistsTransaction { realm ->
                PostQueries.getTemporaryPostReactions(realm)
            }
        )

    /**
     * Emits again whenever the matching stored reaction changes. The nullable postId is passed to
     * the query unchanged.
     */
    override fun observeTemporaryPostReaction(postId: Int?): Observable<Optional<TemporaryPostReactionRealmModel>> =
        queryOptionalItemWithLiveUpdating { realm ->
            PostQueries.getTemporaryPostReactions(realm, postId)
        }

    @Deprecated("Experimental feature, use with care. Usage should be always hidden behind the Feature Flag.")
    override fun blockPost(postId: Int): Completable =
        Completable.fromAction {
            // Copies the stored set, adds the id and writes the whole set back. Blocking an id
            // twice leaves the set unchanged.
            appPreferences.blockedPosts =
                appPreferences.blockedPosts
                    .toMutableSet()
                    .apply { add(postId) }
        }

    override fun markPostAsSeen(postId: Int, lastSeenDate: Date): Completable =
        getPostById(postId)
            .flatMapCompletable { model ->
                val lastTimeSeenDiff = model.lastSeen?.let { lastSeenDate.time - it.time }
                // Skip the update when the post was already seen within the last few seconds
                if (lastTimeSeenDiff != null && lastTimeSeenDiff < 5.seconds.inWholeMilliseconds) {
                    Completable.complete()
                } else {
                    commitTransaction(
                        UpdateTransaction(model) { post ->
                            post.lastSeen = lastSeenDate
                        }
                    )
                }
            }

    /**
     * Runs in one transaction. Each post older than mustBeOlderThan in the stream is deleted
     * together with its comments.
     */
    override fun dropOldPostsForStream(streamId: Int, mustBeOlderThan: Date): Completable =
        commitTransaction { transactionRealm ->
            PostQueries.getOldPostsForStream(transactionRealm, streamId, mustBeOlderThan)
                .findAll()
                .forEach { dbModel ->
                    val associatedComments = CommentQueries.getCommentsForPost(transactionRealm, dbModel.id)

                    associatedComments.findAll().deleteAllFromRealm()

                    // The post is deleted last, after its id has been used to find its comments. A
                    // Realm object cannot be read once it has been deleted.
                    dbModel.deleteFromRealm()
                }
        }
}
