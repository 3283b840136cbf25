/*
 * Decides what a tap on a chat file attachment does, and returns a Maybe of UI events: either a
 * dialog config or an intent to launch. buildUseCase first checks the content-sharing feature
 * flag. It then looks up the download record keyed by the attachment URI string and branches on
 * that record's state. With no record it starts a download tagged by chat, and a downloading or
 * failed record is deleted. A finished record yields either the action menu dialog or, for a
 * requested action, an open or share intent or a deletion; branches that only start or delete work
 * complete without emitting an event.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import android.content.Intent
import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.dialogs.FileAttachmentMenuDialogConfig
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.domains.files.usecases.DeleteDownloadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.FileDownloadUseCase
import ch.beekeeper.sdk.ui.domains.files.utils.FileDownloadUIUtils
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

/**
 * Handle click on file attachment. Start file download if there is no download for the file yet, and remove
 * the download if it is still in progress or has failed. If the file is downloaded then either perform the
 * requested action or show a dialog to choose what to do with the already downloaded file:
 * 1. open
 * 2. share
 * 3. remove
 */
class FileAttachmentClickedUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    private val fileDownloadUseCase: FileDownloadUseCase,
    private val fileDownloadTagUseCase: FileDownloadTagUseCase,
    private val fileDownloadUIUtils: FileDownloadUIUtils,
    private val featureFlags: FeatureFlags,
    private val deleteDownloadUseCase: DeleteDownloadUseCase
) : ParamsUseCase<FileAttachmentClickedUseCase.Params, Maybe<FileAttachmentClickedUseCase.Event>>() {

    override fun buildUseCase(params: Params): Maybe<Event> {
        // When sharing content is disabled, no lookup or download happens at all, and the caller
        // gets an alert dialog instead.
        if (!featureFlags.canShareContent()) {
            return generateFeatureFlagErrorDialog().toMaybe()
        }

        // The download record is looked up by the URI's string form, so a later click finds the
        // earlier download only if it passes the same URI.
        return fileRepository
            .getFileDownload(params.uri.toString())
            .toOptional()
            .flatMapMaybe { fileDownloadOptional ->
                when (fileDownloadOptional.value?.state) {
                    // A finished state means a record exists, which is why the branches below can
                    // use value!! without a null check.
                    FileDownloadState.FINISHED -> {
                        when (params.action) {
                            // With no action requested, the menu dialog for this message is
                            // emitted, titled with the file name; a null name gives a null title.
                            null -> generateDialog(
                                fileName = params.fileName,
                                messageId = params.messageId
                            ).toMaybe()
                            FileAttachmentMenuDialogConfig.ActionType.OPEN -> openFile(
                                downloadManagerId = fileDownloadOptional.value!!.downloadManagerId,
                                mimeType = params.mimeType,
                                share = false
                            )
                            // Share uses the same download ID as open; only the intent built by
                            // FileDownloadUIUtils differs.
                            FileAttachmentMenuDialogConfig.ActionType.SHARE -> openFile(
                                downloadManagerId = fileDownloadOptional.value!!.downloadManagerId,
                                mimeType = params.mimeType,
                                share = true
                            )
                            FileAttachmentMenuDialogConfig.ActionType.DELETE -> deleteFile(
                                downloadManagerId = fileDownloadOptional.value!!.downloadManagerId
                            ).toMaybe()
                        }
                    }
                    // An unfinished or failed download is removed rather than resumed, so a click
                    // while downloading removes that download instead of waiting for it.
                    FileDownloadState.DOWNLOADING,
                    FileDownloadState.FAILED -> deleteFile(
                        downloadManagerId = fileDownloadOptional.value!!.downloadManagerId
                    ).toMaybe()
                    // No record, and so no state, starts a new download; the Maybe then completes
                    // without an event.
                    null -> startDownload(params).toMaybe()
                }
            }

    }

    /**
     * Files are not saved to the public download folder and carry the chat's tag. ignoreElement
     * drops the download result, so only completion or an error reaches the caller.
     */
    private fun startDownload(params: Params): Completable {
        return fileDownloadUseCase
            .invoke(
                FileDownloadUseCase.Params(
                    uri = params.uri,
                    fileName = params.fileName,
                    mimeType = params.mimeType,
                    saveToPublicDownloadFolder = false,
                    tag = fileDownloadTagUseCase(FileDownloadTagUseCase.Params(params.messageId.chatId))
                )
            )
            .ignoreElement()
    }

    private fun deleteFile(downloadManagerId: Long): Completable {
        return deleteDownloadUseCase(
            DeleteDownloadUseCase.Params(downloadManagerId)
        )
    }

    private fun generateDialog(
        fileName: String?,
        messageId: MessageId
    ): Single<Event.OpenDialog> {
        return Single.just(
            Event.OpenDialog(
                FileAttachmentMenuDialogConfig.create(
                    title = fileName?.toLocalizable(),
                    messageId = messageId
                )
            )
        )
    }

    /**
     * If FileDownloadUIUtils returns no intent for this download and MIME type, the Maybe
     * completes empty and no event reaches the UI.
     */
    private fun openFile(
        downloadManagerId: Long,
        mimeType: String?,
        share: Boolean
    ): Maybe<Event.OpenIntent> {
        val intent = when {
            share -> fileDownloadUIUtils.getIntentForSharingFile(
                downloadManagerId = downloadManagerId,
                mimeType = mimeType
            )
            else -> fileDownloadUIUtils.getIntentForOpeningFile(
                downloadManagerId = downloadManagerId,
                mimeType = mimeType
            )
        }
        return if (intent != null) {
            Maybe.just(Event.OpenIntent(intent))
        } else {
            Maybe.empty()
        }
    }

    private fun generateFeatureFlagErrorDialog(): Single<Event> {
        return Single.just(
            Event.OpenDialog(
                AlertDialogConfig(
                    message = StringResLocalizable(R.string.message_downloading_disabled),
                    positiveButtonLabel = StringResLocalizable(R.string.btn_ok)
                )
            )
        )
    }

    /**
     * Only two outcomes reach the UI: a dialog to show or an intent to start.
     */
    sealed interface Event {
        data class OpenDialog(val dialogConfig: DialogConfig) : Event
        data class OpenIntent(val intent: Intent) : Event
    }

    /**
     * action stays null for a plain tap. fileName and mimeType may be null and are passed on to
     * the download, the dialog title and the intents.
     */
    data class Params(
        val messageId: MessageId,
        val uri: Uri,
        val fileName: String? = null,
        val mimeType: String? = null,
        val action: FileAttachmentMenuDialogConfig.ActionType? = null
    )
}
