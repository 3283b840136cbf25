/*
 * Queues downloads with the Android DownloadManager, then maps a download id back to a local file
 * URI and removes downloads by id. enqueueForDownload asks FileUtils for a destination folder and
 * a non-colliding name in it, builds the request, and adds authorization headers only for
 * current-tenant URLs with a usable token. The id it returns is the key that
 * getUriForDownloadedFile and deleteDownload take later. Credentials and the DownloadManager are
 * fetched through getters on every access, so each call sees the session as it is at that moment.
 */
package ch.beekeeper.sdk.core.utils.file

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.net.toUri
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import java.io.File
import java.net.URI
import javax.inject.Inject

@CoreScope
internal class FileDownloadUtilsImpl @Inject constructor(
    private val context: Context,
    private val userSession: UserSession,
    private val fileUtils: FileUtils,
) : FileDownloadUtils {

    /**
     * Read from the session on each access instead of being stored, so headers use the credentials
     * current at enqueue time.
     */
    private val userCredentials: UserCredentials
        get() = userSession.userCredentials

    private val apiCredentials: ApiCredentials
        get() = userSession.apiCredentials

    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun enqueueForDownload(
        url: Uri,
        fileName: String,
        mimeType: String?,
        saveToPublicDownloadFolder: Boolean
    ): Long {
        val downloadsFolder = fileUtils.getDownloadsFolder(saveToPublicDownloadFolder)
        // The notification title keeps the caller's fileName, while the stored file gets the
        // sanitized, de-duplicated name; for example "report.pdf" becomes "report (2).pdf" when
        // "report.pdf" already exists in the folder.
        val safeFileName = fileUtils.getSafeFileName(downloadsFolder, fileName)
        val request = DownloadManager.Request(url)
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .apply {
                // Both branches target the same kind of folder that getDownloadsFolder returned
                // above, so the uniqueness check ran against the directory the file will actually
                // land in.
                if (saveToPublicDownloadFolder) {
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeFileName)
                } else {
                    setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, safeFileName)
                }
                allowScanningByMediaScanner()
                // The notification stays visible, but the entry is hidden from the system
                // Downloads app.
                setVisibleInDownloadsUi(false)
                // A MIME type is only set on the request when the caller knows one.
                if (mimeType != null) {
                    setMimeType(mimeType)
                }
            }

        // Headers must be attached before enqueue, because the request is handed to the system at
        // that point.
        addRequestHeaders(url, request)

        return downloadManager.enqueue(request)
    }

    override fun getUriForDownloadedFile(
        downloadManagerId: Long,
        useFileScheme: Boolean
    ): Uri? {
        val query = DownloadManager.Query().setFilterById(downloadManagerId)
        // A null cursor means nothing can be looked up, so the caller gets null.
        val cursor = downloadManager.query(query) ?: return null

        return cursor.use {
            try {
                it.moveToFirst()
                // An unknown or already removed id leaves the cursor empty and yields null.
                if (it.isAfterLast) return@use null

                val columnIndex = it.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_LOCAL_URI
                )
                val uri = it.getString(columnIndex) ?: return@use null
                // With useFileScheme the stored file URI string is returned as is; otherwise it is
                // turned into a File and passed through FileUtils.fromFile.
                if (useFileScheme) {
                    uri.toUri()
                } else {
                    fileUtils.fromFile(File(URI.create(uri)))
                }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Unless all three checks pass, the request is sent with no extra headers at all, not even the
     * user agent.
     */
    private fun addRequestHeaders(uri: Uri, request: DownloadManager.Request) {
        if (BeekeeperUrls.isCurrentTenantUri(uri, userCredentials) &&
            apiCredentials.hasToken &&
            apiCredentials.hasTokenPublicId
        ) {
            HttpHeaderBuilder()
                .userAgent()
                .jwtAuthorization(uri, apiCredentials)
                .build()
                .forEach { (key, value) -> request.addRequestHeader(key, value) }
        }
    }

    /**
     * Any failure from remove is logged and swallowed, so callers cannot tell whether the download
     * was removed.
     */
    override fun deleteDownload(downloadManagerId: Long) {
        try {
            downloadManager.remove(downloadManagerId)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }
}
