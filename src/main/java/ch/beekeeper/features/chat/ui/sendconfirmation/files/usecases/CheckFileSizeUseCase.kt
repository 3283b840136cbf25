/*
 * Decides off the main thread whether the file at a Uri is over its size limit. The callable reads
 * the size and the image or video type through FileUtils, then the map picks a limit and returns
 * both numbers with the verdict. The work runs on the io scheduler from SchedulerProvider.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider

import io.reactivex.Single

import javax.inject.Inject

class CheckFileSizeUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val fileUtils: FileUtils,
    private val preferences: UserPreferences,
) : ParamsUseCase<CheckFileSizeUseCase.Params, Single<CheckFileSizeUseCase.OutputParams>>() {

    override fun buildUseCase(params: Params): Single<OutputParams> {
        return Single.fromCallable { getFileMeta(params.uri) }
            .map { fileMeta ->
                val maxSize = when {
                    fileMeta.isImage -> preferences.tenantConfig.maxPhotoSize
                    fileMeta.isVideo -> MAX_VIDEO_SIZE
                    else -> preferences.tenantConfig.maxFileSize
                }
                OutputParams(
                    uri = params.uri,
                    size = fileMeta.size,
                    maxSize = maxSize,
                    isTooBig = fileMeta.size >= maxSize,
                )
            }
            .subscribeOn(schedulerProvider.io())
    }

    private fun getFileMeta(uri: Uri): FileMeta {
        return FileMeta(
            size = getFileSize(uri),
            isImage = fileUtils.isImage(uri),
            isVideo = fileUtils.isVideo(uri),
        )
    }

    private fun getFileSize(uri: Uri): Long {
        // An unknown size becomes 0, so the file is compared as if it were empty.
        return fileUtils.getFileSize(uri) ?: 0L
    }

    data class Params(val uri: Uri)

    data class OutputParams(
        val uri: Uri,
        val size: Long?,
        val maxSize: Long,
        val isTooBig: Boolean,
    )

    private data class FileMeta(
        val size: Long,
        val isImage: Boolean,
        val isVideo: Boolean,
    )

    companion object {
        private const val MAX_VIDEO_SIZE = 250 * 1024 * 1024L // 250 MB
    }
}
