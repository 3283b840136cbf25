/*
 * Releases the draft comment's uploaded image. It reads the stored file id from CommentRepository,
 * passes it to MarkFileForDeletionForFreemiumAccount, then clears the id, and returns the outcome
 * as a Result. The work runs on the dispatcher handed to SuspendUseCase.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.usecases

import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.usecases.SuspendUseCase
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Marks the image file uploaded for the comment draft for deletion, if there is one,
 * and then clears the stored draft image file id.
 */

class ClearCommentDraftFileUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Result<Unit>>(
    dispatcher
) {

    override suspend fun buildUseCase(): Result<Unit> {
        // With no stored id there is nothing to release, so the call succeeds without invoking the
        // deletion use case.
        val draftCommentImageFileId = commentRepository.draftCommentImageFileId ?: return Result.success(Unit)
        return suspendRunCatching {
            markFileForDeletionForFreemiumAccount(
                MarkFileForDeletionForFreemiumAccount.Params(
                    fileUploadId = draftCommentImageFileId
                )
            )
            // This runs only after marking returns. If marking throws, the id stays stored and the
            // failure becomes the returned Result.
            commentRepository.setDraftCommentImageFileId(null)
        }
    }
}
