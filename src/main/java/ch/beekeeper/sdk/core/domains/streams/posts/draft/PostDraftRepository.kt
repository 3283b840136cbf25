/*
 * Exposes post draft storage to the rest of the SDK by forwarding each call to PostDraftDAO or
 * MediumWrapperDAO. The only work it adds is mapping FileUpload domain models to their Realm
 * models with toDbModel before they reach a DAO. Drafts are already Realm models and pass through
 * unchanged.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.files.mappers.toDbModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Both DAOs come in through an internal constructor, so code outside the module obtains the
 * repository only through dependency injection.
 */
class PostDraftRepository @Inject internal constructor(
    private val postDraftDAO: PostDraftDAO,
    private val mediumWrapperDAO: MediumWrapperDAO,
) {

    fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel> {
        return postDraftDAO.getPostDraftByIds(streamId, postId)
    }

    fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel> {
        return postDraftDAO.getObservablePostDraftByIds(streamId, postId)
    }

    fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable {
        return postDraftDAO.createOrUpdatePostDraft(postDraft)
    }

    fun addMediaToPostDraft(postDraft: PostDraftRealmModel, fileUploads: List<FileUpload>): Completable {
        return postDraftDAO.addMediaToPostDraft(postDraft, fileUploads.map { it.toDbModel() })
    }

    fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable {
        return postDraftDAO.removeMediumFromPostDraft(postDraft, mediumId)
    }

    fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable {
        return postDraftDAO.removeFileUploadFromPostDraft(postDraft, fileUploadId)
    }

    fun removePostDraft(streamId: Int, postId: Int): Completable {
        return postDraftDAO.removePostDraft(streamId, postId)
    }

    /**
     * The mapped upload must carry a medium and the same id as a wrapper's linked upload, or the
     * DAO leaves storage unchanged.
     */
    fun addMediumToWrapperIfExists(fileUpload: FileUpload): Completable {
        return mediumWrapperDAO.addMediumToWrapperIfExists(fileUpload.toDbModel())
    }
}
