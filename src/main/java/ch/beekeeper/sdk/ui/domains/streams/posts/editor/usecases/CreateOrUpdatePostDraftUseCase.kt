/*
 * Saves a post draft by passing it straight to PostDraftRepository.createOrUpdatePostDraft, so the
 * repository decides whether the draft is inserted or updated. The use case adds nothing besides
 * the Params wrapper around the draft.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CreateOrUpdatePostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository
) : CompletableParamsUseCase<CreateOrUpdatePostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return postDraftRepository.createOrUpdatePostDraft(params.postDraft)
    }

    data class Params(val postDraft: PostDraftRealmModel)
}
