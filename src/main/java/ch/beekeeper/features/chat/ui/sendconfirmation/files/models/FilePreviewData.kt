/*
 * Holds the preview state of one picked file: its Uri, optional name, attachment type, upload id,
 * loading flag and three error flags. From those flags it works out whether the file failed and
 * which message to show.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.models

import android.net.Uri

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

data class FilePreviewData(
    val uri: Uri,
    val fileName: String? = null,
    val fileAttachmentType: FileAttachmentType = FileAttachmentType.GENERIC,
    val fileUploadId: String? = null,
    val isLoading: Boolean = false,
    val hasSizeError: Boolean = false,
    val hasUploadError: Boolean = false,
    val hasFreemiumUploadQuotaReachedError: Boolean = false,
) {

    val hasError: Boolean
        get() = hasSizeError || hasUploadError || hasFreemiumUploadQuotaReachedError

    val errorMessage: Localizable?
        get() = when {
            hasSizeError -> StringResLocalizable(R.string.error_send_file_confirmation_too_big)
            // A size error takes precedence over an upload error, and a quota error shows the same
            // upload-failed text as any other upload error.
            hasUploadError || hasFreemiumUploadQuotaReachedError -> StringResLocalizable(R.string.error_send_file_confirmation_upload_failed)
            else -> null
        }
}
