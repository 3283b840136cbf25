/*
 * Removes one medium from a post draft, first marking its uploaded file for deletion when the
 * draft links that medium to a file upload. The marking runs on the IO dispatcher, and andThen
 * starts the removal only after it completes, so a failed marking skips the removal.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

class RemoveMediumFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
    private val ioDispatcher: CoroutineDispatcher,
) : CompletableParamsUseCase<RemoveMediumFromPostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The lookup runs while building, outside the Completable: the first wrapper whose medium
        // id matches gives its fileUpload id; no match, or a wrapper without an upload, gives
        // null.
        val fileUploadId = params.postDraft.mediumWrappers
            .firstOrNull { it.medium?.id == params.mediumId }
            ?.fileUpload
            ?.id
        return rxCompletable(ioDispatcher) {
            if (fileUploadId != null) {
                markFileForDeletionForFreemiumAccount(MarkFileForDeletionForFreemiumAccount.Params(fileUploadId))
            }
        }.andThen(postDraftRepository.removeMediumFromPostDraft(params.postDraft, params.mediumId))
    }

    data class Params(val postDraft: PostDraftRealmModel, val mediumId: Int)
}
