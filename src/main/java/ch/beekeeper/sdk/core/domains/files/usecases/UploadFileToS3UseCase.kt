/*
 * Uploads a file stream as a multipart form to the URL carried in an upload token, returning the
 * repository's result unchanged. buildUseCase turns the token's form fields into text form parts,
 * picks a file name and hands both, together with the request body, to FileRepository.uploadFile.
 */
package ch.beekeeper.sdk.core.domains.files.usecases

import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.dto.UploadStreamRequestBody
import ch.beekeeper.sdk.core.usecases.SuspendParamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import javax.inject.Inject

public class UploadFileToS3UseCase @Inject constructor(
    dispatcher: CoroutineDispatcher,
    private val fileRepository: FileRepository
) : SuspendParamsUseCase<UploadFileToS3UseCase.Params, Result<ResponseBody>>(dispatcher) {

    public data class Params(
        val uploadToken: UploadToken,
        val requestBody: UploadStreamRequestBody,
        val fileName: String? = null,
    )

    override suspend fun buildUseCase(params: Params): Result<ResponseBody> {
        /**
         * Fields whose name or value is null are dropped. If two fields share a name, associate
         * keeps the later value.
         */
        val formDataPart = params.uploadToken.formData.mapNotNull {
            val name = it.name
            val value = it.value
            if (name != null && value != null) name to value else null
        }.associate { (name, value) ->
            name to value.toRequestBody(MultipartBody.FORM)
        }
        /**
         * The part is named "file" whenever the caller passes no file name.
         */
        val filename = params.fileName ?: DEFAULT_FILE_NAME

        return fileRepository.uploadFile(
            serverUrl = params.uploadToken.uploadUrl,
            request = params.requestBody,
            fileName = filename,
            params = formDataPart
        )
    }

    companion object {
        private const val DEFAULT_FILE_NAME = "file"
    }

}
