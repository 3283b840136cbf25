/*
 * Shows a file attachment's name and size as a full-width row and hands the file data, download
 * state and clicks to an embedded FileView. setAttachment stores the model in the FileView's data
 * holder and configures the FileView, and reset clears that holder. Each change in the FileView's
 * download data calls updateViewsToState. A Restarter owns that subscription and runs it only
 * while the view is attached to a window.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileAttachmentRealmModel
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotterknife.bindView

class FileAttachmentView(context: Context) : AttachmentView<FileAttachmentRealmModel>(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    private val restarter = Restarter()
    private val nameView: TextView by bindView(R.id.beekeeper_fileview_name)
    private val sizeView: TextView by bindView(R.id.beekeeper_fileview_size)
    private val fileView: FileView by bindView(R.id.file_view)

    /**
     * Reads through to fileView on every access, so this view holds no copy of the file data.
     */
    private val fileData: RealmSingleItemData<FileAttachmentRealmModel>
        get() = fileView.fileData

    init {
        // Injection must happen before colors is read below, or the lateinit field throws.
        context.provideUIComponent().inject(this)
        // The bound views resolve against this layout, so it must be inflated before any of them
        // is touched.
        setContentView(R.layout.file_attachment_view)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Refresh the views whenever the file's download state changes
        restarter.own(RestarterUtil.attach(fileView.fileDownloadData) { updateViewsToState() })
        setOnClickListener { fileView.onClick() }

        fileView.setColor(colors.link)
        nameView.setTextColor(colors.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restarter.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restarter.stop()
    }

    private fun updateViewsToState() {
        val isUploading = fileView.isUploading
        // Clicks are ignored while the file is uploading.
        isClickable = !isUploading

        fileData.item?.let {
            nameView.text = it.name
            it.size?.let { sizeView.text = Formatter.formatShortFileSize(context, it) }
            // A missing size hides the size label instead of showing stale text.
            sizeView.setVisible(it.size != null)
        }
        // Hides the whole row when no item is set, for example after reset.
        this@FileAttachmentView.setVisible(fileData.hasItem())
    }

    override fun setAttachment(attachment: FileAttachmentRealmModel) {
        fileData.item = attachment
        fileView.setFileAttachment(attachment)
    }

    override fun reset() {
        fileData.item = null
    }
}
