/*
 * Records an analytics event for content shared into a chat by measuring the shared text and
 * counting the shared files by type; onErrorComplete makes the Completable complete even when
 * tracking fails.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.sdk.core.usecases.CompletableParamsUseCase
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.analytics.SharingAnalytics

import io.reactivex.Completable

import javax.inject.Inject

class TrackContentSharedIntoChatUseCase @Inject constructor(
    private val sharingAnalytics: SharingAnalytics,
    private val fileUtils: FileUtils,
) : CompletableParamsUseCase<TrackContentSharedIntoChatUseCase.Params>() {

    override fun buildUseCase(params: Params): Completable =
        Completable.fromAction {
            // A null file list is treated as empty, so sharing only text still sends an event,
            // using whatever counts getFilesCountByType returns for no files.
            val infoImages = fileUtils.getFilesCountByType(params.filesToShare.orEmpty())

            // Null text is reported as a body length of 0.
            sharingAnalytics.trackContentShared(
                bodyLength = params.textToShare?.length ?: 0,
                attachedImages = infoImages.images,
                attachedVideos = infoImages.videos,
                attachedFiles = infoImages.files
            )
        }
            .onErrorComplete()

    data class Params(
        val textToShare: String? = null,
        val filesToShare: List<Uri>? = null,
    )
}
