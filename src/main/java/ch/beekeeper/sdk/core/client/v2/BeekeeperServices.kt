/*
 * Turns a Retrofit Call into an RxJava Single of APIResponse, enqueued asynchronously when
 * subscribed. Successful responses are wrapped as they are; non-2xx responses become
 * BeekeeperServiceException with the status code and a message taken from the JSON error body, and
 * network failures become BeekeeperServiceException with code 0 and the cause attached.
 */
package ch.beekeeper.sdk.core.client.v2

import android.util.Log

import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import io.reactivex.Single
import io.reactivex.SingleEmitter

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object BeekeeperServices {

    private const val FIELD_ERROR_MESSAGE_1 = "error"
    private const val FIELD_ERROR_MESSAGE_2 = "detail"

    fun <T> enqueue(call: Call<T>): Single<APIResponse<T>> {
        return Single.create { emitter -> enqueueCall(call, emitter) }
    }

    private fun <T> enqueueCall(call: Call<T>, emitter: SingleEmitter<APIResponse<T>>) {

        call.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    // Nothing is emitted after disposal, since the subscriber no longer listens.
                    if (!emitter.isDisposed) when {
                        response.isSuccessful -> emitter.onSuccess(APIResponse(response))
                        else -> {
                            val message = extractErrorMessage(response)
                            emitter.onError(BeekeeperServiceException(response.code(), message))
                        }
                    }
                } finally {
                    (response.body() as? ResponseBody)?.close()
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                if (!emitter.isDisposed){
                    val message = try {
                        // Appends the method and URL to the failure text, e.g. "timeout, on GET"
                        // plus the URL; if reading the request throws, the bare localized message
                        // is used.
                        val request = call.request()
                        "${throwable.localizedMessage}, on ${request.method} ${request.url}"
                    } catch (_: Throwable) {
                        null
                    } ?: throwable.localizedMessage

                    emitter.onError(BeekeeperServiceException(message, throwable))
                }

            }

        })

    }

    /**
     * Prefers the JSON field error, then detail, then the HTTP reason phrase, treating empty
     * strings as missing; a body {"detail":"Bad token"} yields Bad token. A missing or non-JSON
     * body falls through JSONException to the reason phrase, and any other failure is logged and
     * yields null, which the exception constructor replaces with its status-code text.
     */
    internal fun extractErrorMessage(response: Response<*>): String? {
        try {
            val errorBody = response.errorBody()?.string().takeUnlessEmpty()
                    ?: throw JSONException("Error body is null or empty!")
            val errorBodyJSONObj = JSONObject(errorBody)
            return errorBodyJSONObj.optString(FIELD_ERROR_MESSAGE_1, "").takeUnlessEmpty()
                    ?: errorBodyJSONObj.optString(FIELD_ERROR_MESSAGE_2, "").takeUnlessEmpty()
                    ?: response.message().takeUnlessEmpty()
        }
        catch (_: JSONException) {
            return response.message().takeUnlessEmpty()
        }
        catch (throwable: Throwable) {
            logError("Failed to extract error message from retrofit response: ${Log.getStackTraceString(throwable)}")
            return null
        }
    }

}
