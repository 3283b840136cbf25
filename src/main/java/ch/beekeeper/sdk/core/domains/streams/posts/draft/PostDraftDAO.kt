/*
 * Rx contract for locally stored post drafts, each addressed by a stream id and post id pair. A
 * draft can be read once or observed, created or updated, and deleted. Media and pending file
 * uploads can also be attached to or removed from it.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.draft

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PostDraftDAO {

    fun getPostDraftByIds(streamId: Int, postId: Int): Single<PostDraftRealmModel>

    fun getObservablePostDraftByIds(streamId: Int, postId: Int): Observable<PostDraftRealmModel>

    fun createOrUpdatePostDraft(postDraft: PostDraftRealmModel): Completable

    fun addMediaToPostDraft(postDraft: PostDraftRealmModel, fileUploads: List<FileUploadRealmModel>): Completable

    /**
     * Media are removed by integer id, while file uploads below are removed by a string id.
     */
    fun removeMediumFromPostDraft(postDraft: PostDraftRealmModel, mediumId: Int): Completable

    fun removeFileUploadFromPostDraft(postDraft: PostDraftRealmModel, fileUploadId: String): Completable

    fun removePostDraft(streamId: Int, postId: Int): Completable
}
