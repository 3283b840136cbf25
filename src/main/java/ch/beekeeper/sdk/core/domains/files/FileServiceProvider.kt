/*
 * Wraps FileService calls used for uploads: it requests an upload token for a usage type, and it
 * registers an uploaded file on the server either as a medium, with optional duration, width and
 * height, or as a plain file attachment. All three methods pass the service call to callWithResult
 * from BaseServiceProvider, so callers get a Result and never a raw call. Usage types are sent as
 * their toString text.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.RegisterFileUpload
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.client.v2.services.FileService
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import javax.inject.Inject

@CoreScope
class FileServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient,
) : BaseServiceProvider<FileService>(apiManager, client, FileService::class.java) {

    companion object {
        /**
         * Used by both register methods when the caller passes a null fileName, so the request
         * always carries a name.
         */
        private const val DEFAULT_FILE_NAME = "file"
    }

    /**
     * mediaType is passed on unchanged and may be null.
     */
    suspend fun getFileUploadToken(usageType: FileUsageType, mediaType: String?): Result<UploadToken> {
        val call = service.getFileUploadToken(usageType.toString(), mediaType)
        return callWithResult(call)
    }

    /**
     * The optional duration, width and height default to null and are forwarded as given; the
     * response is returned as a MediumRealmModel.
     */
    suspend fun registerUploadedMedium(
        fileName: String?,
        key: String?,
        mediaType: String?,
        fileSize: Long,
        usageType: FileUsageType,
        mediaDuration: Long? = null,
        mediaWidth: Int? = null,
        mediaHeight: Int? = null
    ): Result<MediumRealmModel> =
        callWithResult(
            service.registerUploadedMedium(
                uploadedFile = RegisterFileUpload(
                    name = fileName ?: DEFAULT_FILE_NAME,
                    key = key,
                    mimeType = mediaType,
                    size = fileSize,
                    duration = mediaDuration,
                    width = mediaWidth,
                    height = mediaHeight,
                ),
                type = usageType.toString()
            )
        )

    /**
     * Builds the same RegisterFileUpload as registerUploadedMedium but leaves duration, width and
     * height unset, and the response is returned as a FileAttachmentRealmModel.
     */
    suspend fun registerUploadedFile(
        fileName: String?,
        key: String?,
        mediaType: String?,
        fileSize: Long,
        usageType: FileUsageType,
    ): Result<FileAttachmentRealmModel> =
        callWithResult(
            service.registerUploadedFile(
                uploadedFile = RegisterFileUpload(
                    name = fileName ?: DEFAULT_FILE_NAME,
                    key = key,
                    mimeType = mediaType,
                    size = fileSize,
                ),
                type = usageType.toString()
            )
        )

}
