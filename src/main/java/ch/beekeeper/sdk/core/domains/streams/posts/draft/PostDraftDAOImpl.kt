/*
 * Persists post drafts and their medium wrappers in Realm through BaseDAO's query and transaction
 * helpers. Reads select a draft by stream and post id with PostDraftQueries. Each change first
 * edits the passed draft object in memory and then commits it with a create-or-update transaction.
 * These edits happen when the method is called, before the returned Completable is subscribed.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

internal class PostDraftDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider
) : BaseDAO(
    realmFactory,
    accountRealmTransactionHandler,
    schedulerProvider
), PostDraftDAO {

    override fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel> {
        return queryItem { PostDraftQueries.getPostDraftByIds(it, streamId, postId) }
    }

    override fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel> {
        return queryItemWithLiveUpdating { PostDraftQueries.getPostDraftByIds(it, streamId, postId) }
    }

    override fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable {
        val transaction = CreateOrUpdateTransaction(postDraft)

        return commitTransaction(transaction)
    }

    /**
     * Wraps each upload in a new MediumWrapperRealmModel and appends it without checking for an
     * existing wrapper, so a draft holding 2 wrappers that is given 3 uploads is saved with 5. An
     * empty list just saves the draft again.
     */
    override fun addMediaToPostDraft(
        postDraft: PostDraftRealmModel,
        fileUploads: List<FileUploadRealmModel>,
    ): Completable {
        fileUploads.forEach { fileUpload ->
            val mediumWrapper = MediumWrapperRealmModel(
                fileUpload = fileUpload
            )
            postDraft.mediumWrappers.add(mediumWrapper)
        }

        val transaction = CreateOrUpdateTransaction(postDraft)

        return commitTransaction(transaction)
    }

    override fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable {
        // Removes every wrapper whose medium id matches, so wrappers with media 3, 3 and 5 leave
        // only 5 for mediumId 3. Wrappers without a medium never match.
        postDraft.mediumWrappers.removeAll { it.medium?.id == mediumId }

        val transaction = CreateOrUpdateTransaction(postDraft)

        return commitTransaction(transaction)
    }

    /**
     * Only the first wrapper for the upload id leaves the draft. That detached wrapper is still
     * saved on its own, with its upload marked CANCELLED, in the same composite commit as the
     * draft. With no match, listOfNotNull drops the null and only the draft transaction runs.
     */
    override fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable {
        val mediumWrapper: MediumWrapperRealmModel? = postDraft.mediumWrappers.firstOrNull { it.fileUpload?.id == fileUploadId }
        mediumWrapper?.let {
            postDraft.mediumWrappers.remove(it)
        }
        val postDraftTransaction = CreateOrUpdateTransaction(postDraft)
        val mediumWrapperTransaction: CreateOrUpdateTransaction<MediumWrapperRealmModel>? = mediumWrapper?.let { wrapper ->
            wrapper.fileUpload?.status = FileUpload.Status.CANCELLED.value
            CreateOrUpdateTransaction(wrapper)
        }

        val transactions = listOfNotNull(postDraftTransaction, mediumWrapperTransaction)

        return commitTransaction(CompositeTransaction(*transactions.toTypedArray()))
    }

    override fun removePostDraft(streamId: Int, postId: Int): Completable {
        // Builds the delete from the same stream-and-post-id query that the reads use.
        val transaction = DeleteIfExistsTransaction {
            PostDraftQueries.getPostDraftByIds(it, streamId, postId)
        }

        return commitTransaction(transaction)
    }
}
