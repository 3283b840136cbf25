/*
 * Looks up a single file upload by id, exposing the repository's Rx Single directly instead of a
 * suspend call.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetFileUploadUseCase @Inject constructor(
    private val fileRepository: FileRepository
) : ParamsUseCase<GetFileUploadUseCase.Params, Single<FileUpload>>() {

    /**
     * Values and errors arrive through the returned Single; this class adds no threading or error
     * handling.
     */
    override fun buildUseCase(params: Params): Single<FileUpload> =
        fileRepository.getFileUpload(params.fileUploadId)

    data class Params(val fileUploadId: String)
}
