/*
 * Keeps a local Realm record for each file handed to Android's DownloadManager, and opens, shares
 * and prunes those downloads. Starting a download enqueues it through the core download helper,
 * stores a FileDownloadRealmModel keyed by the returned download manager id, then starts the
 * download worker; removal deletes the download and its record by that same id. Opening resolves a
 * usable MIME type through a chain of fallbacks before asking the UI helper for an intent. The
 * companion's cleanup deletes successful downloads, and files in the app's external Downloads
 * folder, older than two days. destroy closes the Realm each instance holds.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Environment
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Deprecated("Use FileDownloadUseCase instead")
class FileDownloadUtils(private val context: Context) : Destroyable {

    @Inject
    lateinit var accountRealmTransactionHandler: AccountRealmTransactionHandler

    @Inject
    lateinit var fileDownloadUIUtils: FileDownloadUIUtils

    /**
     * Core helper with the same simple name; it enqueues, deletes and resolves downloads, while
     * this class adds Realm bookkeeping and UI.
     */
    @Inject
    lateinit var fileDownloadUtils: ch.beekeeper.sdk.core.utils.file.FileDownloadUtils

    @Inject
    lateinit var fileDownloadWorkerStarter: FileDownloadWorker.Starter

    @Inject
    lateinit var realmFactory: RealmFactory

    private val downloadManager: DownloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Reading any lateinit field before this runs throws UninitializedPropertyAccessException.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    // Created after injection, since it needs the injected realm factory
    private val realm: Realm = realmFactory.createInstance()

    override fun close() = super.close()

    /**
     * Closes the Realm opened at construction, so results returned by getFile cannot be read
     * afterwards.
     */
    override fun destroy() {
        realm.close()
    }

    /**
     * The query runs on this instance's Realm, so it must be used on the thread that created this
     * object and before destroy.
     */
    fun getFile(url: String): SingleItemData<FileDownloadRealmModel?> {
        return RealmResultsSingleItemData(
            realm.where(FileDownloadRealmModel::class.java)
                .equalTo("url", url)
                .findAll()
        )
    }

    /**
     * The download manager entry is deleted as soon as this is called, but the Realm record is
     * removed only when the returned Completable is subscribed.
     */
    fun removeDownload(fileDownload: FileDownload): Completable {
        val downloadManagerId = fileDownload.downloadManagerId

        fileDownloadUtils.deleteDownload(fileDownload.downloadManagerId)

        return accountRealmTransactionHandler.commit(
            DeleteIfExistsTransaction(FileDownloadRealmModel::class.java, "downloadManagerId", downloadManagerId)
        )
    }

    /**
     * fileName defaults to "file", and mimeType may stay null because getMimeType falls back to
     * other sources.
     */
    fun startDownload(url: String, fileName: String = "file", mimeType: String? = null): Completable {
        return startDownload(Uri.parse(url), fileName, mimeType)
    }

    /**
     * enqueueForDownload runs lazily on subscription and its id becomes the record's key. The
     * worker starts only after the record is committed, so a failed enqueue or commit never starts
     * it.
     */
    fun startDownload(url: Uri, fileName: String = "file", mimeType: String? = null): Completable {
        return Single.fromCallable { fileDownloadUtils.enqueueForDownload(url, fileName, mimeType) }
            .flatMapCompletable { downloadManagerId ->
                accountRealmTransactionHandler.commit(
                    CreateOrUpdateTransaction(FileDownloadRealmModel(url, fileName, downloadManagerId, mimeType))
                )
            }
            .doOnComplete { fileDownloadWorkerStarter.start() }
    }

    @Throws(FileNotFoundException::class, ActivityNotFoundException::class)
    fun openFile(fileDownload: FileDownload, send: Boolean = false) {
        // Unfinished downloads are ignored silently rather than throwing.
        if (!fileDownload.isFinished)
            return

        // send picks a share intent, otherwise a view intent; both are built from the download
        // manager id and the resolved type.
        val mimeType = getMimeType(fileDownload)
        val intent = if (send) {
            fileDownloadUIUtils.getIntentForSharingFile(fileDownload.downloadManagerId, mimeType)
        } else {
            fileDownloadUIUtils.getIntentForOpeningFile(fileDownload.downloadManagerId, mimeType)
        }
        if (intent != null) {
            context.startActivity(intent)
        } else // no intent usually means the file no longer exists
        {
            // Removal is fire-and-forget with errors swallowed, so the caller only sees the
            // FileNotFoundException thrown next.
            removeDownload(fileDownload).subscribe({}, {})
            throw FileNotFoundException()
        }
    }

    fun getUriForDownloadedFile(downloadId: Long, useFileScheme: Boolean = false): Uri? {
        return fileDownloadUtils.getUriForDownloadedFile(downloadId, useFileScheme)
    }

    /**
     * Tries five sources in order and returns the first non-generic type: the stored type, the
     * download manager's type, the type for the stored uri, the type for the download manager's
     * uri, then a guess from the file name. Example: a stored "application/octet-stream" is
     * rejected, and if the download manager then reports "application/pdf", that is returned.
     */
    fun getMimeType(fileDownload: FileDownload): String? {
        fileDownload.mimeType.takeIf(::isAcceptableMimeType)?.let { return it }

        downloadManager.getMimeTypeForDownloadedFile(fileDownload.downloadManagerId)
            ?.takeIf(::isAcceptableMimeType)
            ?.let { return it }

        FileUtils.getMimeType(fileDownload.uri, context.contentResolver)
            ?.takeIf(::isAcceptableMimeType)
            ?.let { return it }

        downloadManager.getUriForDownloadedFile(fileDownload.downloadManagerId)
            ?.let { uri -> FileUtils.getMimeType(uri, context.contentResolver) }
            ?.takeIf(::isAcceptableMimeType)
            ?.let { return it }

        fileDownload.fileName?.let(Uri::parse)?.let(FileUtils::getMimeTypeFromUrl)?.takeIf(::isAcceptableMimeType)?.let { return it }

        return null
    }

    companion object {

        /**
         * Placeholder types that say nothing about the content; getMimeType skips them to reach a
         * more specific source.
         */
        private val GENERIC_TYPES = setOf(
            "application/octet-stream",
            "binary/octet-stream",
            "vnd.android.cursor.item/download"
        )

        /**
         * Age limit for cleanup: two days, which is 172,800,000 ms.
         */
        private val MAX_FILE_AGE = 2.toDuration(DurationUnit.DAYS)

        private fun isAcceptableMimeType(mimeType: String?): Boolean =
            mimeType != null && !GENERIC_TYPES.contains(mimeType)

        /**
         * Only the application context is captured. The work is deferred until subscription and
         * runs on the io scheduler, with the download manager pass before the file system pass.
         */
        fun deleteOldDownloads(context: Context, realmFactory: RealmFactory): Completable {
            val appContext = context.applicationContext

            return Completable
                .fromAction {
                    // Example: at now = 1,000,000,000,000 ms the threshold is 999,827,200,000, and
                    // anything last modified before it is deleted.
                    val thresholdTime = System.currentTimeMillis() - MAX_FILE_AGE.inWholeMilliseconds

                    // use closes this short-lived Realm even if the transaction throws.
                    realmFactory.createInstance().use { realm ->
                        val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        deleteFromDownloadManager(downloadManager, thresholdTime, realm)
                    }
                    deleteFromFileSystem(appContext, thresholdTime)
                }
                .subscribeOn(Schedulers.io())
        }

        private fun deleteFromDownloadManager(downloadManager: DownloadManager, thresholdTime: Long, realm: Realm) {
            realm.executeSafeTransaction {
                val query = DownloadManager.Query()
                query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                // A null cursor ends the transaction with no changes.
                val cursor = downloadManager.query(query) ?: return@executeSafeTransaction

                // Only successful downloads are visited. On an empty cursor, moveToFirst leaves
                // isAfterLast true, so the loop body is skipped.
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val lastModified = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
                    if (lastModified < thresholdTime) {
                        val downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                        it.where(FileDownloadRealmModel::class.java)
                            .equalTo("downloadManagerId", downloadId)
                            .findAll()
                            .deleteAllFromRealm()
                        // The Realm delete and the download manager removal use the same id.
                        downloadManager.remove(downloadId)
                    }

                    cursor.moveToNext()
                }
                cursor.close()
            }
        }

        /**
         * Scans only the top level of the app's external Downloads folder; old subfolders are
         * passed to delete, which removes a directory only if it is empty.
         */
        private fun deleteFromFileSystem(context: Context, thresholdTime: Long) {
            try {
                val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return

                if (!downloadDir.isDirectory)
                    return

                // Candidates are collected first and deleted in a second pass.
                val filesToDelete = ArrayList<File>()
                val files = downloadDir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.lastModified() < thresholdTime) {
                            filesToDelete.add(file)
                        }
                    }
                }

                for (file in filesToDelete) {
                    file.delete()
                }
            } catch (e: Throwable) {
                // Any failure is logged and swallowed, so deleteOldDownloads still completes.
                Logging.exception(javaClass.name, e)
            }
        }
    }
}
