/*
 * Removes one file upload from a post draft through the repository. After the removal completes,
 * it starts the upload starter so that the remaining uploads continue.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostDraftRealmModel
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import io.reactivex.Completable
import javax.inject.Inject

class RemoveFileUploadFromPostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val fileUploadStarter: FileUploadStarter,
) : CompletableParamsUseCase<RemoveFileUploadFromPostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        // The starter runs only on successful completion. If the removal fails, the error reaches
        // the subscriber and no upload is started.
        return postDraftRepository.removeFileUploadFromPostDraft(params.postDraft, params.fileUploadId).doOnComplete {
            fileUploadStarter.start()
        }
    }

    data class Params(val postDraft: PostDraftRealmModel, val fileUploadId: String)
}
