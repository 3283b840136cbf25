/*
 * Renders one file attachment as a row. It inflates its layout, fills in the name and the
 * formatted size, and hands the type and status to the nested FileTypeView and FileStatusView.
 * Callers push a FileAttachment through setFileAttachment whenever it changes, while showBorder
 * swaps the background drawable on its own.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachment
import ch.beekeeper.sdk.ui.utils.extensions.drawable
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.visible
import kotterknife.bindView

/**
 * A view that presents an attached [FileAttachment].
 */
class FileAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // The layout is inflated first because every bound child view below is looked up in this
        // inflated content.
        setContentView(R.layout.file_attachment_view_v2)
    }

    private val backgroundView by bindView<View>(R.id.background_view)

    private val nameView by bindView<TextView>(R.id.fileview_name)

    private val sizeView by bindView<TextView>(R.id.fileview_size)

    private val typeView by bindView<FileTypeView>(R.id.type_view)

    private val statusView by bindView<FileStatusView>(R.id.file_status_view)

    var showBorder: Boolean = true
        set(value) {
            // Assigning the current value again does nothing, so the background drawable is
            // reloaded only when the flag actually flips.
            if (field != value) {
                field = value
                updateBackground()
            }
        }

    fun setFileAttachment(fileAttachment: FileAttachment) {
        nameView.text = fileAttachment.name
        fileAttachment.size?.let {
            // Formats the byte count in the short locale-aware form, so 1536 bytes shows as
            // roughly 1.5 kB.
            sizeView.text = Formatter.formatShortFileSize(context, it)
        }
        // A null size hides the size label, and any text set earlier stays in place but is not
        // shown.
        sizeView.visible = fileAttachment.size != null
        typeView.setType(fileAttachment.type)

        statusView.setStatus(fileAttachment.status)
    }

    private fun updateBackground() {
        backgroundView.background = drawable(
            if (showBorder) R.drawable.bordered_cell_shape_selector
            else R.drawable.borderless_cell_shape_selector
        )
    }
}
