/*
 * Stores and reads file upload and file download records in a Realm database, exposing each
 * operation as an RxJava Completable, Single or Observable built on the BaseDAO query and
 * transaction helpers. Writes run inside commitTransaction, which hands the lambda a Realm, and
 * each update or delete first finds the record by id through FileQueries and does nothing when it
 * is missing. Uploads receive an increasing sequence number when first stored. Partial updates
 * overwrite only the fields whose arguments are non-null.
 */
package ch.beekeeper.sdk.core.domains.files

import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.OriginalFileMetadataRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort

internal class FileDAOImpl(
    realmFactory: RealmFactory,
    accountRealmTransactionHandler: AccountRealmTransactionHandler,
    schedulerProvider: SchedulerProvider
) : BaseDAO(realmFactory, accountRealmTransactionHandler, schedulerProvider), FileDAO {

    override fun storeFileUpload(fileUpload: FileUploadRealmModel): Completable {
        return commitTransaction { realm ->

            fileUpload.sequence = createFileUploadSequenceNumber(realm)

            realm.copyToRealm(fileUpload)
        }
    }

    /**
     * Reads the highest stored sequence and adds one, so stored sequences 0 to 4 give 5, and an
     * empty table gives 0. It uses the transaction's Realm so the read and the following insert
     * happen in the same write.
     */
    private fun createFileUploadSequenceNumber(realm: Realm): Int {
        return realm
            .where(FileUploadRealmModel::class.java)
            .sort(FileUploadRealmModel::sequence.name, Sort.DESCENDING)
            .findFirst()
            ?.let { it.sequence + 1 }
            ?: 0
    }

    override fun storeFileDownload(fileDownload: FileDownloadRealmModel): Completable {
        // Unlike uploads, downloads get no sequence number and are written through
        // CreateOrUpdateTransaction.
        return commitTransaction(CreateOrUpdateTransaction(fileDownload))
    }

    override fun getObservableFileUpload(id: String): Observable<FileUploadRealmModel> {
        // Emits the first match of each live-updating result, so it relies on the query returning
        // at least one upload.
        return queryListWithLiveUpdating { FileQueries.getFileUpload(it, id) }.map { it.first() }
    }

    override fun getObservableFileUploads(
        ids: List<String>?,
        allowedStatuses: List<String>?
    ): Observable<List<FileUploadRealmModel>> {
        return queryListWithLiveUpdating { FileQueries.getFileUploads(it, ids, allowedStatuses) }
    }

    override fun getFileUploads(allowedStatuses: List<String>?): Single<List<FileUploadRealmModel>> {
        // One-shot counterpart of getObservableFileUploads that passes null for ids and keeps only
        // the status filter.
        return queryList { FileQueries.getFileUploads(it, null, allowedStatuses) }
    }

    override fun getFileUpload(id: String): Single<FileUploadRealmModel> {
        return queryItem { FileQueries.getFileUpload(it, id) }
    }

    override fun cancelFileUpload(id: String): Completable {
        return commitTransaction { realm ->
            val fileUpload = FileQueries.getFileUpload(realm, id).findFirst()
            fileUpload?.let {
                it.status = FileUpload.Status.CANCELLED.value
            }
        }
    }

    override fun updateFileUpload(
        id: String,
        status: String?,
        progressPercentage: Int?,
        processedFilePath: String?,
        mimeType: String?,
        key: String?,
        medium: MediumRealmModel?,
        fileAttachment: FileAttachmentRealmModel?
    ): Completable {
        return commitTransaction { realm ->
            val realmModel = FileQueries.getFileUpload(realm, id).findFirst() ?: return@commitTransaction
            status?.let { realmModel.status = it }
            progressPercentage?.let { realmModel.progressPercentage = it }
            processedFilePath?.let { realmModel.processedFilePath = it }
            // The metadata object is embedded, so when it is absent it is created attached to this
            // upload under the originalFileMetadata field, because embedded objects cannot exist
            // without a parent.
            mimeType?.let {
                (realmModel.originalFileMetadata ?: realm.createEmbeddedObject(
                    OriginalFileMetadataRealmModel::class.java,
                    realmModel,
                    FileUploadRealmModel::originalFileMetadata.name
                )).mimeType = it
            }
            key?.let { realmModel.key = it }
            // The field is pointed at the managed object returned by copyToRealmOrUpdate, not at
            // the unmanaged argument; the same holds for fileAttachment below.
            medium?.let { realmModel.medium = realm.copyToRealmOrUpdate(it) }
            fileAttachment?.let { realmModel.fileAttachment = realm.copyToRealmOrUpdate(it) }
        }
    }

    override fun updateFileUploadMediaSize(id: String, mediaWidth: Int, mediaHeight: Int): Completable {
        return commitTransaction { realm ->
            val fileUpload = FileQueries.getFileUpload(realm, id).findFirst()

            fileUpload?.let {
                // Creates the embedded metadata on demand in the same way as updateFileUpload, so
                // width and height can be set even if no mime type was stored yet.
                val metadata = it.originalFileMetadata ?: realm.createEmbeddedObject(
                    OriginalFileMetadataRealmModel::class.java,
                    it,
                    FileUploadRealmModel::originalFileMetadata.name
                )
                metadata.width = mediaWidth
                metadata.height = mediaHeight
            }
        }
    }

    override fun markFileUploadAsFailed(id: String, errorType: String): Completable {
        return commitTransaction { realm ->
            val fileUpload = FileQueries.getFileUpload(realm, id).findFirst()
            fileUpload?.let {
                // The status and the error type are written in one transaction, so observers never
                // see one change without the other.
                it.status = FileUpload.Status.FAILED.value
                it.errorType = errorType
            }
        }
    }

    override fun cleanFileUploadProcessedFile(id: String): Completable {
        return commitTransaction { realm ->
            val fileUpload = FileQueries.getFileUpload(realm, id).findFirst()
            fileUpload?.let {
                // Clears only the stored path and leaves status and progress unchanged.
                it.processedFilePath = null
            }
        }
    }

    override fun getObservableFileDownload(id: Long): Observable<FileDownloadRealmModel> {
        // Same first-element mapping as getObservableFileUpload, keyed by the download manager id.
        return queryListWithLiveUpdating { FileQueries.getFileDownloadById(it, id) }.map { it.first() }
    }

    override fun getObservableFileDownloads(
        tag: String,
        state: FileDownloadState?
    ): Observable<List<FileDownloadRealmModel>> {
        return queryListWithLiveUpdating { FileQueries.getFileDownloads(it, tag, state) }
    }

    override fun getFileDownload(url: String): Single<FileDownloadRealmModel> {
        return queryItem { FileQueries.getFileDownloadByUrl(it, url) }
    }

    override fun deleteFileDownload(downloadManagerId: Long): Completable {
        return commitTransaction { realm ->
            val realmModel = FileQueries.getFileDownloadById(realm, downloadManagerId).findFirst()
            // The safe call makes deleting an id that is not stored a no-op.
            realmModel?.deleteFromRealm()
        }
    }

    override fun updateFileDownload(
        downloadManagerId: Long,
        state: FileDownloadState?,
        progressPercentage: Int?
    ): Completable {
        return commitTransaction { realm ->
            val realmModel =
                FileQueries.getFileDownloadById(realm, downloadManagerId).findFirst() ?: return@commitTransaction
            state?.let { realmModel.state = it }
            progressPercentage?.let { realmModel.downloadProgressPercentage = it }
        }
    }
}
