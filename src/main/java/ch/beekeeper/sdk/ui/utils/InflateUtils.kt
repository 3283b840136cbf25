package ch.beekeeper.sdk.ui.utils

import android.view.InflateException
import ch.beekeeper.sdk.core.utils.extensions.logException

object InflateUtils {

    /**
     * Runs [inflateFunction] and returns its result. An `InflateException` whose message mentions
     * WebView is logged, passed to [onError] and results in `null`; any other `InflateException`
     * is rethrown.
     */
    inline fun <T> tryInflatingWebViewLayout(
        contextClass: Any,
        inflateFunction: () -> T,
        onError: (Exception) -> Unit,
    ): T? {
        return try {
            inflateFunction()
        } catch (e: InflateException) {
            // The match ignores case, so "WebView", "webview" and "WEBVIEW" in the message all
            // take this branch; a null message never does.
            if (e.message?.contains("webview", true) == true) {
                contextClass.logException(e)
                onError(e)
                null
            } else {
                // Only WebView failures are recovered from; every other inflation failure still
                // propagates to the caller.
                throw e
            }
        }
    }
}
