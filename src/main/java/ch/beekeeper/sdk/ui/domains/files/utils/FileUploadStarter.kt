/*
 * Starts the file upload foreground work through FileUploadManager.Starter, supplying the
 * notification channel, id, titles, icons and cancel action it shows.
 */
package ch.beekeeper.sdk.ui.domains.files.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.files.workers.FileUploadManager
import ch.beekeeper.sdk.core.pushnotifications.NotificationIds
import ch.beekeeper.sdk.ui.R
import javax.inject.Inject

/**
 * Logic to start the Foreground Service used for file uploads.
 */
class FileUploadStarter @Inject constructor(
    private val context: Context,
    private val fileUploadStarter: FileUploadManager.Starter
) {

    fun start() {
        // Titles go in as resource ids, with a plural for the uploading title; only the cancel
        // label is resolved to a string here through the context.
        fileUploadStarter.start(
            notificationChannelId = "system",
            notificationId = NotificationIds.NOTIFICATION_ID_FILE_UPLOAD,
            notificationTitleResId = R.string.notification_title_prepare_files_upload,
            notificationTitleTemplateResId = R.plurals.notification_title_uploading_file,
            notificationIconId = R.drawable.ic_upload,
            cancelActionLabel = context.getString(R.string.btn_cancel),
            cancelActionIconId = R.drawable.ic_close
        )
    }
}
