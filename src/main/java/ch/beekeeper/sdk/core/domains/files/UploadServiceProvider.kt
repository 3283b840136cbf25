/*
 * Sends a multipart upload to a caller-supplied server URL through an UploadService created from
 * the injected Retrofit instance, and returns the raw response body inside a Result.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.client.v2.services.UploadService
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.await

class UploadServiceProvider @Inject constructor(private val retrofit: Retrofit) {

    private val service = retrofit.create(UploadService::class.java)

    suspend fun uploadFile(
        serverUrl: String,
        params: Map<String, RequestBody>,
        body: MultipartBody.Part,
    ): Result<ResponseBody> =
        suspendRunCatching {
            // Retrofit's await throws on failure or a non-2xx response; suspendRunCatching returns
            // this as a failed Result.
            service.uploadFile(serverUrl, params, body).await()
        }

}
