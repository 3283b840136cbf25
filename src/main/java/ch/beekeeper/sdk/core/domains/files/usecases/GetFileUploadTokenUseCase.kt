/*
 * Requests an upload token from the repository for a usage type and an optional MIME type,
 * returning the repository's Result without extra handling.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetFileUploadTokenUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<GetFileUploadTokenUseCase.Params, Result<UploadToken>>(dispatcher) {

    /**
     * The repository already yields a Result, so it is returned as is and nothing is caught here.
     */
    override suspend fun buildUseCase(params: Params): Result<UploadToken> = fileRepository
        .getFileUploadToken(
            params.fileUseType,
            params.mimeType
        )

    /**
     * A null mimeType is passed on as null; its meaning is left to the repository.
     */
    data class Params(val fileUseType: FileUsageType, val mimeType: String?)
}
