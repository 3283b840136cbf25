/*
 * Retries a file upload by resetting its stored status to PENDING through the repository and, once
 * that write completes, triggering the upload starter.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter

import io.reactivex.Completable

import javax.inject.Inject

class RetryUploadingFileUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileUploadStarter: FileUploadStarter,
) : CompletableParamsUseCase<RetryUploadingFileUseCase.Params>() {

    /**
     * If the status update errors, doOnComplete is skipped, so the starter is not started and the
     * error reaches the subscriber.
     */
    override fun buildUseCase(params: Params): Completable =
        fileRepository.updateFileUpload(params.fileUploadId, FileUpload.Status.PENDING)
            .doOnComplete { fileUploadStarter.start() }

    data class Params(val fileUploadId: String)
}
