/*
 * Declares a reactive storage contract for file upload and download records. Uploads are addressed
 * by a String id, while downloads are addressed by a Long id or, on lookup, by URL. Writes return
 * Completable, single reads return Single, and the watch methods return Observable streams.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FileDAO {

    fun storeFileUpload(fileUpload: FileUploadRealmModel): Completable

    /**
     * Every parameter after id defaults to null, so callers pass by name only the fields they mean
     * to set.
     */
    fun updateFileUpload(
        id: String,
        status: String? = null,
        progressPercentage: Int? = null,
        processedFilePath: String? = null,
        mimeType: String? = null,
        key: String? = null,
        medium: MediumRealmModel? = null,
        fileAttachment: FileAttachmentRealmModel? = null,
    ): Completable

    fun updateFileUploadMediaSize(id: String, mediaWidth: Int, mediaHeight: Int): Completable

    fun cleanFileUploadProcessedFile(id: String): Completable

    /**
     * The status filter defaults to null, so a bare call passes no status list.
     */
    fun getFileUploads(allowedStatuses: List<String>? = null): Single<List<FileUploadRealmModel>>

    fun getFileUpload(id: String): Single<FileUploadRealmModel>

    fun getObservableFileUpload(id: String): Observable<FileUploadRealmModel>

    /**
     * Both filters default to null, so either can be omitted independently.
     */
    fun getObservableFileUploads(ids: List<String>? = null, allowedStatuses: List<String>? = null): Observable<List<FileUploadRealmModel>>

    fun cancelFileUpload(id: String): Completable

    fun markFileUploadAsFailed(id: String, errorType: String): Completable

    fun storeFileDownload(fileDownload: FileDownloadRealmModel): Completable

    fun deleteFileDownload(downloadManagerId: Long): Completable

    /**
     * Both state and progress are nullable but have no default, so every caller must pass both
     * explicitly, possibly as null.
     */
    fun updateFileDownload(downloadManagerId: Long, state: FileDownloadState?, progressPercentage: Int?): Completable

    fun getFileDownload(url: String): Single<FileDownloadRealmModel>

    fun getObservableFileDownload(id: Long): Observable<FileDownloadRealmModel>

    fun getObservableFileDownloads(tag: String, state: FileDownloadState?): Observable<List<FileDownloadRealmModel>>
}
