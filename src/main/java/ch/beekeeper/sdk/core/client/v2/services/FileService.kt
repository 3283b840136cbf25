/*
 * Retrofit endpoints for uploads: an upload token is fetched for a file type, and the uploaded
 * file is then registered under the same type path. Both register calls post the same body to the
 * same URL and differ only in how the response is parsed.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FileService {

    /**
     * A null mediaType makes Retrofit leave the media_type query parameter out.
     */
    @GET("files/{type}/upload")
    fun getFileUploadToken(
        @Path(PATH_TYPE) type: String,
        @Query("media_type") mediaType: String?,
    ): Call<UploadToken>

    @POST("files/{type}")
    fun registerUploadedMedium(
        @Body uploadedFile: RegisterFileUpload,
        @Path(PATH_TYPE) type: String,
    ): Call<MediumRealmModel>

    @POST("files/{type}")
    fun registerUploadedFile(
        @Body uploadedFile: RegisterFileUpload,
        @Path(PATH_TYPE) type: String,
    ): Call<FileAttachmentRealmModel>

    companion object {
        private const val PATH_TYPE = "type"
    }
}
