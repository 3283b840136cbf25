/*
 * Enqueues a download, follows its status until it ends, and reports through the constructor
 * callbacks: onStart on subscribe, onProgressUpdate for each status, onEnd when the chain stops,
 * and showSnackbar with an error string on failure. Only one download is followed at a time.
 * pendingDownload holds its subscription and fileDownload its latest status, which
 * cancelPendingDownload uses to abort and delete an unfinished download. Every subscription is
 * owned by one Destroyer that destroy() tears down, and local files are copied with the same
 * file-name rules.
 */
package ch.beekeeper.sdk.ui.domains.files.utils

import android.net.Uri
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.subscribeForever
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Helper class for downloading files and displaying progress to the user.
 * It is the responsibility of the client to communicate the progress to the user.
 */
class FileDownloader @AssistedInject constructor(
    @Assisted("onProgressUpdate") private val onProgressUpdate: (Int) -> Unit,
    @Assisted("onStart") private val onStart: () -> Unit,
    @Assisted("onEnd") private val onEnd: () -> Unit,
    @Assisted("showSnackbar") private val showSnackbar: (Int) -> Unit,
    private val deleteDownloadUseCase: DeleteDownloadUseCase,
    private val fileUtils: FileUtils,
    private val fileDownloadUseCase: FileDownloadUseCase,
    private val observeFileDownloadUseCase: ObserveFileDownloadUseCase,
) : Destroyable {

    /**
     * Owns every subscription started here and is torn down as a whole in destroy().
     */
    private val destroyer = Destroyer()
    /**
     * Latest status of the current download, kept so cancelPendingDownload knows its id and
     * whether it finished.
     */
    private var fileDownload: FileDownload? = null
    private var pendingDownload: Destroyable? = null

    fun downloadFile(
        url: String,
        fileName: String? = null,
        mediaType: String?,
        fallbackFileFormat: String,
        saveToPublicDownloadsFolder: Boolean,
        onComplete: (FileDownload) -> Unit
    ) {
        logDebug("Downloading file from URL: $url")
        // Starting a new download aborts any earlier one first.
        cancelPendingDownload()
        // The file is enqueued first, then its download manager id is used to observe status
        // updates until the download terminates.
        pendingDownload = fileDownloadUseCase.invoke(
            params = FileDownloadUseCase.Params(
                uri = url.toUri(),
                fileName = buildFileName(
                    fileUtils.getDownloadsFolder(saveToPublicDownloadsFolder),
                    fileName,
                    mediaType,
                    fallbackFileFormat
                ),
                saveToPublicDownloadFolder = saveToPublicDownloadsFolder,
            )
        )
            .flatMapObservable { download ->
                observeFileDownloadUseCase.invoke(
                    ObserveFileDownloadUseCase.Params(download.downloadManagerId)
                )
            }
            .doOnNext {
                // Each status, intermediate ones included, updates the stored download and the
                // progress callback before the filtering below.
                fileDownload = it
                onProgressUpdate(it.downloadProgressPercentage)
            }
            .skipWhile { !it.isTerminated }
            .takeUntil { it.isTerminated }
            .map {
                // Only the terminal status gets here: skipWhile drops statuses until one is
                // terminated and takeUntil completes right after it. A terminated download that
                // did not finish becomes an IOException, so the error callback shows the snackbar.
                if (it.isFinished) {
                    it
                } else {
                    throw IOException("Failed to download file")
                }
            }
            .doOnSubscribe {
                onStart()
            }
            .doFinally {
                // onEnd runs once whether the chain completes, fails or is disposed; on disposal
                // the unfinished download is also deleted, with that delete subscribed outside the
                // destroyer.
                onEnd()
            }
            .doOnDispose { cancelPendingDownload(attachToDestroyer = false) }
            .subscribe(
                {
                    logDebug("File download completed: $url")
                    onComplete(it)
                },
                {
                    showSnackbar(R.string.error_file_download_failed)
                    logException(it)
                }
            )
            .ownedBy(destroyer)
    }

    fun saveLocalFileToDownloadsFolder(
        url: String,
        fileName: String? = null,
        mediaType: String?,
        fallbackFileFormat: String,
        publicFolder: Boolean,
        onComplete: (Uri) -> Unit
    ) {
        logDebug("Copying local file to downloads folder: $url")
        val uri = url.toUri()
        val safeFileName = buildFileName(
            fileUtils.getDownloadsFolder(publicFolder),
            fileName,
            mediaType,
            fallbackFileFormat
        )
        // No scheduler is applied, so the copy runs on the thread that calls this method.
        Single.fromCallable {
            fileUtils.copyLocalFileToDownloads(uri, safeFileName, publicFolder)
        }
            .subscribe(
                {
                    logDebug("Local file copied to: $it")
                    onComplete(it)
                },
                {
                    showSnackbar(R.string.error_file_download_failed)
                    logException(it)
                }
            )
            .ownedBy(destroyer)
    }

    /**
     * Disposes the running chain, then deletes the last seen download unless it already finished;
     * attachToDestroyer false subscribes the delete without the destroyer, as the chain's dispose
     * handler does.
     */
    fun cancelPendingDownload(attachToDestroyer: Boolean = true) {
        pendingDownload?.destroy()
        fileDownload?.let { download ->
            if (download.isFinished) {
                return
            }
            val completable = deleteDownloadUseCase.invoke(
                DeleteDownloadUseCase.Params(download.downloadManagerId)
            )
            if (attachToDestroyer) {
                completable
                    .subscribe()
                    .ownedBy(destroyer)
            } else {
                completable.subscribeForever({}, {})
            }
        }
    }

    /**
     * Build a safe file name for the target file.
     * If a file name is explicitly provided, it will be used (and the extension will be ignored).
     * Otherwise, a random file name will be generated.
     *
     * If a media type is provided, it will be used to determine the file extension.
     * Otherwise, the provided file format will be used.
     *
     * @param directory The directory where the file will be saved
     * @param fileName The file name
     * @param mediaType An optional media type (MIME type)
     * @param fallbackFileFormat The file format to use if a media type is not provided
     */
    private fun buildFileName(
        directory: File?,
        fileName: String?,
        mediaType: String?,
        fallbackFileFormat: String,
    ): String {
        // The media type's extension wins when fileUtils knows one, otherwise the fallback is
        // used; with mediaType null and fallback "jpg" the name is a random UUID followed by
        // ".jpg".
        var fileFormat = fallbackFileFormat
        if (mediaType != null) {
            fileUtils.getFileExtensionFromMimeType(mediaType)?.let {
                fileFormat = it
            }
        }
        // A given fileName is used as is, so its own extension, or lack of one, is kept and
        // fileFormat is ignored.
        val nameWithExtension = fileName ?: "${UUID.randomUUID()}.$fileFormat"
        // The returned name comes from getSafeFileName for the target directory, not from
        // nameWithExtension directly.
        return fileUtils.getSafeFileName(directory, nameWithExtension)
    }

    override fun destroy() {
        destroyer.destroy()
    }
}
