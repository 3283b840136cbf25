/*
 * Shows a file-type icon. setType maps each listed FileAttachmentType to its own drawable and
 * falls back to a generic file icon for every other type.
 */
package ch.beekeeper.sdk.ui.domains.files.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType
import ch.beekeeper.sdk.ui.domains.files.models.FileAttachmentType.*

class FileTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setType(type: FileAttachmentType) {
        // Because of the else branch, any enum value not listed here shows the generic icon
        // without needing its own branch.
        val iconRes = when (type) {
            XLS -> R.drawable.file_xls
            DOC -> R.drawable.file_doc
            PDF -> R.drawable.file_pdf
            PPT -> R.drawable.file_ppt
            MP4 -> R.drawable.file_mp4
            JPG -> R.drawable.file_jpg
            PNG -> R.drawable.file_png
            GIF -> R.drawable.file_gif
            else -> R.drawable.file_generic
        }
        setImageResource(iconRes)
    }
}
