/*
 * OkHttp request body that streams the content supplied by a SchemeHandler and reports cumulative
 * upload progress. Length and content type come from the handler, and writeTo copies the stream to
 * the sink in 8192-byte chunks, emitting an UploadProgress on uploadProgress after each chunk.
 */
package ch.beekeeper.sdk.core.domains.files.dto

import android.content.Context

import ch.beekeeper.sdk.core.domains.files.scheme.handler.SchemeHandler
import ch.beekeeper.sdk.core.utils.coroutines.NonSuspendingSharedFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class UploadStreamRequestBody(
    private val context: Context,
    private val schemeHandler: SchemeHandler,
) : RequestBody() {

    /**
     * Opened when writeTo first reads it, not at construction.
     */
    private val inputStream by lazy {
        schemeHandler.stream(context)
    }

    private val uploadProgressFlow: MutableSharedFlow<UploadProgress> = NonSuspendingSharedFlow()
    val uploadProgress: SharedFlow<UploadProgress> = uploadProgressFlow

    override fun contentLength() = schemeHandler.size(context)

    override fun contentType() = schemeHandler.contentType(context).toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val totalBytes = contentLength()
        var uploadedBytes = 0L

        // use closes the stream after copying, even if a write throws.
        inputStream.use { inputStream ->
            val buffer = ByteArray(BUFFER_SIZE)
            var read = inputStream.read(buffer)

            while (read != -1) {
                sink.write(buffer, 0, read)
                // For example, reads of 8192, 8192 and 3616 bytes report 8192, 16384 and then
                // 20000.
                uploadedBytes += read
                // tryEmit does not suspend, which writeTo cannot do, and its result is ignored.
                uploadProgressFlow.tryEmit(UploadProgress(uploadedBytes, totalBytes.toLong()))

                read = inputStream.read(buffer)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 8192
    }
}
