/*
 * Resolves a download manager id to the downloaded file's URI and wraps it in an Intent for
 * viewing or sharing; both methods return null when no URI exists for the id.
 */
package ch.beekeeper.sdk.ui.domains.files.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.beekeeper.sdk.core.utils.file.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.IntentUtils
import javax.inject.Inject

class FileDownloadUIUtils @Inject constructor(
    private val context: Context,
    private val fileDownloadUtils: FileDownloadUtils,
) {

    fun getIntentForOpeningFile(downloadManagerId: Long, mimeType: String?): Intent? {
        val uri = fileDownloadUtils.getUriForDownloadedFile(downloadManagerId)
            ?: return null
        // The apply block runs on the new view intent, so the permission for the URI is granted
        // with this same intent before it is returned.
        return IntentUtils.getViewIntentForFile(uri, mimeType).apply {
            IntentUtils.grantPermissionForUri(context, uri, this)
        }
    }

    fun getIntentForSharingFile(downloadManagerId: Long, mimeType: String?): Intent? {
        val uri = fileDownloadUtils.getUriForDownloadedFile(downloadManagerId)
            ?: return null
        return IntentUtils.getSharingIntentForFile(uri, mimeType, context)
    }
}
