/*
 * Removes from a post draft every medium whose file upload is flagged as too big. It collects the
 * matching wrappers when the use case is subscribed, then merges one repository removal per
 * wrapper into a single Completable.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class RemoveTooBigMediaFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
) : CompletableParamsUseCase<RemoveTooBigMediaFromPostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return Single
            .fromCallable {
                // The filter runs inside fromCallable, so the draft is read at subscription time,
                // not when the use case is built. Wrappers with a null upload are kept.
                params.postDraft.mediumWrappers.filter { it.fileUpload?.isFileTooBig == true }
            }.flatMapCompletable { mediumWrappersToDelete ->
                var result = Completable.complete()

                // The filter kept only wrappers with a non-null upload, so the !! below holds.
                // mergeWith subscribes every removal together. An empty list completes at once,
                // and the first failing removal fails the whole Completable.
                mediumWrappersToDelete.forEach { mediumWrapper ->
                    result = result.mergeWith(
                        postDraftRepository.removeFileUploadFromPostDraft(
                            postDraft = params.postDraft,
                            fileUploadId = mediumWrapper.fileUpload!!.id
                        )
                    )
                }

                result
            }
    }

    data class Params(val postDraft: PostDraftRealmModel)
}
