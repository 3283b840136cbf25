/*
 * Uploads one stored file record and keeps its stored status, progress and listeners in step with
 * each stage. process picks a path from the record's status. For an upload it runs HEIC
 * conversion, image processing, a size check, a token request, the upload to S3 and registration
 * of the returned key, all inside a retry loop. Any exception that gets out of the loop is turned
 * into an error type, and cleanUpAfterError then marks the record failed and tidies up. Call init
 * first so the stream's byte progress is collected in the given scope and an extra listener is
 * added.
 */
package ch.beekeeper.sdk.core.domains.files.utils

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.network.client.NoInternetException
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.clients.shared.sdk.extensions.isCausedBy
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.files.dto.UploadProgress
import ch.beekeeper.sdk.core.domains.files.dto.UploadStreamRequestBody
import ch.beekeeper.sdk.core.domains.files.extensions.filePathToUpload
import ch.beekeeper.sdk.core.domains.files.extensions.getFileSize
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.scheme.handler.SchemeHandler
import ch.beekeeper.sdk.core.domains.files.usecases.CleanProcessedFileFromUploadUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadTokenUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileUploadAsFailedUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.ProcessImageForUploadUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.RegisterUploadedFileUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadProgressUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.UpdateFileUploadStatusUseCase
import ch.beekeeper.sdk.core.domains.files.usecases.UploadFileToS3UseCase
import ch.beekeeper.sdk.core.utils.compressors.ImageCompressor
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * One instance can process many uploads in turn. The only state kept between calls is the progress
 * scope and the listener set.
 */
class FileUploader @Inject constructor(
    private val context: Context,
    private val getFileUploadUseCase: GetFileUploadUseCase,
    private val getFileUploadTokenUseCase: GetFileUploadTokenUseCase,
    private val processImageForUploadUseCase: ProcessImageForUploadUseCase,
    private val registerUploadedFileUseCase: RegisterUploadedFileUseCase,
    private val cleanProcessedFileFromUploadUseCase: CleanProcessedFileFromUploadUseCase,
    private val markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
    private val markFileUploadAsFailedUseCase: MarkFileUploadAsFailedUseCase,
    private val uploadFileToS3UseCase: UploadFileToS3UseCase,
    private val updateFileUploadStatusUseCase: UpdateFileUploadStatusUseCase,
    private val updateFileUploadProgressUseCase: UpdateFileUploadProgressUseCase,
    private val globalListeners: Set<@JvmSuppressWildcards UploadListener>,
) {
    /**
     * Stays null until init runs. While it is null, observeProgress launches nothing, so only the
     * 0% report from processAndUploadFile reaches listeners.
     */
    private var progressObserverScope: CoroutineScope? = null
    /**
     * Starts with the injected global listeners. init can add more, and none are ever removed.
     * Because it is a set, adding an equal listener twice has no effect.
     */
    private val listeners = mutableSetOf<UploadListener>().apply {
        addAll(globalListeners)
    }

    /**
     * Calling it again replaces the scope but keeps every listener added before.
     */
    fun init(
        progressObserverScope: CoroutineScope,
        listener: UploadListener? = null,
    ) {
        this.progressObserverScope = progressObserverScope
        if (listener != null) listeners.add(listener)
    }

    suspend fun process(
        fileUpload: FileUpload,
    ) {
        logInfo(FileUploadTag, "Processing file upload: ${fileUpload.id}, status: ${fileUpload.status}")
        try {
            // PENDING and UPLOADING both run a full upload, so a record left UPLOADING starts
            // again from the beginning. CANCELLED only gets cleanup, and every other status is
            // left untouched.
            when (fileUpload.status) {
                FileUpload.Status.PENDING,
                FileUpload.Status.UPLOADING,
                -> processAndUploadWithRetry(fileUpload)

                FileUpload.Status.CANCELLED -> cleanupCancelled(fileUpload)
                else -> return
            }
        } catch (ex: CancellationException) {
            // Cancellation of the calling coroutine ends up here too. cleanUpAfterError can still
            // do its suspending work because it switches to NonCancellable.
            logWarn(FileUploadTag, "File upload ${fileUpload.id} has been cancelled!")
            cleanUpAfterError(
                fileUpload,
                errorType = FileUpload.ErrorType.CANCELLED,
            )
        } catch (ex: FileTooBigException) {
            logException(RuntimeException("Failed to compress or upload file", ex))
            cleanUpAfterError(
                fileUpload,
                errorType = FileUpload.ErrorType.FILE_TOO_BIG,
            )
        } catch (ex: RegisterUploadedFileUseCase.FreemiumUploadQuotaReachedException) {
            logException(RuntimeException("Freemium upload quota reached", ex))
            cleanUpAfterError(
                fileUpload,
                errorType = FileUpload.ErrorType.FREEMIUM_UPLOAD_QUOTA_REACHED,
            )
        } catch (ex: BeekeeperServiceException) {
            // A service error is reported as NO_NETWORK only when a NoInternetException is
            // somewhere in its cause chain. Any other service error is reported as UNSPECIFIED.
            when {
                ex.isCausedBy(NoInternetException::class) -> {
                    logException(RuntimeException("No internet connection", ex))
                    cleanUpAfterError(fileUpload, FileUpload.ErrorType.NO_NETWORK)
                }
                else -> {
                    logException(RuntimeException("Failed to compress or upload file", ex))
                    cleanUpAfterError(fileUpload, FileUpload.ErrorType.UNSPECIFIED)
                }
            }
        } catch (ex: Exception) {
            logException(RuntimeException("Failed to compress or upload file", ex))
            cleanUpAfterError(
                fileUpload,
                errorType = FileUpload.ErrorType.UNSPECIFIED,
            )
        }
    }

    /**
     * NonCancellable lets these suspending calls finish after the caller is cancelled. Without it,
     * they would throw at once and the record would stay UPLOADING.
     */
    private suspend fun cleanUpAfterError(
        fileUpload: FileUpload,
        errorType: FileUpload.ErrorType,
    ) = withContext(NonCancellable) {
        // The record is marked failed before notifyUploadFailed runs, because the notifier
        // re-reads the record and listeners should see the failed state.
        markAsFailed(fileUpload.id, errorType)
        cleanProcessedFile(fileUpload)
        notifyUploadFailed(fileUpload.id)
        markFileForDeletionForFreemiumAccount(MarkFileForDeletionForFreemiumAccount.Params(fileUpload.id))
    }

    /**
     * Thrown only by the size check in processAndUploadFile.
     */
    private class FileTooBigException : RuntimeException()

    private suspend fun processAndUploadWithRetry(
        fileUpload: FileUpload,
    ) {
        /**
         * The predicate rejects cancellation, an oversized file and the freemium quota error.
         * Those three go straight to process, while token, upload or parse errors can lead to
         * another attempt.
         */
        executeWithRetry(
            times = UPLOAD_MAX_RETRIES,
            predicate = { ex ->
                ex !is CancellationException
                        && ex !is FileTooBigException
                        && ex !is RegisterUploadedFileUseCase.FreemiumUploadQuotaReachedException
            },
        ) {
            // Each attempt converts from the original record again, so a HEIC file is converted
            // once per attempt.
            val convertibleFileUpload = convertToJpgIfNeeded(fileUpload)
            processAndUploadFile(convertibleFileUpload)
        }
    }

    private suspend fun processAndUploadFile(
        fileUpload: FileUpload,
    ) {
        // Image processing runs before the size check, so the limit is checked against the
        // processed file.
        processImageIfNeeded(fileUpload)

        setFileUploadStatus(fileUpload.id, FileUpload.Status.UPLOADING)

        val fileSize = fileUpload.getFileSize(context)
        // A null maxFileSize means no limit. For example, with a limit of 10,000,000 and a file of
        // 12,000,000 bytes, FileTooBigException is thrown, no token is requested, and process
        // reports FILE_TOO_BIG.
        if (fileUpload.maxFileSize != null && fileSize > fileUpload.maxFileSize)
            throw FileTooBigException()

        // Listeners get a 0% report right away, before the token request and the upload start.
        onUploadProgress(fileUpload.id, UploadProgress(0, fileSize))

        val getFileUploadTokenResult = getFileUploadTokenUseCase(
            GetFileUploadTokenUseCase.Params(
                fileUpload.usageType,
                fileUpload.originalFileMetadata?.mimeType,
            )
        )
        // A failed token request throws here, so it is handled like any other failed attempt.
        val fileUploadToken = getFileUploadTokenResult.getOrThrow()

        val fileToUploadSchemeHandler = SchemeHandler.get(fileUpload.filePathToUpload)
        // The destroyer owns the progress job for this attempt only. This stops a collector from
        // an earlier attempt from reporting while a new one uploads.
        val requestBodyDestroyer = Destroyer()
        val uploadStreamRequestBody = UploadStreamRequestBody(context, fileToUploadSchemeHandler)

        uploadStreamRequestBody.observeProgress(fileUpload.id)
            ?.ownedBy(requestBodyDestroyer)

        logInfo(FileUploadTag, "[${fileUpload.id}] Will upload file of size: ${fileSize / 1024} KB")

        try {
            val uploadResult = uploadFileToS3UseCase(UploadFileToS3UseCase.Params(fileUploadToken, uploadStreamRequestBody))
            uploadResult.onSuccess { responseBody ->
                val content = responseBody.string()
                onUploadComplete(fileUpload.id, content)
            }
            uploadResult.onFailure { ex ->
                logError(FileUploadTag, "[${fileUpload.id}] Failed to upload file: ${ex.message}")
                // Rethrowing lets executeWithRetry try the whole attempt again. The progress job is
                // destroyed by the finally block below before the next attempt starts.
                throw ex
            }
        } finally {
            requestBodyDestroyer.destroy()
        }
    }

    /**
     * Returns the launched job, or null when init has not set a scope. The job forwards every
     * value the request body emits while it is being written.
     */
    private suspend fun UploadStreamRequestBody.observeProgress(fileUploadId: String) =
        progressObserverScope?.launch {
            uploadProgress.collect { progress -> onUploadProgress(fileUploadId, progress) }
        }

    /**
     * Only the percentage is stored, while listeners get the full progress value.
     */
    private suspend fun onUploadProgress(fileUploadId: String, progress: UploadProgress) {
        updateFileUploadProgressUseCase(UpdateFileUploadProgressUseCase.Params(fileUploadId, progress.percentage))
        notifyProgressChanged(fileUploadId, progress)
    }

    private suspend fun onUploadComplete(fileUploadId: String, serverResponse: String) {
        val fileKey = try {
            // A null key is turned into an exception by !!, so a missing key and a parse error are
            // both handled by the catch. In that case the upload is marked FAILED and is not
            // registered, and the error is rethrown so process reports the failure.
            S3ResponseParser.getKeyFromResponse(serverResponse)!!
        } catch (ex: Exception) {
            logException(ex)
            // The record is set to FAILED here without an error type. The rethrow leaves the key
            // unregistered and notifyComplete uncalled.
            setFileUploadStatus(fileUploadId, FileUpload.Status.FAILED)
            throw ex
        }

        // Registration runs only after a key was parsed. A quota error thrown here goes through
        // the retry loop without another attempt, and process reports it.
        registerUploadedFileUseCase(RegisterUploadedFileUseCase.Params(fileUploadId, fileKey))

        notifyComplete(fileUploadId)
    }

    private suspend fun processImageIfNeeded(fileUpload: FileUpload) {
        // Non-image files skip processing entirely.
        if (!fileUpload.isImage()) return

        processImageForUploadUseCase(
            ProcessImageForUploadUseCase.Params(fileUpload.id),
        ).onSuccess {
            logInfo(FileUploadTag, "[${fileUpload.id}] Image processed!")
        }.onFailure {
            logError(FileUploadTag, "[${fileUpload.id}] Failed to process image: ${it.message}")
            // Throwing from onFailure makes a processing failure fail the whole attempt.
            throw it
        }
    }

    /**
     * Only the exact MIME type image/heic is converted. The returned copy points processedFilePath
     * at the JPEG and changes only the in-memory record, which is never saved here.
     */
    private fun convertToJpgIfNeeded(fileUpload: FileUpload): FileUpload {
        if (fileUpload.originalFileMetadata?.mimeType == "image/heic") {
            val jpgFile = ImageCompressor(context).convertHeicToJpg(fileUpload.originalFileUri)
            return fileUpload.copy(
                id = fileUpload.id,
                originalFileMetadata = fileUpload.originalFileMetadata?.copy(
                    mimeType = "image/jpeg",
                ),
                processedFilePath = jpgFile.path,
            )
        }

        return fileUpload
    }

    /**
     * Re-reads the stored record so listeners see the current status and progress, not the
     * in-memory copy. That copy may be a converted one.
     */
    private suspend fun getRefreshedFileUpload(
        fileUploadId: String,
    ): FileUpload = getFileUploadUseCase(GetFileUploadUseCase.Params(fileUploadId)).await()

    private suspend fun notifyProgressChanged(
        fileUploadId: String,
        uploadProgress: UploadProgress,
    ) {
        val fileUpload = getRefreshedFileUpload(fileUploadId)
        // Listeners are called one after another on the calling coroutine, so a slow listener
        // delays the upload's progress handling.
        listeners.forEach { it.onUploadProgress(fileUpload, uploadProgress) }
    }

    private suspend fun notifyUploadFailed(fileUploadId: String) {
        logInfo(FileUploadTag, "[$fileUploadId] Upload failed!")
        val fileUpload = getRefreshedFileUpload(fileUploadId)
        listeners.forEach { it.onUploadFailed(fileUpload) }
    }

    private suspend fun notifyComplete(fileUploadId: String) {
        logInfo(FileUploadTag, "[$fileUploadId] Upload completed!")
        val fileUpload = getRefreshedFileUpload(fileUploadId)
        listeners.forEach { it.onUploadComplete(fileUpload) }
    }

    private suspend fun setFileUploadStatus(fileUploadId: String, status: FileUpload.Status) {
        updateFileUploadStatusUseCase(UpdateFileUploadStatusUseCase.Params(fileUploadId, status))
    }

    private suspend fun markAsFailed(fileUploadId: String, errorType: FileUpload.ErrorType) {
        markFileUploadAsFailedUseCase(MarkFileUploadAsFailedUseCase.Params(fileUploadId, errorType))
    }

    private suspend fun cleanProcessedFile(fileUpload: FileUpload) {
        cleanProcessedFileFromUploadUseCase(CleanProcessedFileFromUploadUseCase.Params(fileUpload))
    }

    /**
     * Unlike cleanUpAfterError, this sets FAILED through the status update without an error type.
     * It also runs without NonCancellable.
     */
    private suspend fun cleanupCancelled(fileUpload: FileUpload) {
        setFileUploadStatus(fileUpload.id, FileUpload.Status.FAILED)
        cleanProcessedFile(fileUpload)
        notifyUploadFailed(fileUpload.id)
        markFileForDeletionForFreemiumAccount(MarkFileForDeletionForFreemiumAccount.Params(fileUpload.id))
    }

    companion object {
        /**
         * Passed to executeWithRetry as its times argument for the whole convert, process and
         * upload block.
         */
        private const val UPLOAD_MAX_RETRIES = 3
    }
}
