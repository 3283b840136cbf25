/*
 * Removes a download through both the repository and FileDownloadUtils, using the same download
 * manager id, and returns the two steps as one Completable.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import io.reactivex.Completable
import javax.inject.Inject

class DeleteDownloadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileDownloadUtils: FileDownloadUtils
) : CompletableParamsUseCase<DeleteDownloadUseCase.Params>() {

    data class Params(val downloadManagerId: Long)

    override fun buildUseCase(params: Params): Completable {
        /**
         * fromAction defers the utility call until subscription, and mergeWith starts it without
         * waiting for the repository deletion; the result completes when both have completed and
         * errors if either fails.
         */
        return fileRepository.deleteFileDownload(params.downloadManagerId)
                .mergeWith(Completable.fromAction { fileDownloadUtils.deleteDownload(params.downloadManagerId) })
    }
}
