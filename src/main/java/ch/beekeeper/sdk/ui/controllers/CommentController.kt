/*
 * Serves a post's comments from the persisted Realm and runs comment actions against the server
 * through the inherited client. Lists are live Realm-backed data whose initial updater fetches
 * from the API and commits through accountRealmTransactionHandler. Likes and reports pass
 * changeStateImmediatelyOrRevert lambdas that read the stored state, compute a new state from it
 * and write a state into Realm. Deletion changes Realm only after the server call succeeds.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context

import ch.beekeeper.sdk.core.analytics.domains.streams.StreamsAnalytics
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.streams.comments.CommentQueries
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

import javax.inject.Inject

import kotlin.math.max

@Deprecated("Should be refactored to CommentRepository")
class CommentController(context: Context) : BaseController(context) {

    @Inject
    lateinit var streamsAnalytics: StreamsAnalytics

    init {
        provideUIComponent(context = context).inject(this)
    }

    /**
     * Comments are sorted oldest first by creation time. The initial updater loads at most
     * COMMENTS_LIMIT comments and yields ProcessedResult(false) once the commit completes.
     */
    fun getComments(postId: Int): ListData<CommentRealmModel> {
        // This is a function of Realm so the same filter can read from the persisted Realm and
        // also be handed to ReplaceTransaction as oldObjectsQuery.
        val query: (Realm) -> RealmQuery<CommentRealmModel> = { realm ->
            CommentQueries.getCommentsForPost(realm, postId).sort(CommentRealmModel.FIELD_CREATED, Sort.ASCENDING)
        }
        return RealmResultsData(
            query = query(getPersistedRealm())
        ).apply {
            initialUpdater = {
                call(client.comments.getPostComments(postId, COMMENTS_LIMIT))
                    .flatMapCompletable { comments ->
                        accountRealmTransactionHandler.commit(
                            ReplaceTransaction(
                                objects = comments,
                                oldObjectsQuery = query
                            )
                        )
                    }
                    .toSingle { ProcessedResult(false) }
            }
        }
    }

    fun likeComment(commentId: Int, like: Boolean): Completable {
        // Snapshot of a comment's like state, applied optimistically and restored on failure
        class LikeCommentState(val likedByMe: Boolean, val likeCount: Int)

        val comments = client.comments
        val requestCall =
            if (like) comments.like(commentId) else comments.unlike(commentId)

        // The old state is null when the comment is not stored locally, and the new count then
        // starts from zero. Counts are clamped at zero: unliking at 0 stays 0, and liking at 4
        // gives 5. setState does nothing if the comment is missing from Realm.
        return changeStateImmediatelyOrRevert(
            apiCall = requestCall,
            handleResponse = { comment ->
                accountRealmTransactionHandler.commit(
                    CreateOrUpdateTransaction(comment)
                )
            },
            getOldState = {
                Repository.getCommentById(getPersistedRealm(), commentId)?.let {
                    LikeCommentState(
                        likedByMe = it.isLikedByUser,
                        likeCount = it.likeCount
                    )
                }
            },
            getNewState = {
                LikeCommentState(
                    likedByMe = like,
                    likeCount = max((it?.likeCount ?: 0) + if (like) 1 else -1, 0)
                )
            },
            setState = {
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getCommentById(realm, commentId)?.let { comment ->
                        comment.isLikedByUser = it.likedByMe
                        comment.likeCount = it.likeCount
                    }
                }
            }
        )
    }

    fun reportComment(commentId: Int): Completable {
        // getNewState flips the stored flag. True becomes false, false becomes true, and a comment
        // with no stored state becomes true.
        return changeStateImmediatelyOrRevert(
            apiCall = client.comments.report(commentId),
            handleResponse = { comment ->
                accountRealmTransactionHandler.commit(
                    CreateOrUpdateTransaction(comment)
                )
            },
            getNewState = {
                it?.let { !it } ?: true
            },
            getOldState = {
                Repository.getCommentById(getPersistedRealm(), commentId)?.isReportedByUser
            },
            setState = {
                accountRealmTransactionHandler.commit { realm ->
                    Repository.getCommentById(realm, commentId)?.apply {
                        isReportedByUser = it
                    }
                }
            }
        )
    }

    fun deleteComment(commentId: Int, deleteAsAdmin: Boolean): Completable {
        // deleteAsAdmin picks the endpoint. A failed request leaves the comment and the post's
        // count unchanged.
        return call(
            when {
                deleteAsAdmin -> client.comments.deleteAsAdmin(commentId)
                else -> client.comments.delete(commentId)
            }
        )
            .flatMapCompletable {
                // The parent post's commentCount drops by one but never below zero (3 becomes 2, 0
                // stays 0). Nothing changes if the comment is not stored.
                accountRealmTransactionHandler.commit(Realm.Transaction { realm ->
                    Repository.getCommentById(realm, commentId)?.let { comment ->
                        Repository.getPostById(realm, comment.postId)?.let { post ->
                            post.commentCount = max(0, post.commentCount - 1)
                        }
                        // This runs last because postId is read above, and a Realm object cannot
                        // be read after deleteFromRealm.
                        comment.deleteFromRealm()
                    }
                })
            }
    }

    companion object {
        private const val COMMENTS_LIMIT: Int = 100
    }
}
