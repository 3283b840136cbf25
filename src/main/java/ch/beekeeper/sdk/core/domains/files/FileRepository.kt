/*
 * Keeps local records of file uploads and downloads through FileDAO, converting between domain
 * models and database models, and passes network work (upload tokens, registering uploaded media
 * or files, multipart uploads) to the two service providers. An upload is first stored with its
 * original metadata, and its id is handed back; later steps update that record by id with status,
 * progress, processed path, size and the server's media or attachment. Registration calls the
 * server first and writes the returned object onto the upload record only when the call succeeded.
 * Readers wrap DAO streams and singles, mapping rows to domain models.
 */
package ch.beekeeper.sdk.core.domains.files

import android.net.Uri

import ch.beekeeper.clients.shared.sdk.components.files.models.FileAttachment
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.sdk.core.client.v2.dto.UploadToken
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDbModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModels
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.domains.files.models.FileUpload

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlin.time.Duration

import kotlinx.coroutines.rx2.await

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class FileRepository @Inject constructor(
    private val fileDAO: FileDAO,
    private val fileServiceProvider: FileServiceProvider,
    private val uploadServiceProvider: UploadServiceProvider
) {

    fun createFileUpload(
        uri: Uri,
        mimeType: String?,
        usageType: FileUsageType,
        fileName: String?,
        maxFileSize: Long? = null,
        maxPixelSize: Int? = null,
        mediaDuration: Duration? = null,
        originUrl: String? = null,
        status: FileUpload.Status? = null
    ): Single<String> {

        // The duration is truncated to whole milliseconds, so 1.9999 s is stored as 1999; a null
        // duration stays null.
        val metadata = FileUpload.OriginalFileMetadata(
            fileName = fileName,
            mimeType = mimeType,
            duration = mediaDuration?.inWholeMilliseconds
        )

        // When the caller passes no status, the upload starts as PENDING.
        val fileUpload = FileUpload(
            originalFileUri = uri,
            maxFileSize = maxFileSize,
            maxPixelSize = maxPixelSize,
            originalFileMetadata = metadata,
            usageType = usageType,
            originUrl = originUrl,
            status = status ?: FileUpload.Status.PENDING
        )

        // The id is emitted only after the store completes; if storing fails, the Single errors
        // and no id is returned.
        return fileDAO.storeFileUpload(fileUpload.toDbModel()).toSingleDefault(fileUpload.id)
    }

    fun createFileDownload(
        uri: Uri,
        downloadManagerId: Long,
        fileName: String,
        mimeType: String?,
        tag: String? = null
    ): Single<FileDownload> {
        // The unnamed arguments depend on FileDownload's parameter order after uri and fileName:
        // downloadManagerId, then mimeType, then tag.
        val fileDownload =
            FileDownload(uri = uri, fileName = fileName, downloadManagerId, mimeType, tag)
        // Emits the same FileDownload object that was stored, once the store has completed.
        return fileDAO.storeFileDownload(fileDownload.toDbModel())
            .toSingleDefault(fileDownload)
    }

    fun getObservableFileUpload(id: String): Observable<FileUpload> =
        fileDAO.getObservableFileUpload(id).map { it.toDomainModel() }

    /**
     * Statuses are sent to the DAO as their value fields; null lists are forwarded as null rather
     * than turned into empty lists.
     */
    fun getObservableFileUploads(
        ids: List<String>? = null,
        allowedStatuses: List<FileUpload.Status>? = null
    ): Observable<List<FileUpload>> =
        fileDAO.getObservableFileUploads(ids, allowedStatuses?.map { it.value })
            .map { it.toDomainModels() }

    fun getFileUploads(allowedStatuses: List<FileUpload.Status>? = null): Single<List<FileUpload>> =
        fileDAO.getFileUploads(allowedStatuses?.map { it.value }).map { it.toDomainModels() }

    fun getFileUpload(id: String): Single<FileUpload> =
        fileDAO.getFileUpload(id).map { it.toDomainModel() }

    fun cancelFileUpload(id: String): Completable =
        fileDAO.cancelFileUpload(id)

    /**
     * Each argument is forwarded as given, nulls included; status becomes its value field, and
     * medium and attachment are converted to database models before reaching the DAO.
     */
    fun updateFileUpload(
        id: String,
        status: FileUpload.Status? = null,
        progressPercentage: Int? = null,
        processedFilePath: String? = null,
        mimeType: String? = null,
        key: String? = null,
        medium: Media? = null,
        fileAttachment: FileAttachment? = null
    ): Completable =
        fileDAO.updateFileUpload(
            id = id,
            status = status?.value,
            progressPercentage = progressPercentage,
            processedFilePath = processedFilePath,
            mimeType = mimeType,
            key = key,
            medium = medium?.toDBModel(),
            fileAttachment = fileAttachment?.toDBModel()
        )

    fun updateFileUploadMediaSize(
        id: String,
        mediaWidth: Int,
        mediaHeight: Int
    ): Completable =
        fileDAO.updateFileUploadMediaSize(id, mediaWidth, mediaHeight)

    fun markFileUploadAsFailed(id: String, errorType: FileUpload.ErrorType): Completable =
        fileDAO.markFileUploadAsFailed(id, errorType.value)

    fun cleanFileUploadProcessedFile(id: String): Completable =
        fileDAO.cleanFileUploadProcessedFile(id)

    fun getObservableFileDownload(id: Long): Observable<FileDownload> =
        fileDAO.getObservableFileDownload(id).map { it.toDomainModel() }

    fun getFileDownload(url: String): Single<FileDownload> =
        fileDAO.getFileDownload(url).map { it.toDomainModel() }

    /**
     * Unlike the other readers, this returns the database models without mapping them to
     * FileDownload.
     */
    fun getObservableFileDownloads(
        tag: String,
        state: FileDownloadState?
    ): Observable<List<FileDownloadRealmModel>> {
        return fileDAO.getObservableFileDownloads(tag, state)
    }

    fun deleteFileDownload(downloadManagerId: Long): Completable =
        fileDAO.deleteFileDownload(downloadManagerId)

    fun updateFileDownload(
        downloadManagerId: Long,
        state: FileDownloadState? = null,
        progressPercentage: Int? = null
    ): Completable =
        fileDAO.updateFileDownload(downloadManagerId, state, progressPercentage)

    /**
     * Touches no local storage; success or failure comes straight from the provider.
     */
    suspend fun getFileUploadToken(
        usageType: FileUsageType,
        mediaType: String?
    ): Result<UploadToken> = fileServiceProvider.getFileUploadToken(usageType, mediaType)

    suspend fun registerUploadedMedium(
        fileUploadId: String,
        fileName: String?,
        key: String?,
        mediaType: String?,
        fileSize: Long,
        usageType: FileUsageType,
        mediaDuration: Long? = null,
        mediaWidth: Int? = null,
        mediaHeight: Int? = null
    ): Result<Media> {
        // fileUploadId is not sent to the server; it is used only to find the local record to
        // update.
        val result = fileServiceProvider.registerUploadedMedium(
            fileName,
            key,
            mediaType,
            fileSize,
            usageType,
            mediaDuration,
            mediaWidth,
            mediaHeight
        )
        // On success the provider's media object is handed to the DAO and awaited before
        // returning, so the record holds the medium by the time the caller sees the result. If
        // that write fails, await throws and the exception escapes instead of being wrapped in the
        // Result.
        if (result.isSuccess) {
            val media = result.getOrThrow()
            fileDAO.updateFileUpload(fileUploadId, medium = media).await()
        }
        // A failed result passes through unchanged; a successful one is mapped to the domain
        // Media.
        return result.map { it.toDomainModel() }
    }

    suspend fun registerUploadedFile(
        fileUploadId: String,
        fileName: String?,
        key: String?,
        mediaType: String?,
        fileSize: Long,
        usageType: FileUsageType
    ): Result<FileAttachment> {
        val result = fileServiceProvider.registerUploadedFile(
            fileName,
            key,
            mediaType,
            fileSize,
            usageType
        )
        // Same order as for media: the attachment is written onto the upload record, and the write
        // is awaited, before the result is mapped and returned.
        if (result.isSuccess) {
            val attachment = result.getOrThrow()
            fileDAO.updateFileUpload(fileUploadId, fileAttachment = attachment).await()
        }
        return result.map { it.toDomainModel() }
    }

    suspend fun uploadFile(
        serverUrl: String,
        fileName: String?,
        request: RequestBody,
        params: Map<String, RequestBody>
    ): Result<ResponseBody> {
        // The body is wrapped as a multipart part under the form field name "file", with fileName
        // as the part's file name.
        val file = MultipartBody.Part.createFormData("file", fileName, request)
        // The provider's Result is returned as is; nothing here records the upload's progress or
        // outcome.
        return uploadServiceProvider.uploadFile(serverUrl, params, file)
    }

}
