/*
 * Realm-backed CommentDAO that looks up one comment with the id query from CommentQueries and
 * writes a comment by giving the inherited BaseDAO a transaction, using the factory, handler and
 * schedulers passed in here.
 */
package ch.beekeeper.sdk.core.domains.streams.comments

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.streams.dbmodels.CommentRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single

internal class CommentDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), CommentDAO {

    override fun getCommentById(commentId: Int): Single<CommentRealmModel> {
        // The lambda only builds the query; queryItem runs it and wraps the result in a Single.
        return queryItem(query = { realm -> CommentQueries.getCommentById(realm, commentId) })
    }

    override fun storeComment(comment: CommentRealmModel): Completable {
        return commitTransaction(transaction = CreateOrUpdateTransaction(comment))
    }
}
