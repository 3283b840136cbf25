/*
 * Binds one row of a file preview list. `updateViews` copies a `FilePreviewData` into the type
 * icon, file name, progress bar and error views, and keeps its uri. The delete button is wired
 * once in `init` and reports that stored uri through the event listener. A click before the first
 * `updateViews` call therefore sends no event.
 */
package ch.beekeeper.features.chat.ui.sendconfirmation.files.views

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.sendconfirmation.files.adapters.FilePreviewAdapter
import ch.beekeeper.features.chat.ui.sendconfirmation.files.models.FilePreviewData
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.domains.files.views.FileTypeView
import ch.beekeeper.sdk.ui.utils.extensions.setText
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

internal class FilePreviewViewHolder(
    parent: ViewGroup,
    eventListener: (FilePreviewAdapter.UserEvent) -> Unit
) : BaseViewHolder(R.layout.file_preview_item, parent) {

    private val progressBar by bindView<ThemedSmoothProgressBar>(R.id.progress_bar)
    private val typeView by bindView<FileTypeView>(R.id.type_view)
    private val fileNameView by bindView<TextView>(R.id.fileview_name)
    private val deleteButton by bindView<View>(R.id.delete_button)

    private val errorIcon by bindView<View>(R.id.error_icon)
    private val errorDescription by bindView<TextView>(R.id.error_description)

    /**
     * Overwritten on each bind, so a reused holder reports the file it shows now, not the one it
     * first showed.
     */
    private var fileUri: Uri? = null

    init {
        deleteButton.setThrottledOnClickListener {
            fileUri?.let {
                eventListener(FilePreviewAdapter.UserEvent.DeleteButtonClicked(it))
            }
        }
    }

    fun updateViews(filePreviewData: FilePreviewData) {
        this.fileUri = filePreviewData.uri

        typeView.setType(filePreviewData.fileAttachmentType)
        // A null file name is shown as "-" rather than as empty text.
        fileNameView.text = filePreviewData.fileName ?: "-"
        progressBar.isInProgress = filePreviewData.isLoading

        if (filePreviewData.hasError) {
            errorIcon.setVisible(true)
            // `isInvisible` hides the type icon but keeps its layout space, unlike a view set to
            // gone.
            typeView.isInvisible = true
            errorDescription.setText(filePreviewData.errorMessage)
        } else {
            // This branch resets every view the error branch changes, because a reused holder may
            // still show a previous row's error icon or message.
            errorIcon.setVisible(false)
            typeView.setVisible(true)
            errorDescription.setVisible(false)
        }
    }
}
