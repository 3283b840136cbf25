/*
 * Shows a loading screen while an attachment URL is downloaded, then opens the file in-app (images
 * and videos), in another app, or offers to share it. onCreate starts the download at most once
 * per view model: when offline it opens an already finished download or shows an error. A listener
 * attached through the restarter watches fileDownloadData, toggles the loading view and calls
 * checkDownload, which reacts to the end state once. openFileOrShare tries
 * handleOpeningInternally, then fileDownloadUtils.openFile, and falls back to a share prompt when
 * no activity can handle the file.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.domains.files.mappers.toDomainModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownload
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.domains.videos.VideoActivity
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.AttachmentViewModel
import kotterknife.bindView
import java.io.FileNotFoundException

class AttachmentActivity : BaseActivity() {

    override val hasTransparentStatusBar: Boolean = false

    private val attachmentUrl by bindExtra<Uri>(EXTRA_URL)

    /**
     * Both values come from the attachment URL's query string and are null when the parameter is
     * absent.
     */
    private val mimeType by lazy { attachmentUrl.getQueryParameter("mime-type") }
    private val fileName by lazy { attachmentUrl.getQueryParameter("file-name") }

    private val fileDownloadUtils by lazy { destroyer.own(FileDownloadUtils(context)) }

    /**
     * The download is looked up by the URL's string form, so the same attachment resolves to the
     * same download entry.
     */
    private val fileDownloadData by lazy { fileDownloadUtils.getFile(attachmentUrl.toString()) }

    private val viewModel by bindViewModelOf(AttachmentViewModel::class.java)

    private val loadingView by bindView<View>(R.id.beekeeper_loading)

    private val downloadState
        get() = fileDownloadData.item?.state


    override val statusBarColor: Int
        get() = color(R.color.background_white)

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)

        // The flag lives in the view model rather than the activity, so a recreated activity that
        // gets the same view model skips starting a second download.
        if (!viewModel.downloadStarted) {
            viewModel.downloadStarted = true
            if (network.isConnected()) {
                // Without a file-name parameter, a temporary name is generated from the mime type.
                val fileName = fileName ?: FileUtils.generateTemporaryFileName(mimeType)

                // Both callbacks are empty because progress and the result are observed through
                // fileDownloadData. The subscription is disposed with the destroyer.
                fileDownloadUtils.startDownload(attachmentUrl, fileName, mimeType)
                    .subscribe( { }, { } )
                    .ownedBy(destroyer)

            } else {
                if (downloadState == FileDownloadState.FINISHED) {
                    openFileOrShare()
                } else {
                    showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
                }
            }
        }

        // This listener is attached outside the once-only block, so every activity instance
        // observes the download. When the item is null, isTerminated == false is false, and the
        // loading view is hidden.
        restarter.own(RestarterUtil.attach(fileDownloadData) {
            loadingView.setVisible(fileDownloadData.item?.isTerminated == false)

            checkDownload()
        })
    }

    private fun checkDownload() {

        // Once a terminated download has been handled, later updates are ignored, so the file is
        // not opened twice.
        if (viewModel.downloadTerminationHandled) return

        // The flag is set before dispatching, and only for terminated items. In-progress states
        // leave it unset, so later updates are still checked.
        if (fileDownloadData.item?.isTerminated == true) {
            viewModel.downloadTerminationHandled = true
        }

        when (downloadState) {
            FileDownloadState.FINISHED -> openFileOrShare()
            FileDownloadState.FAILED -> showErrorDialog()
            else -> Unit
        }
    }

    private fun openFileOrShare() {
        // finish runs only if openFile did not throw. A missing file shows an error and leaves the
        // activity open.
        try {
            openFile()
            finish()

        } catch (e: ActivityNotFoundException) {
            promptToShareFile()

        } catch (e: FileNotFoundException) {
            showErrorDialog(R.string.error_downloaded_file_not_found)
        }
    }

    /**
     * Every exit ends the activity. Cancel and dismissal call finish. Share starts the share flow,
     * and the dialog's dismissal then finishes the activity too.
     */
    private fun promptToShareFile() {
        AlertDialog.Builder(context)
            .setMessage(R.string.error_no_application_for_file_share_prompt)
            .setPositiveButton(R.string.btn_share) { _, _ -> shareFile() }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> finish() }
            .setOnDismissListener { finish() }
            .showIfPossible()
    }

    private fun openFile() {
        fileDownloadData.item?.let { localDownload ->

            logInfo("Opening downloaded file: ${localDownload.url}")

            // A true result means an in-app image or video screen was started, so the external
            // opener is skipped.
            if (handleOpeningInternally(localDownload.toDomainModel())) return

            fileDownloadUtils.openFile(
                fileDownload = localDownload.toDomainModel()
            )
        }
    }

    private fun shareFile() {
        fileDownloadData.item?.let { localDownload ->
            fileDownloadUtils.openFile(
                fileDownload = localDownload.toDomainModel(),
                send = true
            )
        }
    }

    private fun handleOpeningInternally(fileDownload: FileDownload): Boolean {
        // Without a mime type, the file is left to the external opener.
        val mimeType = fileDownloadUtils.getMimeType(fileDownload) ?: return false

        return when {
            FileUtils.isImage(mimeType) -> {
                val uri = fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId)

                if (uri == null) {
                    logException(Exception("Failed to get local URI of downloaded file"))
                    false

                } else {
                    ImagesActivity.IntentBuilder()
                        .image(uri, mimeType)
                        .startActivity(this)

                    true
                }
            }

            FileUtils.isVideo(mimeType) -> {
                // Videos request a file-scheme URI, while images use the default URI form.
                val uri = fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId, useFileScheme = true)

                if (uri == null) {
                    logException(Exception("Failed to get local URI of downloaded file"))
                    false

                } else {
                    VideoActivity.IntentBuilder(uri)
                        .startActivity(this)

                    true
                }
            }

            else -> false
        }
    }

    /**
     * The attachment URL travels as an intent extra, which attachmentUrl reads back.
     */
    class IntentBuilder(url: Uri) : ActivityIntentBuilder(AttachmentActivity::class.java) {

        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {
        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AttachmentActivity.url"
    }
}
