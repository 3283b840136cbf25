/*
 * Turns the file downloads tagged for one chat into a map from each download's uri to an
 * attachment status. When canShareContent is off, it emits a single empty map and never observes
 * downloads. Otherwise it derives a tag from the chat id and remaps every list that
 * ObserveFileDownloadsUseCase emits.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.net.Uri

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentStatus
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase

import io.reactivex.Observable

import javax.inject.Inject

class ObserveMessageFileDownloadsUseCase @Inject constructor(
    private val observeFileDownloadsUseCase: ObserveFileDownloadsUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val featureFlags: FeatureFlags
) : ParamsUseCase<ObserveMessageFileDownloadsUseCase.Params, Observable<Map<Uri, FileAttachmentStatus>>>() {

    data class Params(val chatId: ChatId)

    override fun buildUseCase(params: Params): Observable<Map<Uri, FileAttachmentStatus>> {
        if (!featureFlags.canShareContent()) return Observable.just(emptyMap())

        val tag = fileDownloadTagUseCase(FileDownloadTagUseCase.Params(params.chatId))

        /**
         * associate keeps the last download when two share a uri, and an empty list gives an empty
         * map.
         */
        return observeFileDownloadsUseCase(ObserveFileDownloadsUseCase.Params(tag = tag))
            .map { fileDownloads ->
                fileDownloads
                    .associate { fileDownload ->
                        fileDownload.uri to fileDownload.getStatus()
                    }
            }
    }

    /**
     * The when covers all three download states, so adding a state fails to compile until it is
     * mapped here.
     */
    private fun FileDownloadRealmModel.getStatus(): FileAttachmentStatus {
        return when (state) {
            // Shown progress never drops below 5. For example, a reported 0 becomes 5, while 37
            // stays 37.
            FileDownloadState.DOWNLOADING -> FileAttachmentStatus.Downloading(
                downloadProgressPercentage.coerceAtLeast(MIN_DOWNLOAD_PROGRESS_PERCENTAGE)
            )

            FileDownloadState.FINISHED -> FileAttachmentStatus.Downloaded
            FileDownloadState.FAILED -> FileAttachmentStatus.Failed
        }
    }

    companion object {
        private const val MIN_DOWNLOAD_PROGRESS_PERCENTAGE = 5
    }

}
