/*
 * Starts one upload per selected content URI and collects the results into a single list. Each URI
 * is checked with fileUtils: images go out as image attachments with the optional pixel limit, and
 * every other file goes out as a plain file attachment. Videos also carry a duration read by
 * videoUtils. The per-file Singles are combined with Single.zip, so the list keeps the order of
 * params.files, and the whole result fails if any one upload fails.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.videos.VideoUtils
import ch.beekeeper.sdk.core.usecases.SingleParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import io.reactivex.Single
import javax.inject.Inject

class FilesUploadUseCase @Inject constructor(
    private val fileUploadUseCase: FileUploadUseCase,
    private val fileUtils: FileUtils,
    private val videoUtils: VideoUtils,
) : SingleParamsUseCase<FilesUploadUseCase.Params, List<FileUpload>>() {

    /**
     * Single.zip hands its combiner an array of untyped values, so each element is cast back to
     * FileUpload.
     */
    override fun buildUseCase(params: Params): Single<List<FileUpload>> =
        params.files
            .map { uri ->
                val isImage = fileUtils.isImage(uri)
                // Only URIs that fileUtils reports as video get a duration lookup; for any other
                // file takeIf yields null, so duration stays null.
                val videoDuration = uri.takeIf(fileUtils::isVideo)?.let { videoUtils.getDuration(it) }
                // maxPixelSize applies only to images, so a PDF sent with maxPixelSize 1024 is
                // passed null, and every upload is requested with waitForCompletion set to false.
                fileUploadUseCase(
                    FileUploadUseCase.Params(
                        uri = uri,
                        usageType = if (isImage) FileUsageType.ATTACHMENT_IMAGE else FileUsageType.ATTACHMENT_FILE,
                        maxPixelSize = params.maxPixelSize.takeIf { isImage },
                        duration = videoDuration,
                        waitForCompletion = false,
                    ),
                )
            }.let { uploads -> Single.zip(uploads) { it.map { element -> element as FileUpload } } }

    /**
     * A null maxPixelSize, the default, passes no pixel limit even for images.
     */
    data class Params(val files: List<Uri>, val maxPixelSize: Int? = null)
}
