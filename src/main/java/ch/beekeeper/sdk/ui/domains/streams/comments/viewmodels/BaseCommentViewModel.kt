/*
 * Manages one image attached to a draft comment. uploadFile sends a picked or pasted image, stores
 * the resulting file id as the draft's image, then passes control to observeFileStatus. Each
 * status update rebuilds wrapper and calls the subclass's onUploadStatusUpdate. clearMedia resets
 * this state and the repository's draft id. A paste while an image is attached waits for the
 * replace dialog's positive button. Every subscription is owned by destroyer.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.viewmodels

import android.app.Application
import android.net.Uri

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.domains.files.mappers.toDbModel
import ch.beekeeper.sdk.core.domains.files.mappers.toDBModel
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import ch.beekeeper.sdk.core.domains.files.usecases.MarkFileForDeletionForFreemiumAccount
import ch.beekeeper.sdk.core.domains.streams.comments.CommentRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.files.usecases.ObserveFileUploadUseCase
import ch.beekeeper.sdk.ui.utils.resources.ResourceUtils
import ch.beekeeper.sdk.ui.viewmodels.BaseActivityViewModel

import kotlinx.coroutines.launch

abstract class BaseCommentViewModel<ViewState : Any, PartialViewState : Any>(
    application: Application,
    private val network: ConnectivityService,
    private val schedulerProvider: SchedulerProvider,
    private val commentRepository: CommentRepository,
    private val fileUploadUseCase: FileUploadUseCase,
    private val resourceUtils: ResourceUtils,
    private val observeFileUploadUseCase: ObserveFileUploadUseCase,
    private val markFileForDeletionForFreemiumAccount: MarkFileForDeletionForFreemiumAccount,
) : BaseActivityViewModel<ViewState, PartialViewState>(application) {

    /**
     * Null while no image is attached; onImagePasted reads this to decide whether a replacement
     * must be confirmed. Subclasses render it after onUploadStatusUpdate.
     */
    protected var wrapper: MediumWrapperRealmModel? = null
    /**
     * Last uri handed to uploadFile, kept so onRetryUploadClick can resend the same image.
     */
    private var fileUri: Uri? = null
    /**
     * Handle of the current status subscription, destroyed before a new one starts so only one
     * upload is observed at a time.
     */
    private var fileUploadObserverJob: Destroyable? = null
    /**
     * Pasted image waiting on the replace dialog.
     */
    private var pastedImageUri: Uri? = null

    abstract fun onMediaCleared()
    abstract fun onUploadStatusUpdate()
    abstract fun showReplaceImageDialog()

    fun uploadFile(fileUri: Uri) {
        this.fileUri = fileUri

        val compressSize = resourceUtils.getIntegerValue(R.integer.message_photo_compress_size_in_pixels)
        val params = FileUploadUseCase.Params(
            uri = fileUri,
            usageType = FileUsageType.ATTACHMENT_IMAGE,
            maxPixelSize = compressSize,
        )
        val observable = fileUploadUseCase(params)
            .observeOn(schedulerProvider.mainThread())
            .doFinally {
                // doFinally runs on success, error or disposal, so a pending paste is dropped
                // after any upload attempt ends.
                pastedImageUri = null
            }
        val disposable = observable.subscribe(
            { fileUpload: FileUpload ->
                commentRepository.setDraftCommentImageFileId(fileUpload.id)

                observeFileStatus(fileUpload)
            },
            {
                // Shows the photo error only when online, otherwise the no-connection message.
                showErrorUploadSnackbar(R.string.error_photo_upload)
            },
        )
        disposable.ownedBy(destroyer)
    }

    private fun observeFileStatus(fileUpload: FileUpload) {
        fileUploadObserverJob?.destroy()
        val disposable = observeFileUploadUseCase(ObserveFileUploadUseCase.Params(fileUpload.id))
            .observeOn(schedulerProvider.mainThread())
            .subscribe { updatedFile ->
                val media = updatedFile.media?.toDBModel()
                val fileUpload = updatedFile.toDbModel()

                // Each update replaces wrapper whole; medium stays null until the updated file
                // carries media.
                wrapper = MediumWrapperRealmModel(
                    medium = media,
                    fileUpload = fileUpload,
                )

                onUploadStatusUpdate()
            }
        fileUploadObserverJob = disposable.ownedBy(destroyer)
    }

    fun onRemoveImageClick() {
        markMediaAsDeleted()
        clearMedia()
    }

    fun markMediaAsDeleted() {
        val fileUploadId = wrapper?.fileUpload?.id
        fileUploadId?.let { id ->
            viewModelScope.launch {
                // Runs in viewModelScope without waiting, and only when an upload id exists.
                markFileForDeletionForFreemiumAccount(MarkFileForDeletionForFreemiumAccount.Params(id))
            }
        }
    }

    fun onRetryUploadClick() {
        // Does nothing when no upload has been started or after clearMedia.
        fileUri?.let { uploadFile(it) } ?: return
    }

    fun clearMedia() {
        fileUploadObserverJob?.destroy()
        wrapper = null
        fileUri = null
        pastedImageUri = null
        commentRepository.setDraftCommentImageFileId(null)

        onMediaCleared()
    }

    fun onImagePasted(imageUri: Uri) {
        if (wrapper != null) {
            // An image is already attached: keep the pasted one until the user confirms the replacement
            pastedImageUri = imageUri
            showReplaceImageDialog()
        } else {
            uploadFile(imageUri)
        }
    }

    private fun showErrorUploadSnackbar(@StringRes stringRes: Int? = null) {
        when {
            // Connected with no string resource falls through both branches, so nothing is shown.
            network.isConnected() && stringRes != null -> showSnackbar(stringRes)
            !network.isConnected() -> showSnackbar(R.string.error_no_connection)
        }
    }

    @Suppress("unused")
    fun onReplaceImageDialogEvent(event: AlertDialogButtonClicked) {
        val button = event.button
        when (button) {
            // The positive button uploads the pending paste; the old wrapper stays until the new
            // file's first status update replaces it.
            AlertDialogButtonClicked.Button.POSITIVE -> {
                pastedImageUri?.let {
                    uploadFile(it)
                }
            }
            else -> {}
        }
    }
}
