/*
 * Creates an upload record for a content URI, triggers FileUploadStarter, and returns the upload's
 * state as a Single. buildUseCase resolves the file name and MIME type, has FileRepository create
 * the record, calls the starter once creation succeeds, then observes the repository stream for
 * the returned id. Params.waitForCompletion chooses between resolving on the first emitted state
 * and waiting until the upload is no longer ongoing.
 */
package ch.beekeeper.sdk.ui.domains.files.usecases

import android.content.Context
import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject
import kotlin.time.Duration

class FileUploadUseCase @Inject constructor(
    private val context: Context,
    private val fileRepository: FileRepository,
    private val fileUploadStarter: FileUploadStarter,
) : SingleParamsUseCase<FileUploadUseCase.Params, FileUpload>() {

    override fun buildUseCase(params: Params): Single<FileUpload> {
        val fileName = FileUtils.getFileName(context, params.uri)
        // Voice recordings always use the usage type's default MIME type; other files use the type
        // detected from the URI, falling back to that default when detection returns null.
        val mimeType =
            if (params.usageType.isVoiceRecording()) params.usageType.defaultMimeType
            else FileUtils.getMimeType(params.uri, context.contentResolver)
                ?: params.usageType.defaultMimeType

        return fileRepository.createFileUpload(
            uri = params.uri,
            mimeType = mimeType,
            usageType = params.usageType,
            fileName = fileName,
            maxFileSize = params.maxFileSize,
            maxPixelSize = params.maxPixelSize,
            mediaDuration = params.duration,
            originUrl = params.originUrl,
            status = params.status,
        ).doOnSuccess {
            // Runs only after createFileUpload succeeds; if creation fails, the Single errors and
            // the starter is never called.
            fileUploadStarter.start()
        }.flatMap { fileUploadId ->
            fileRepository.getObservableFileUpload(fileUploadId).getFirst(params.waitForCompletion)
        }
    }

    private fun Observable<FileUpload>.getFirst(waitForCompletion: Boolean): Single<FileUpload> = if (waitForCompletion) {
        getFirstComplete()
    } else {
        firstOrError()
    }

    /**
     * Skips ongoing states and takes the first finished one. A finished but unsuccessful upload
     * becomes an IOException, and a stream that completes without a finished state makes
     * firstOrError emit NoSuchElementException.
     */
    private fun Observable<FileUpload>.getFirstComplete(): Single<FileUpload> = filter { !it.isOngoing() }
        .firstOrError()
        .map {
            if (!it.isSuccessful()) {
                throw IOException("Failed to upload file")
            }
            it
        }

    data class Params(
        val uri: Uri,
        val usageType: FileUsageType,
        val maxFileSize: Long? = null,
        val maxPixelSize: Int? = null,
        val duration: Duration? = null,
        val waitForCompletion: Boolean = true,
        val originUrl: String? = null,
        val status: FileUpload.Status? = null,
    )
}
