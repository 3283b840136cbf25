/*
 * Builds the configuration of the confirmation dialog shown before a medium is removed from a post
 * draft. The message comes from the medium wrapper's state, and Remove and Cancel buttons are
 * always set. A neutral Retry button is added only for a failed upload whose file is not too big.
 * The wrapper itself travels as the dialog's data, and the dialog is tagged with a fixed id.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import androidx.annotation.StringRes

import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel
import ch.beekeeper.sdk.core.domains.streams.dbmodels.MediumWrapperRealmModel.State
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

class GetRemoveMediumDialogUseCase @Inject constructor() : ParamsUseCase<GetRemoveMediumDialogUseCase.Params, AlertDialogConfig>() {

    data class Params(
        val mediumWrapper: MediumWrapperRealmModel
    )

    /**
     * A null neutralButtonLabel leaves the dialog with only two buttons.
     */
    override fun buildUseCase(params: Params): AlertDialogConfig =
        AlertDialogConfig(
            dialogId = MEDIUM_REMOVE_DIALOG_ID,
            message = StringResLocalizable(getMediumRemoveMessage(params.mediumWrapper.state)),
            positiveButtonLabel = StringResLocalizable(R.string.btn_remove),
            negativeButtonLabel = StringResLocalizable(R.string.btn_cancel),
            neutralButtonLabel = if (isMediumUploadRetryAllowed(params.mediumWrapper)) StringResLocalizable(R.string.btn_retry) else null,
            data = params.mediumWrapper
        )

    @StringRes
    private fun getMediumRemoveMessage(mediumWrapperState: MediumWrapperRealmModel.State): Int {
        return when (mediumWrapperState) {
            State.UPLOADING_IMAGE -> R.string.warning_image_still_uploading
            State.UPLOADING_VIDEO -> R.string.warning_video_still_uploading
            State.FAILED_IMAGE -> R.string.warning_failed_image
            State.FAILED_VIDEO -> R.string.warning_failed_video
            State.PENDING_VIDEO, State.PRE_PROCESSING_VIDEO -> R.string.warning_pending_video
            State.READY_VIDEO -> R.string.warning_confirm_delete_video
            State.READY_IMAGE -> R.string.warning_confirm_delete_img
            else -> R.string.warning_confirm_delete_img
        }
    }

    /**
     * All three checks must hold: a failed upload with isFileTooBig true gives false, and a null
     * fileUpload gives false because null == true is false.
     */
    private fun isMediumUploadRetryAllowed(mediumWrapper: MediumWrapperRealmModel): Boolean =
        mediumWrapper.hasFileUpload && mediumWrapper.fileUpload?.hasFailed == true && mediumWrapper.fileUpload?.isFileTooBig == false

    companion object {

        /**
         * Fixed id that marks dialogs built by this use case.
         */
        const val MEDIUM_REMOVE_DIALOG_ID = "medium_remove"
    }
}
