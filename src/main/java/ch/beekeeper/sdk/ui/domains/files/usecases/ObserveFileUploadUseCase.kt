/*
 * Exposes FileRepository's stream of FileUpload updates for one upload, keyed by the String id
 * that is also used in FileUploadUseCase.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Observable
import javax.inject.Inject

class ObserveFileUploadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
) : ParamsUseCase<ObserveFileUploadUseCase.Params, Observable<FileUpload>>() {

    /**
     * Unlike FileUploadUseCase, nothing here waits for a finished state; every emission passes
     * through.
     */
    override fun buildUseCase(params: Params): Observable<FileUpload> =
        fileRepository.getObservableFileUpload(params.fileUploadId)

    data class Params(
        val fileUploadId: String,
    )
}
