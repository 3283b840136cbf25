/*
 * Deletes a stored post draft and cancels the file uploads attached to its media. The draft is
 * read first, because the ids of its uploads are needed. Removing the draft and cancelling those
 * uploads are then merged into one Completable, and the upload starter runs once all of them
 * complete.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.streams.posts.draft.PostDraftRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import io.reactivex.Completable
import javax.inject.Inject

class DeletePostDraftUseCase @Inject constructor(
    private val postDraftRepository: PostDraftRepository,
    private val fileRepository: FileRepository,
    private val fileUploadStarter: FileUploadStarter,
) : CompletableParamsUseCase<DeletePostDraftUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return postDraftRepository.getPostDraftByIds(params.streamId, params.postId)
            .flatMapCompletable { postDraft ->
                val cancelFileUploadsCompletable = postDraft.mediumWrappers
                    .filter { it.hasFileUpload }
                    .map { it.fileUpload?.id }

                // The fold starts from the draft removal and merges in one cancel per non-null
                // upload id. For example, ids [7, null, 9] give removal, cancel 7 and cancel 9
                // running together. A draft with no uploads gives the removal alone, and any
                // failing part fails the whole result.
                cancelFileUploadsCompletable
                    .fold(postDraftRepository.removePostDraft(params.streamId, params.postId)) { acc, id ->
                        if (id != null) acc.mergeWith(fileRepository.cancelFileUpload(id)) else acc
                    }
            }
            .doOnComplete { fileUploadStarter.start() }
    }

    data class Params(val streamId: Int, val postId: Int)
}
