// Stands in for the Zendesk Support SDK (not served): uploads attachments and creates requests on the help-desk server that Zendesk.init named.
package zendesk.support

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class CustomField(val id: Long, val value: String)

class CreateRequest {
    var id: String? = null
    var subject: String? = null
    var description: String? = null
    var tags: List<String> = emptyList()
    var customFields: List<CustomField> = emptyList()
    var attachments: List<String> = emptyList()
}

class Request(val id: String, val subject: String?)

class UploadResponse(val token: String)

object Support {
    private var providers: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        providers = zendesk.url?.let { ProviderStore(it) }
    }

    fun provider(): ProviderStore? = providers
}

class ProviderStore internal constructor(private val url: String) {
    fun requestProvider() = RequestProvider(url)
    fun uploadProvider() = UploadProvider(url)
}

class RequestProvider internal constructor(private val url: String) {
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val identity = Zendesk.identity as? AnonymousIdentity
        val body = JSONObject()
            .put("external_id", request.id)
            .put("subject", request.subject)
            .put("description", request.description)
            .put("tags", JSONArray(request.tags))
            .put("custom_fields", JSONArray(request.customFields.map { JSONObject().put("id", it.id).put("value", it.value) }))
            .put("uploads", JSONArray(request.attachments))
            .put("requester", JSONObject().put("name", identity?.name).put("email", identity?.email))
        post("$url/support/requests", "application/json", body.toString().toByteArray(), callback) {
            Request(it.get("id").toString(), request.subject)
        }
    }
}

class UploadProvider internal constructor(private val url: String) {
    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>?) {
        val target = "$url/support/uploads?filename=" + URLEncoder.encode(fileName, "UTF-8")
        post(target, mimeType, null, callback, file) { UploadResponse(it.getString("token")) }
    }
}

private val executor = Executors.newSingleThreadExecutor()

private class HttpError(override val status: Int, override val reason: String) : ErrorResponse

private fun <T> post(
    target: String,
    contentType: String,
    body: ByteArray?,
    callback: ZendeskCallback<T>?,
    file: File? = null,
    parse: (JSONObject) -> T,
) {
    // This stub runs every upload and request one at a time on a single background thread and
    // calls the callback on that same thread, unlike the Zendesk Support SDK, which delivers its
    // callbacks on the Android main thread.
    executor.execute {
        var value: T? = null
        var error: ErrorResponse? = null
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            connection.outputStream.use { out -> body?.let(out::write) ?: file!!.inputStream().use { it.copyTo(out) } }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (status >= 400) error = HttpError(status, text.ifEmpty { "HTTP $status" }) else value = parse(JSONObject(text))
        } catch (e: Exception) {
            error = HttpError(-1, e.message ?: e.toString())
        } finally {
            connection.disconnect()
        }
        val failure = error
        if (failure != null) callback?.onError(failure) else callback?.onSuccess(value as T)
    }
}
