/*
 * Builds the dialog configuration shown when the attachment upload quota is reached, with text and
 * buttons chosen by whether the user is an admin. Admins get their own title, body and positive
 * label plus a neutral button. Other users get a general title and body, a close button and no
 * neutral button. In both cases the dialog is built with cancellable set to false.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases

import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import javax.inject.Inject

class GetFreemiumUploadQuotaReachedDialogUseCase @Inject constructor() :
    ParamsUseCase<GetFreemiumUploadQuotaReachedDialogUseCase.Params, AlertDialogConfig>() {

    override fun buildUseCase(params: Params): AlertDialogConfig {
        // Every role-dependent field below branches on this one flag, so the admin and non-admin
        // variants never mix.
        val isAdmin = params.isAdmin

        return AlertDialogConfig(
            dialogId = UPLOAD_QUOTA_REACHED_DIALOG_ID,
            message = if (isAdmin) {
                StringResLocalizable(R.string.admin_warning_dialog_body_attachment_upper_limit_reached)
            } else {
                StringResLocalizable(R.string.warning_dialog_body_attachment_upper_limit_reached)
            },
            positiveButtonLabel = if (isAdmin) {
                StringResLocalizable(R.string.admin_warning_dialog_positive_button_label_attachment_upper_limit_reached)
            } else {
                StringResLocalizable(R.string.btn_close)
            },
            neutralButtonLabel = if (isAdmin) {
                StringResLocalizable(R.string.admin_warning_dialog_neutral_button_label_attachment_upper_limit_reached)
            } else {
                // A null neutral label means non-admins get only the close button.
                null
            },
            title = if (isAdmin) {
                StringResLocalizable(R.string.admin_warning_dialog_title_attachment_upper_limit_reached)
            } else {
                StringResLocalizable(R.string.warning_dialog_title_attachment_upper_limit_reached)
            },
            cancellable = false,
        )
    }

    data class Params(
        val isAdmin: Boolean,
    )

    companion object {
        const val UPLOAD_QUOTA_REACHED_DIALOG_ID = "upload_quota_reached_dialog"
        const val COMPARE_PLANS_URL = "https://plans.example"
        const val TALK_TO_EXPERT_URL = "https://experts.example/staging/#/schedule"
    }
}
