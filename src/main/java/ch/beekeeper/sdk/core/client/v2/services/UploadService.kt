package ch.beekeeper.sdk.core.client.v2.services

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * Uploads a file as a multipart request.
 *
 * The request is made directly on the given upload URL, without any path.
 */
internal interface UploadService {

    @Multipart
    @POST
    fun uploadFile(
        @Url serverUrl: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part body: MultipartBody.Part,
    ): Call<ResponseBody>
}
