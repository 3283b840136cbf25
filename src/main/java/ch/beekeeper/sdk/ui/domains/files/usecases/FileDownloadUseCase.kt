/*
 * Starts or reuses a file download for a URI and returns its state as a Single. A record is looked
 * up by the URI's string form; if one exists and the public download folder isn't requested, that
 * record is followed, otherwise a new download is enqueued, stored under the returned id and
 * followed. Following means watching the repository's record, starting the download worker on each
 * emission that reports downloading, and returning either the first emission or the first
 * terminated one.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.domains.files.workers.FileDownloadWorker
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.core.utils.file.FileUtils

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

class FileDownloadUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileUtils: FileUtils,
    private val fileDownloadUtils: FileDownloadUtils,
    private val fileDownloadWorkerStarter: FileDownloadWorker.Starter,
) : SingleParamsUseCase<FileDownloadUseCase.Params, FileDownload>() {

    companion object {

        /**
         * Used as the file name whenever Params gives none.
         */
        private const val FALLBACK_FILENAME = "file"
    }

    override fun buildUseCase(params: Params): Single<FileDownload> {
        // The lookup key is the URI string, so Params with equal URIs share one record.
        return fileRepository.getFileDownload(params.uri.toString())
            .toOptional()
            .flatMap { fileDownload ->
                when {
                    // If a download already exists and isn't meant for the public folder, follow its status
                    fileDownload.value != null && !params.saveToPublicDownloadFolder -> {
                        getFirst(
                            getObservableFileDownload(
                                downloadManagerId = fileDownload.value.downloadManagerId,
                            ),
                            waitForCompletion = params.waitForCompletion,
                        )
                    }

                    // Otherwise, create a new file download
                    else -> createFileDownload(params = params)
                }
            }
    }

    private fun createFileDownload(params: Params): Single<FileDownload> {
        val fileName = params.fileName ?: FALLBACK_FILENAME
        // An explicit MIME type wins; otherwise it is derived from the URI.
        val mimeType = params.mimeType ?: fileUtils.getMimeType(uri = params.uri)

        return Single.fromCallable {
            // fromCallable defers enqueueing until subscription and turns an exception thrown here
            // into an error of the Single; the returned id keys both the stored record and the
            // observation.
            fileDownloadUtils.enqueueForDownload(
                url = params.uri,
                fileName = fileName,
                mimeType = mimeType,
                saveToPublicDownloadFolder = params.saveToPublicDownloadFolder,
            )
        }
            .flatMap { downloadManagerId ->
                fileRepository.createFileDownload(
                    uri = params.uri,
                    downloadManagerId = downloadManagerId,
                    fileName = fileName,
                    mimeType = mimeType,
                    tag = params.tag,
                )
            }
            .flatMap { fileDownload ->
                getFirst(
                    getObservableFileDownload(
                        downloadManagerId = fileDownload.downloadManagerId,
                    ),
                    waitForCompletion = params.waitForCompletion,
                )
            }
    }

    private fun getObservableFileDownload(downloadManagerId: Long): Observable<FileDownload> {
        return fileRepository.getObservableFileDownload(id = downloadManagerId).doOnNext { fileDownload ->
            if (fileDownload.isDownloading) {
                // Called on every downloading emission, not only the first.
                fileDownloadWorkerStarter.start()
            }
        }
    }

    private fun getFirst(
        observableFileDownload: Observable<FileDownload>,
        waitForCompletion: Boolean,
    ): Single<FileDownload> {
        // With waitForCompletion false, the first emission is returned whatever its status; either
        // way, a stream that ends without a matching item fails with NoSuchElementException.
        return if (waitForCompletion) {
            observableFileDownload.getFirstComplete()
        } else {
            observableFileDownload.firstOrError()
        }
    }

    private fun Observable<FileDownload>.getFirstComplete(): Single<FileDownload> {
        return filter { it.isTerminated }
            .firstOrError()
            .map {
                // A terminated download that did not finish becomes an IOException error.
                if (it.isFinished) {
                    it
                } else {
                    throw IOException("Failed to download file")
                }
            }
    }

    /**
     * With the defaults, a call reuses any existing download for the URI and waits until it
     * terminates.
     */
    public data class Params(
        val uri: Uri,
        val fileName: String? = null,
        val mimeType: String? = null,
        val waitForCompletion: Boolean = true,
        val tag: String? = null,
        val saveToPublicDownloadFolder: Boolean = false,
    )
}
