/*
 * Saves files that a WebView page only exposes as blob URLs. The companion builds a JavaScript
 * snippet that fetches the blob, turns it into a base64 data URL with FileReader and passes it to
 * decodeBase64FileContentAndSaveIt through the object named INTERFACE_NAME. That method decodes
 * the payload, writes it under a random name into the app's external Downloads folder and opens it
 * with a view intent. If no app can view it, a toast is shown and a share intent is used instead.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast

import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

import java.io.File
import java.util.UUID

class BlobUrlDownloadManager(private val context: Context) {

    @JavascriptInterface
    fun decodeBase64FileContentAndSaveIt(fileContentAsBase64: String, mimeType: String) {
        // Strips the data URL header, for example "data:application/pdf;base64,", so only the
        // payload reaches Base64.decode; input without a header passes through unchanged.
        val base64Regex = Regex("^data:[^,]*;base64,")
        val decodedFileContent = base64Regex.replaceFirst(fileContentAsBase64, "")
            .let { Base64.decode(it, Base64.DEFAULT) }

        // A fresh UUID per call means repeated downloads of the same content never overwrite each
        // other.
        val filename = getFileName(mimeType)
        val file = writeContentToFile(decodedFileContent, filename)

        openFile(file, mimeType)
    }

    private fun writeContentToFile(fileContent: ByteArray, filename: String): File {
        // Writes into the app-specific external Downloads directory, replacing any existing bytes
        // in a file of that name.
        return File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)
            .apply { writeBytes(fileContent) }
    }

    private fun getFileName(mimeType: String): String =
        StringBuilder()
            .append("file_")
            .append(UUID.randomUUID())
            .apply {
                // The extension is added only when the MIME type maps to one, giving
                // "file_<uuid>.pdf" or just "file_<uuid>".
                FileUtils.getFileExtensionFromMimeType(mimeType)?.let { append(".$it") }
            }
            .toString()

    // region Open file

    private fun openFile(file: File, mimeType: String) {
        val intent = getViewIntentForFile(file, mimeType)

        // Checks for a handling app first, so the share fallback runs instead of failing.
        if (IntentUtils.canIntentBeHandled(context, intent)) {
            openFileOrShowError(intent)
        } else {
            Toast.makeText(
                context,
                R.string.error_no_application_for_file_share_instead,
                Toast.LENGTH_LONG
            ).show()

            shareFile(file, mimeType)
        }
    }

    private fun openFileOrShowError(viewIntent: Intent) {
        // Starting the activity can still throw after the check, so the failure becomes a toast
        // rather than a crash.
        try {
            viewIntent.startActivity(context)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.error_opening_file, Toast.LENGTH_LONG).show()
        }
    }

    private fun getViewIntentForFile(file: File, mimeType: String): Intent {
        val uri = FileUtils.fromFile(context, file)
        return IntentUtils.getViewIntentForFile(uri, mimeType)
    }

    private fun shareFile(file: File, mimeType: String) {
        val uri = FileUtils.fromFile(context, file)
        IntentUtils.getSharingIntentForFile(uri, mimeType, context)?.startActivity(context)
    }

    // endregion

    companion object {

        const val INTERFACE_NAME = "BlobUrlDownloadManager"
        const val BLOB_URL_PREFIX = "blob"

        /**
         * Returns a javascript: URL for the WebView to load; a null mimeType is inserted as the
         * text "null".
         */
        fun startDownloadingFileFromBlobUrl(blobUrl: String, mimeType: String?): String {
            // Only URLs starting with "blob" get the fetch script; any other URL yields a script
            // that only logs an error.
            return if (blobUrl.startsWith(BLOB_URL_PREFIX)) {
                """
                    javascript: var xhr = new XMLHttpRequest();
                        xhr.open('GET', '$blobUrl', true);
                        xhr.setRequestHeader('Content-type','$mimeType');
                        xhr.responseType = 'blob';
                        xhr.onload = function(e) {
                            if (this.status == 200) {
                                var blobResponse = this.response;
                                var reader = new FileReader();
                                reader.readAsDataURL(blobResponse);
                                reader.onloadend = function() {
                                    var fileContentAsBase64 = reader.result;
                                    $INTERFACE_NAME.decodeBase64FileContentAndSaveIt(fileContentAsBase64, '$mimeType');
                                }
                            }
                        };
                        xhr.onerror = function () {
                           console.error('An error occurred during request sending');
                        };
                        xhr.send();
                """
            } else {
                "javascript: console.error('Provided URL is not a Blob URL');"
            }
        }
    }
}
