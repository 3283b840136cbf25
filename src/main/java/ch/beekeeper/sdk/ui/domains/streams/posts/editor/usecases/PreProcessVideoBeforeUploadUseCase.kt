/*
 * Compresses a video file upload before it is uploaded, then hands control back to the upload
 * starter. It reads the upload and compares the compressor's size estimate with the upload's size
 * limit. It compresses only when the estimate fits, then re-reads the upload before storing
 * anything. When a file was produced and the upload is still pre-processing, completePreProcessing
 * stores the processed path. Otherwise only progress is recorded. Every fallback goes through
 * skipPreProcessing, which sets the upload to PENDING without a processed path and always starts
 * the upload starter.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.usecases.GetFileUploadUseCase
import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.compressors.Compressor
import ch.beekeeper.sdk.core.utils.compressors.VideoCompressor
import ch.beekeeper.sdk.core.utils.extensions.onSpecificErrorResumeNext
import ch.beekeeper.sdk.ui.domains.files.utils.FileUploadStarter
import io.reactivex.Completable
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class PreProcessVideoBeforeUploadUseCase @Inject constructor(
    private val getFileUploadUseCase: GetFileUploadUseCase,
    private val fileRepository: FileRepository,
    private val fileUploadStarter: FileUploadStarter,
    private val videoCompressorProvider: Provider<VideoCompressor>,
) : CompletableParamsUseCase<PreProcessVideoBeforeUploadUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable {
        return preProcessVideo(params.fileUploadId)
    }

    private fun preProcessVideo(fileUploadId: String): Completable {
        return getFileUploadUseCase(GetFileUploadUseCase.Params(fileUploadId))
            .flatMapCompletable { fileUpload ->
                val videoCompressor = videoCompressorProvider.get()

                val maxFileSize = fileUpload.maxFileSize
                val estimatedCompressionSize = videoCompressor.getEstimatedCompressionSize(fileUpload.originalFileUri)
                // Compressing is pointless if the result would still exceed the upload limit
                if (maxFileSize != null && estimatedCompressionSize > maxFileSize) {
                    // A null maxFileSize means no limit, so compression always runs. For example,
                    // with a limit of 100 and an estimate of 120, compression is skipped and the
                    // original file is queued.
                    return@flatMapCompletable skipPreProcessing(fileUploadId)
                }

                videoCompressor.process(fileUpload.originalFileUri)
                    .flatMapCompletable { compressionResult ->
                        val processedFile = compressionResult.file
                        // The upload is read again because its status can leave pre-processing
                        // while compression runs. Checking the latest record keeps a newer status
                        // from being overwritten.
                        getFileUploadUseCase(GetFileUploadUseCase.Params(fileUploadId))
                            .flatMapCompletable { latestUpload ->
                                if (processedFile != null && latestUpload.isPreProcessing()) {
                                    completePreProcessing(fileUploadId, processedFile.absolutePath)
                                } else {
                                    // A result without a file only updates the progress
                                    // percentage. This happens only while the upload is still
                                    // pre-processing.
                                    if (latestUpload.isPreProcessing()) {
                                        fileRepository.updateFileUpload(
                                            id = fileUploadId,
                                            progressPercentage = compressionResult.progressPercentage
                                        )
                                    } else {
                                        Completable.complete()
                                    }
                                }
                            }
                    }
                    .onErrorResumeNext {
                        // Any error inside the compression chain falls back to uploading the
                        // original file.
                        skipPreProcessing(fileUploadId)
                    }
            }.onSpecificErrorResumeNext(Compressor.CompressionException::class.java) {
                skipPreProcessing(fileUploadId)
            }.onSpecificErrorResumeNext(IOException::class.java) {
                skipPreProcessing(fileUploadId)
            }
    }

    /**
     * Progress is reset to 0 for the upload phase. The starter runs only after the PENDING status
     * and processed path are written, so it sees the updated record.
     */
    private fun completePreProcessing(fileUploadId: String, processedFilePath: String): Completable {
        return fileRepository.updateFileUpload(
            id = fileUploadId,
            status = FileUpload.Status.PENDING,
            progressPercentage = 0,
            processedFilePath = processedFilePath
        ).doOnComplete {
            fileUploadStarter.start()
        }
    }

    /**
     * The status becomes PENDING only if the upload is still pre-processing. The starter is
     * started in both branches, as long as reading and updating succeed.
     */
    private fun skipPreProcessing(fileUploadId: String): Completable {
        return getFileUploadUseCase(GetFileUploadUseCase.Params(fileUploadId))
            .flatMapCompletable { fileUpload ->
                if (fileUpload.isPreProcessing()) {
                    fileRepository.updateFileUpload(
                        id = fileUploadId,
                        status = FileUpload.Status.PENDING
                    )
                } else {
                    Completable.complete()
                }
            }.doOnComplete {
                fileUploadStarter.start()
            }
    }

    data class Params(val fileUploadId: String)
}
