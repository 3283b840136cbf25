/*
 * Attachment changes in fileData go to onFileChanged, which swaps in the download record that
 * FileDownloadUtils gives for the file's URL and moves the change listener onto it.
 * onDownloadChanged then sets the spinner and notifies fileDownloadData's listeners. onClick opens
 * the file's URL in AttachmentActivity, with its name and media type added as query parameters.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import javax.inject.Inject

/**
 * The icon of a file attachment with a spinner while it uploads or downloads; a click opens the
 * file, downloading it first when needed.
 */
class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val icon = ImageView(context).apply { setImageResource(R.drawable.ic_modern_file) }
    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val downloadUtils by lazy { FileDownloadUtils(context) }
    private var download: SingleItemData<FileDownloadRealmModel?>? = null
    /**
     * Kept as one instance, so the removal in onFileChanged passes the same object that was added.
     */
    private val downloadListener: (io.realm.OrderedCollectionChangeSet) -> Unit = { onDownloadChanged() }

    val fileData = RealmSingleItemData<FileAttachmentRealmModel>()

    /**
     * The download of the current file; follows the file when it changes.
     */
    val fileDownloadData: SingleItemData<FileDownloadRealmModel?> = object : SingleItemData<FileDownloadRealmModel?>() {
        override val item: FileDownloadRealmModel?
            get() = download?.item
    }

    val isUploading: Boolean
        get() = fileData.item?.isUploading == true

    init {
        context.provideUIComponent().inject(this)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        fileData.addChangeListener { onFileChanged() }
        // Runs once for the still empty fileData, so the spinner starts hidden.
        onFileChanged()
    }

    fun setFileAttachment(attachment: FileAttachmentRealmModel?) {
        // Compares identity, so an equal but different attachment is still assigned.
        if (fileData.item !== attachment) fileData.item = attachment
    }

    fun setColor(@ColorInt color: Int) {
        icon.setColorFilter(color)
    }

    fun onClick() {
        val file = fileData.item ?: return
        // Clicks are ignored while the file uploads or when its URL is empty.
        if (isUploading || file.url.isEmpty()) return
        // A file named report.pdf of type application/pdf gets both values as encoded file-name
        // and mime-type parameters. Without a media type, only file-name is added.
        val url = Uri.parse(file.url).buildUpon()
            .appendQueryParameter(QUERY_FILE_NAME, file.name)
            .apply { file.mediaType?.let { appendQueryParameter(QUERY_MIME_TYPE, it) } }
            .build()
        AttachmentActivity.IntentBuilder(url).startActivity(context)
    }

    private fun onFileChanged() {
        download?.removeChangeListener(downloadListener)
        // No record is fetched while the file uploads or when its URL is empty, so in those cases
        // the spinner follows isUploading alone.
        download = fileData.item?.url?.takeIf { it.isNotEmpty() && !isUploading }?.let { downloadUtils.getFile(it) }
        download?.addChangeListener(downloadListener)
        onDownloadChanged()
    }

    private fun onDownloadChanged() {
        progress.setVisible(isUploading || download?.item?.isDownloading == true)
        // Listeners hear of every file or download change, even when the download item stays the
        // same.
        fileDownloadData.notifyChangeListeners()
    }

    private companion object {
        const val QUERY_FILE_NAME = "file-name"
        const val QUERY_MIME_TYPE = "mime-type"
    }
}
