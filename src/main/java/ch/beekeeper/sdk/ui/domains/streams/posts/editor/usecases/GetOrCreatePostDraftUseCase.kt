/*
 * Supplies a live stream of the post draft for a stream and post id pair, either starting a new
 * draft from shared content or reusing or seeding the draft of an existing post. Every path first
 * makes sure a draft is stored through the repository, and only then switches to the repository's
 * observable query for the same ids. That way callers also receive later changes to the draft.
 * When no stored draft exists, the post is fetched and converted; if the post is missing too, a
 * blank draft with a fresh UUID is saved.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext

import io.reactivex.Observable
import io.reactivex.Single

import java.util.NoSuchElementException

import javax.inject.Inject

class GetOrCreatePostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val getPostUseCase: GetPostUseCase
) : ParamsUseCase<GetOrCreatePostDraftUseCase.Params, Observable<PostDraftRealmModel>>() {

    /**
     * streamId and postId together key the draft; sharedText and sharedFileUris count as shared
     * content only when non-null and non-empty.
     */
    data class Params(
        val streamId: Int,
        val postId: Int,
        val sharedText: String?,
        val sharedFileUris: List<Uri>?,
    )

    override fun buildUseCase(params: Params): Observable<PostDraftRealmModel> {
        // Shared content always starts a fresh draft; otherwise the existing draft of the post is reused
        return if (!params.sharedText.isNullOrEmpty() || !params.sharedFileUris.isNullOrEmpty()) {
            createPostDraftForSharing(params)
        } else {
            getOrCreateDraftForPost(params)
        }
    }

    /**
     * The draft object is built eagerly when this method runs, and the observable query is
     * subscribed only after the save completes.
     */
    private fun createPostDraftForSharing(params: Params): Observable<PostDraftRealmModel> =
        Single.just(createPostDraft(params))
            .flatMapCompletable { postDraftRepository.createOrUpdatePostDraft(it) }
            .andThen(postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId))

    /**
     * A NoSuchElementException from the lookup means no draft is stored for these ids, and the
     * chain resumes with saveNewPostDraft.
     */
    private fun getOrCreateDraftForPost(params: Params): Observable<PostDraftRealmModel> =
        postDraftRepository.getPostDraftByIds(params.streamId, params.postId)
            .flatMapObservable {
                // The one-shot lookup only confirms the draft exists; its value is dropped in
                // favour of the observable query.
                postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId)
            }.onSpecificErrorResumeNext(NoSuchElementException::class.java) {
                saveNewPostDraft(params)
            }

    /**
     * An existing post becomes the draft's starting content; a NoSuchElementException from the
     * post lookup falls back to a blank draft, and either one is saved before observing.
     */
    private fun saveNewPostDraft(params: Params): Observable<PostDraftRealmModel> {
        return getPostUseCase(GetPostUseCase.Params(params.postId))
            .map { PostDraftRealmModel(it) }
            .onSpecificErrorResumeNext(NoSuchElementException::class.java) { Single.just(createPostDraft(params)) }
            .flatMapCompletable { postDraftRepository.createOrUpdatePostDraft(it) }
            .andThen(postDraftRepository.getObservablePostDraftByIds(params.streamId, params.postId))
    }

    /**
     * A new UUID is generated on every call, and text is set only when sharedText is non-null.
     */
    private fun createPostDraft(params: Params): PostDraftRealmModel =
        PostDraftRealmModel(
            id = params.postId,
            streamId = params.streamId,
            uuid = UUIDUtils.createUUID()
        ).apply {
            params.sharedText?.let { text = it }
        }
}
