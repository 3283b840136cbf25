/*
 * Wraps the platform web view so that page loads are reported as Rx streams: loading state,
 * slow-connection state, load and failure events, and page titles. A load begins in one of the
 * overridden loadUrl methods. These reset the per-page failure and retry state, hide the view and
 * start a ten-second slow-connection timer. The WebViewClient callbacks then cancel that timer,
 * mark failures, reload some network errors up to twice and emit Loaded or Failed events.
 * JavaScript alerts and confirms, HTTP auth and file choosing are passed to dialogs or to host
 * callbacks, and their subscriptions are owned by a Destroyer that destroy() tears down.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebViewClient

import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.utils.Optional
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.BlobUrlDownloadManager
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.SslCertificates.CLOUDFRONT_SSL_CERTIFICATE
import ch.beekeeper.sdk.ui.utils.SslCertificates.toByteArray
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.SSLException

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebView(context: Context, attrs: AttributeSet? = null) : android.webkit.WebView(context, attrs), Destroyable {

    companion object {
        /**
         * retryCount is compared with < against this value. Counts 0 and 1 lead to a reload and
         * count 2 fails, so a page gets at most two automatic reloads.
         */
        private const val MAX_RETRY_COUNT = 2
        internal val RETRY_DELAY = 1.toDuration(DurationUnit.SECONDS)
        /**
         * If the countdown is not cancelled within this time and the device is still connected,
         * hasSlowConnection becomes true.
         */
        private val SLOW_CONNECTION_TIMEOUT = 10.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Filled by the injection at the start of init, so these must not be read before init has run.
     */
    @Inject lateinit var connectivityService: ConnectivityService
    @Inject lateinit var userSession: UserSession

    /**
     * Asked about each URL that shouldOverrideUrlLoading receives. A true result keeps the WebView
     * from loading that URL itself.
     */
    var interceptor: ((Uri) -> (Boolean))? = null
    /**
     * Receives the chooser parameters when a page opens a file input. The host later delivers the
     * picked files through handleFileChooserResult.
     */
    var fileChooserHandler: ((WebChromeClient.FileChooserParams?) -> Boolean)? = null
    /**
     * When true, a 401 response is logged and then ignored, so it neither marks the page failed
     * nor emits Failed.
     */
    var disableAuthErrorHandling: Boolean = false

    /**
     * The setter publishes only on a real change, and it emits before storing, so a subscriber
     * that reads isLoading during the emission still sees the old value.
     */
    var isLoading: Boolean = false
        private set(value) {
            if (field != value) {
                loadingStatesSubject.onNext(value)
                field = value
            }
        }
    var hasSlowConnection: Boolean = false
        private set(value) {
            if (field != value) {
                slowConnectionStatesSubject.onNext(value)
                field = value
            }
        }

    /**
     * Owns the dialog subscriptions, the slow-connection timer and the cookie-persist action, so
     * that destroy() ends them together.
     */
    internal val destroyer = Destroyer()
    /**
     * Has no initial value, so nothing is emitted until the first change. After that, new
     * subscribers get the latest state.
     */
    private val loadingStatesSubject = BehaviorSubject.create<Boolean>()
    private val slowConnectionStatesSubject = BehaviorSubject.create<Boolean>()
    /**
     * A PublishSubject, so events emitted before a caller subscribes are not replayed.
     */
    internal val urlEventsSubject = PublishSubject.create<UrlEvent>()
    internal val titleSubject = BehaviorSubject.create<Optional<String>>()

    /**
     * Set by the error callbacks and cleared only in onStartLoadingNewUrl. onPageFinished reads it
     * to choose visibility and the success flag.
     */
    internal var failed: Boolean = false
    internal var retryCount: Int = 0
    /**
     * Stays non-null from start until cancelSlowConnectionCountDown, even after the timer has
     * fired. This keeps a second load from scheduling another timer.
     */
    private var slowConnectionCountDown: Destroyable? = null
    internal var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    init {
        // Must run first because later steps, cookie setup and shouldRetry, read the injected
        // fields.
        provideUIComponent(context).inject(this)

        // Only blob URLs are downloaded, by evaluating the script that BlobUrlDownloadManager
        // builds in the page. Any other URL is only logged.
        setDownloadListener { url, _, _, mimetype, _ ->
            if (url.startsWith("blob")) {
                try {
                    downloadFileFromBlobUrl(url, mimetype)
                } catch (e: IOException) {
                    logException(e)
                    SnackbarUtil.show(this, R.string.error_file_download_failed)
                }
            } else {
                logWarn("URLs different than BLOB are not supported yet")
            }
        }
        // Page scripts reach this object under the given name.
        addJavascriptInterface(BlobUrlDownloadManager(this.context), "BlobUrlDownloadManager")
        webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
                // Ignore repeated starts while a page is already loading
                if (isLoading) return
                // The slow-connection timer is not started here; only loadUrl starts it.
                isLoading = true
                logInfo("Loading web page: $url")
            }

            override fun onReceivedError(
                view: android.webkit.WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // The platform's default implementation forwards main-frame errors to the
                // deprecated overload below, which does the retrying and Failed emission. This
                // overload then only marks the load failed.
                super.onReceivedError(view, request, error)

                if (request?.isForMainFrame == true && error != null) {
                    logException(
                        RuntimeException(
                            "Error while loading web page: " + request.url + ", " + error.errorCode + ", " + error.description,
                        ),
                    )
                    // Set even when a retry was scheduled; the retry's loadUrl clears it again.
                    failed = true
                    isLoading = false
                }
            }

            // Fires for HTTP error statuses on any resource, but only main-frame ones fail the
            // page.
            override fun onReceivedHttpError(
                view: android.webkit.WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                if (request != null && errorResponse != null) {
                    logInfo("Received http error: " + errorResponse.statusCode + " " + request.url)
                }

                if (disableAuthErrorHandling && errorResponse?.statusCode == 401) {
                    logWarn("Auth error handling is disabled, ignoring error")
                    return
                }

                // Example: a 404 on the document emits Failed(errorCode = 404, description =
                // reason phrase). onPageFinished then reports success = false and keeps the view
                // hidden.
                if (request?.isForMainFrame == true) {
                    failed = true
                    isLoading = false
                    cancelSlowConnectionCountDown()
                    urlEventsSubject.onNext(
                        UrlEvent.Failed(
                            errorCode = errorResponse?.statusCode,
                            description = errorResponse?.reasonPhrase,
                            url = request.url?.toString(),
                        ),
                    )
                }
            }

            // Runs for both successful and failed loads. The view becomes visible only if no error
            // set failed during this load.
            override fun onPageFinished(webView: android.webkit.WebView, url: String) {
                // Skipped on failure, so a failed page's hasSlowConnection is not reset here.
                if (!failed) {
                    cancelSlowConnectionCountDown()
                }
                isLoading = false
                setVisible(!failed)
                urlEventsSubject.onNext(UrlEvent.Loaded(url = url, title = webView.title, success = !failed))

                requestFocus(FOCUS_DOWN)

                // Cookies are persisted after each finished page, and again by the destroyer
                // action.
                CookieHelper.persistCookies()

                logInfo("Web page finished loading: $url")
            }

            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String, failingUrl: String) {
                // Cleared before the retry decision, so the retry's loadUrl turns it back on.
                isLoading = false

                // Trace: first error at count 0 gives a reload with count 1; the next gives a
                // reload with count 2; a third error fails the page.
                if (shouldRetry(errorCode)) {
                    logInfo("Web page failed to load, retrying now: $url, $errorCode, $description")
                    retryCount++
                    // loadUrl starts a new page at no retries, so the retry's count is put back after it.
                    postDelayed({ retryCount.let { loadUrl(failingUrl); retryCount = it } }, RETRY_DELAY.inWholeMilliseconds)
                    return
                }

                failed = true
                logException(RuntimeException("Error while loading web page: $failingUrl, $errorCode, $description"))
                cancelSlowConnectionCountDown()
                urlEventsSubject.onNext(UrlEvent.Failed(url = failingUrl, description = description, errorCode = errorCode))
            }

            // Retries only while connected and only for these transient network codes.
            // ERROR_HOST_LOOKUP at count 1 retries, but the same code at count 2, or while
            // offline, fails at once.
            private fun shouldRetry(errorCode: Int): Boolean =
                retryCount < MAX_RETRY_COUNT && connectivityService.isConnected() && errorCode in setOf(
                    android.webkit.WebViewClient.ERROR_CONNECT,
                    android.webkit.WebViewClient.ERROR_HOST_LOOKUP,
                    android.webkit.WebViewClient.ERROR_IO,
                    android.webkit.WebViewClient.ERROR_TIMEOUT,
                    android.webkit.WebViewClient.ERROR_UNKNOWN
                )

            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
                // Since ?: binds looser than ||, this reads interceptor(uri) ?:
                // interceptBackLink(url). When an interceptor is set, its answer alone is
                // returned, even if false, and back-link handling is checked only when the
                // interceptor is null.
                return interceptor?.invoke(Uri.parse(url)) ?: false || interceptBackLink(url)
            }

            // Turns a navigation to the entry just behind the current one into goBack instead of a
            // new load. Example: history [A, B] at index 1 and a link to A gives backIndex 0, a
            // match, so goBack.
            private fun interceptBackLink(url: String): Boolean {
                if (canGoBack()) {
                    val history = copyBackForwardList()
                    val backIndex = history.currentIndex - 1
                    // The range check keeps getItemAtIndex within the list.
                    if (backIndex in 0 until history.size && url == history.getItemAtIndex(backIndex).url) {
                        goBack()
                        return true
                    }
                }
                return false
            }

            override fun onReceivedSslError(view: android.webkit.WebView, handler: SslErrorHandler, error: SslError) {
                logInfo("SSL Error while loading web page")

                // Only the known CloudFront certificate is accepted despite the error
                if (error.primaryError == SslError.SSL_INVALID && error.certificate.toByteArray()
                        .contentEquals(CLOUDFRONT_SSL_CERTIFICATE)
                ) {
                    handler.proceed()
                } else {
                    // SSL_DATE_INVALID is not reported as a failed page load
                    if (error.primaryError != SslError.SSL_DATE_INVALID) {
                        failed = true
                        urlEventsSubject.onNext(UrlEvent.Failed(url = error.url, description = error.toString()))
                    }
                    // Cancelled for every rejected certificate, including SSL_DATE_INVALID.
                    cancelSlowConnectionCountDown()

                    // The default handler cancels the request, so the page is not loaded.
                    super.onReceivedSslError(view, handler, error)
                    logException(SSLException(error.toString()))
                }
            }

            override fun onReceivedHttpAuthRequest(
                view: android.webkit.WebView?,
                handler: HttpAuthHandler,
                host: String?,
                realm: String?,
            ) {
                // A confirmed dialog passes the credentials on. Both an error and a dialog closed
                // without a value cancel the auth request.
                val disposable = CommonDialogs.showPasswordDialog(context)
                    .subscribe(
                        { (username, password) -> handler.proceed(username, password) },
                        { logException(it); handler.cancel() },
                        { handler.cancel() },
                    )
                disposable.ownedBy(destroyer)
            }
        }
        webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
                // Wrapped in Optional so that a null title is still emitted.
                titleSubject.onNext(Optional(title))
            }

            override fun onJsAlert(
                view: android.webkit.WebView,
                url: String?,
                message: String,
                result: JsResult,
            ): Boolean {
                // Returning true means the app handles the dialog, so handleDialogResult must
                // answer the JsResult.
                handleDialogResult(CommonDialogs.showMessageDialog(context, message), result)
                return true
            }

            override fun onJsConfirm(
                view: android.webkit.WebView,
                url: String?,
                message: String,
                result: JsResult,
            ): Boolean {
                handleDialogResult(CommonDialogs.showConfirmDialog(context, message), result)
                return true
            }

            // Success confirms, while an error or an empty completion cancels. The subscription
            // belongs to destroyer, so destroying the view disposes a pending one.
            private fun handleDialogResult(dialogResult: Maybe<Unit>, result: JsResult) {
                val disposable = dialogResult
                    .subscribe(
                        { result.confirm() },
                        { logException(it); result.cancel() },
                        { result.cancel() },
                    )
                disposable.ownedBy(destroyer)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val message = consoleMessage.message()

                // Levels not listed here, such as TIP and LOG, are logged as info.
                when (consoleMessage.messageLevel()) {
                    ConsoleMessage.MessageLevel.ERROR -> logError(message)
                    ConsoleMessage.MessageLevel.WARNING -> logWarn(message)
                    ConsoleMessage.MessageLevel.DEBUG -> logDebug(message)
                    else -> logInfo(consoleMessage.message())
                }

                return super.onConsoleMessage(consoleMessage)
            }

            override fun onShowFileChooser(
                webView: android.webkit.WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Stored before the handler runs so that handleFileChooserResult can answer it
                // later.
                fileChooserCallback = filePathCallback
                return fileChooserHandler?.invoke(fileChooserParams) ?: false
            }
        }

        setBackgroundColor(Color.TRANSPARENT)

        with(settings) {
            // Every load goes to the network rather than the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true

            @Suppress("DEPRECATION")
            saveFormData = false

            // Restrict access to local content and files
            allowContentAccess = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        // Reads userSession, so it must stay after the injection.
        CookieHelper.setCookiesForTenant(context, userSession)

        // Registers cookie persistence to run when destroyer is destroyed.
        destroyer.own { CookieHelper.persistCookies() }

        // Stays hidden until a page finishes without failure.
        setVisible(false)
    }

    override fun close() {
        super<Destroyable>.close()
    }

    /**
     * Bookkeeping runs after super.loadUrl. The platform's later onPageStarted then finds
     * isLoading already true and returns early.
     */
    override fun loadUrl(url: String) {
        logInfo("Start loading URL: $url")
        super.loadUrl(url)
        onStartLoadingNewUrl()
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        logInfo("Start loading URL: $url")
        super.loadUrl(url, additionalHttpHeaders)
        onStartLoadingNewUrl()
    }

    private fun onStartLoadingNewUrl() {
        // A new page starts at no retries; a retry puts its own count back once this has run.
        retryCount = 0
        failed = false
        // Hidden until onPageFinished shows a page that did not fail.
        setVisible(false)
        isLoading = true
        startSlowConnectionCountDown()
    }

    private fun startSlowConnectionCountDown() {
        // Don't reset / reschedule timer if it is still running
        if (slowConnectionCountDown != null) {
            return
        }
        // The timer fires off the main thread. Switching to the main thread before setting
        // hasSlowConnection means subscribers are notified on the UI thread.
        val disposable = Observable.timer(SLOW_CONNECTION_TIMEOUT.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // No slow-connection flag while offline.
                if (connectivityService.isConnected()) {
                    logInfo("Slow connection detected")
                    hasSlowConnection = true
                }
            }
        slowConnectionCountDown = disposable.ownedBy(destroyer)
    }

    /**
     * Clearing the field lets the next load start a fresh timer. Resetting the flag emits false if
     * it was true.
     */
    internal fun cancelSlowConnectionCountDown() {
        slowConnectionCountDown?.destroy()
        slowConnectionCountDown = null
        hasSlowConnection = false
    }

    /**
     * Answers the callback from the latest onShowFileChooser; does nothing if none was stored.
     */
    fun handleFileChooserResult(uris: Array<Uri>?) {
        fileChooserCallback?.onReceiveValue(uris)
    }

    /**
     * Platform teardown runs first, then every subscription and action owned by destroyer.
     */
    override fun destroy() {
        super.destroy()
        destroyer.destroy()
    }

    private fun downloadFileFromBlobUrl(url: String, mimeType: String) {
        // The script's result is ignored.
        evaluateJavascript(BlobUrlDownloadManager.startDownloadingFileFromBlobUrl(url, mimeType)) {
        }
    }

    /**
     * The subjects are exposed as plain Observables, so callers can subscribe but cannot emit.
     */
    fun getLoadingStates(): Observable<Boolean> = loadingStatesSubject
    fun getSlowConnectionStates(): Observable<Boolean> = slowConnectionStatesSubject
    fun getUrlEvents(): Observable<UrlEvent> = urlEventsSubject
    val title: Observable<Optional<String>> get() = titleSubject

    sealed class UrlEvent(val url: String?) {
        /**
         * Parsed on each access; null when url is null.
         */
        val uri get() = url?.toUri()

        /**
         * success defaults to false, so callers must pass it to report a good load.
         */
        class Loaded(url: String?, val title: String? = null, val success: Boolean = false) : UrlEvent(url)
        class Failed(url: String?, val description: String? = null, val errorCode: Int? = null) : UrlEvent(url)
    }
}
