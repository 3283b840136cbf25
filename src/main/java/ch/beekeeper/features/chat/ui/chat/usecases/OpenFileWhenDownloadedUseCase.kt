/*
 * Turns finished downloads for one chat into "open file" actions, emitting an ActionIntent only
 * for downloads that finish while the chat is open and whose URI belongs to a currently visible
 * attachment. The tag from FileDownloadTagUseCase selects the FINISHED downloads to observe. Each
 * list is diffed against the previous one and then filtered by visibleFileAttachmentUris. That
 * filter holds whatever setVisibleMessage last stored and is shared by every stream this instance
 * builds.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.content.Intent
import android.net.Uri
import ch.beekeeper.features.chat.data.dbmodels.ChatMessage
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.ActionIntent
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileDownloadsUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import io.reactivex.Observable
import javax.inject.Inject

class OpenFileWhenDownloadedUseCase @Inject constructor(
    private val observeFileDownloadsUseCase: ObserveFileDownloadsUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val fileDownloadUIUtils: FileDownloadUIUtils,
) : ParamsUseCase<OpenFileWhenDownloadedUseCase.Params, Observable<ActionIntent>>() {
    data class Params(
        val chatId: ChatId,
    )

    /**
     * Replaced wholesale on each setVisibleMessage call; while it is still empty, no finished
     * download can produce an intent.
     */
    private var visibleFileAttachmentUris: List<Uri> = emptyList()

    override fun buildUseCase(params: Params): Observable<ActionIntent> {
        /**
         * Each buildUseCase call gets its own baseline; null means no list has arrived yet, so the
         * first list only sets the baseline and yields nothing.
         */
        var previousFinishedDownloadIds: List<Long>? = null

        return fileDownloadTagUseCase(FileDownloadTagUseCase.Params(params.chatId))
            .let { tag ->
                observeFileDownloadsUseCase(
                    ObserveFileDownloadsUseCase.Params(
                        tag = tag,
                        state = FileDownloadState.FINISHED,
                    ),
                )
            }
            .map { finishedDownloads ->
                // Skip first emission after chat (re)load to avoid triggering on files downloaded earlier
                val newlyFinishedDownloads = previousFinishedDownloadIds?.let {
                    // Keeps only IDs absent from the previous list, e.g. previous [1, 2] and
                    // current [1, 2, 3] leaves download 3; IDs that disappeared are ignored.
                    finishedDownloads.filterNot { fileDownload -> it.contains(fileDownload.downloadManagerId) }
                }
                // The baseline is replaced only after the diff above, otherwise every download
                // would compare against itself and nothing would pass.
                previousFinishedDownloadIds = finishedDownloads.map { it.downloadManagerId }

                newlyFinishedDownloads ?: emptyList()
            }
            .map { newlyFinishedDownloads ->
                // Only finished downloads which are part of the current visible list can be opened
                newlyFinishedDownloads.filter { fileDownload -> fileDownload.uri in visibleFileAttachmentUris }
            }
            .flatMap { newlyFinishedDownloads -> newlyFinishedDownloads.toActionIntents() }
    }

    /**
     * Downloads for which no opening intent can be built are dropped; the rest become one
     * ActionIntent each, emitted in list order and merged by the flatMap above.
     */
    fun List<FileDownloadRealmModel>.toActionIntents(): Observable<ActionIntent> {
        return mapNotNull { it.getIntentForOpening() }
            .map { ActionIntent(it) }
            .let { Observable.fromIterable(it) }
    }

    private fun FileDownloadRealmModel.getIntentForOpening(): Intent? {
        return fileDownloadUIUtils.getIntentForOpeningFile(downloadManagerId, mimeType)
    }

    /**
     * Messages without an attachment or attachment URI contribute nothing to the visible set.
     */
    fun setVisibleMessage(visibleMessages: List<ChatMessage>) {
        visibleFileAttachmentUris = visibleMessages.mapNotNull { it.attachment?.uri }
    }
}
