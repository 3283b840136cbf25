/*
 * Wraps the system clipboard service: pasteImageOrGif reads the first item of the primary clip as
 * a MIME type and URI pair and returns the URI only when FileUtils.isImage accepts the type, while
 * copy writes plain text with no label.
 */
package ch.beekeeper.sdk.ui.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.isEmpty

class ClipboardHandler(context: Context) {

    private val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)

    private val file: ClipboardFile?
        get() = runCatching {
            clipboardManager?.primaryClip?.takeIf {
                it.itemCount > 0
            }?.let { clip ->
                clip.getItemAt(0).takeIf {
                    !it.uri.isEmpty()
                }?.let {
                    ClipboardFile(
                        mimeType = clip.description.getMimeType(0),
                        uri = it.uri,
                    )
                }
            }
        }.getOrNull()

    fun pasteImageOrGif(): Uri? {
        return file?.takeIf {
            FileUtils.isImage(it.mimeType)
        }?.uri
    }

    /**
     * Returns null when the clipboard service could not be obtained, and Unit otherwise.
     */
    fun copy(text: String): Unit? {
        return ClipData.newPlainText(null, text).let {
            clipboardManager?.setPrimaryClip(it)
        }
    }

    private data class ClipboardFile(val mimeType: String, val uri: Uri)

}
