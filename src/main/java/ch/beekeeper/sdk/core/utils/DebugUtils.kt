/*
 * Logs to the console, logs each HTTP request's method, URL and response code, and shows errors as
 * long toasts. Call initialize first, because showErrorMessage needs the context it stores.
 */
package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import okhttp3.Interceptor

/**
 * Helpers that act only in debug builds: console logging, request logging and error toasts.
 */
object DebugUtils {

    private const val TAG = "DebugUtils"

    private var appContext: Context? = null

    fun initialize(context: Context) {
        // Only the application context is kept, so this object never holds on to an activity.
        appContext = context.applicationContext
        AppUtil.init(context)
    }

    fun getNetworkInterceptors(): List<Interceptor> =
        if (AppUtil.isDebugBuild()) listOf(requestLogger) else emptyList()

    fun log(logLevel: Int, tag: String, message: String) {
        Log.println(logLevel, tag, message)
    }

    fun showErrorMessage(e: Throwable) {
        // Before initialize has run, no context is set and the error is dropped.
        val context = appContext ?: return
        // Toasts are posted to the main looper, so this may be called from any thread.
        Handler(Looper.getMainLooper()).post {
            // Falls back to the class name when the throwable has no message, e.g.
            // "NullPointerException".
            Toast.makeText(context, e.message ?: e.javaClass.simpleName, Toast.LENGTH_LONG).show()
        }
    }

    private val requestLogger = Interceptor { chain ->
        val request = chain.request()
        // The line is logged only after a response comes back, so a call that throws logs nothing.
        chain.proceed(request).also { response ->
            log(Log.DEBUG, TAG, "${request.method} ${request.url} -> ${response.code}")
        }
    }
}
