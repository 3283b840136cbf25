package ch.beekeeper.sdk.ui.domains.offline

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptAsyncResponseProviderType
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluator
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.clients.shared.sdk.extensions.executeWithRetry
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.SessionState
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.assertSuccessOrThrow
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.resumeIfActive
import ch.beekeeper.sdk.core.utils.extensions.resumeWithExceptionIfActive
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import com.github.kittinunf.result.Result
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

@UIScope
class ServiceWorkerInstaller @Inject constructor(
    private val context: Context,
    private val featureFlags: FeatureFlags,
    private val userSession: UserSession,
    private val network: ConnectivityService,
    private val preferences: UserPreferences,
    private val colors: BeekeeperColors,
    private val dispatcher: CoroutineDispatcher,
    private val scope: CoroutineScope,
) {

    companion object {
        /**
         * Counts total attempts, including the first one.
         */
        private const val MAX_INSTALLATION_ATTEMPTS = 5
        /**
         * This single value bounds both the page-load timeout in the holder and the whole attempt
         * in withTimeout. The outer timeout can fire first, because it also covers the time spent
         * building the holder.
         */
        internal val MAX_WEB_SERVICE_INSTALLATION_TIME = 20.seconds
    }

    internal lateinit var webViewHolder: InvisibleWebViewHolder

    private val jobQueue = JobQueue(dispatcher)

    /**
     * A no-op provider: the install and uninstall scripts here use only the synchronous evaluate
     * result, so async responses are never awaited.
     */
    private val javaScriptAsyncResponseProvider =
        object : JavaScriptAsyncResponseProviderType {
            override fun awaitResponse(
                uuid: String,
                timeout: Long,
                onResult: (Result<String, Throwable>) -> Unit
            ) = Unit
        }

    /**
     * Evaluation is routed through evaluateJavascript, which reads webViewHolder lazily. Scripts
     * may only run after a holder has been created.
     */
    private val javaScriptEvaluator: JavaScriptEvaluatorType =
        JavaScriptEvaluator.getInstanceOf(
            JavaScriptEvaluator.Params(
                evaluateJavascript = ::evaluateJavascript,
                javaScriptAsyncResponseProvider = javaScriptAsyncResponseProvider,
            )
        )

    private var lastInstallationUrl: String? = null // Store the last installation URL

    fun handleInstallationOnUserSessionLoaded() {
        scope.launch {
            waitForUserSessionAndHandleInstallation()
        }
    }

    /**
     * Handles the installation or uninstallation of the service worker based on the specified boolean value.
     *
     * This function serves as the main entry point for managing the service worker lifecycle. It accepts a
     * boolean indicating whether the operation is an installation (`true`) or an uninstallation (`false`), delegating
     * the actual operation to a queuing system.
     *
     * @param isInstallation A boolean flag indicating the type of operation to perform:
     *                       - `true` for installation
     *                       - `false` for uninstallation
     */
    fun handleInstallation(isInstallation: Boolean = false) {
        // The default is false, so calling this with no argument uninstalls.
        enqueueServiceWorkerOperation(isInstallation)
    }

    /**
     * Retrieves the URL of a blank page used for form handling. This URL is constructed based on the user's
     * authentication status and the API credentials associated with the session. If the user is authenticated for API,
     * it retrieves the credentials from the user session. If the user is not authenticated but has a valid default API
     * credentials, it retrieves the credentials from there. If neither condition is met, it returns `null`.
     *
     * @return A `String?` representing the absolute URL to the forms blank page if the API credentials are available.
     *         Returns `null` if the user is not authenticated for API and the default API credentials have no
     *         domain name.
     */
    private fun getFormsBlankPageUrl(): String? = when {
        // API-authenticated sessions use their own credentials. Otherwise the default credentials
        // are used only when they name a domain, else the result is null.
        userSession.isAuthenticatedForApi -> userSession
            .apiCredentials

        else -> userSession.defaultApiCredentials
            .takeIf { it.domainName.isNotEmpty() }
    }?.run {
        // The relative forms blank page path is made absolute against the chosen domain. The https
        // flag decides the scheme.
        UrlRepository.formsBlankPageUrl().toAbsolute(
            domainName = domainName,
            enforceHttps = https
        ).toString()
    }

    /**
     * Waits for the user session to be fully authenticated and then handles the installation or uninstallation
     * of the service worker based on the session state.
     *
     * This suspend function collects the current state of the user session and performs actions based on whether
     * the session is fully authenticated, not authenticated, or expired.
     */
    private suspend fun waitForUserSessionAndHandleInstallation() {
        // Collects for as long as scope lives. Every state change enqueues a new operation, so
        // repeated FullyAuthenticated emissions queue repeated installs.
        userSession.state.collect { state ->
            when (state) {
                is SessionState.FullyAuthenticated -> {
                    logInfo(
                        tag = OfflineModeSyncTag,
                        message = "User session fully authenticated, " +
                            "about to start service worker installation"
                    )
                    // Installs only when offline mode is enabled. Otherwise a full login actively
                    // uninstalls, so turning the flag off removes workers left from earlier
                    // sessions.
                    enqueueServiceWorkerOperation(featureFlags.isOfflineModeEnabled())
                }

                is SessionState.NotAuthenticated,
                is SessionState.SessionExpired,
                is SessionState.PreparingForAccountSwitch -> {
                    logInfo(
                        tag = OfflineModeSyncTag,
                        message = "User session not fully authenticated. Potential service workers " +
                            "will be uninstalled"
                    )
                    // Logout, expiry and account switch all remove the forms service worker, so a
                    // cached worker does not outlive the session that installed it.
                    enqueueServiceWorkerOperation(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * Enqueues a service worker operation, either installation or uninstallation, based on the provided flag.
     *
     * This function submits the operation to a job queue for processing. It retries the operation up to a maximum
     * number of attempts in case of failure. If the operation fails, it logs the error and attempts again until it either
     * succeeds or exhausts the retry attempts.
     *
     * @param isInstallation A boolean flag indicating the type of operation to enqueue:
     *                       - `true` for installation
     *                       - `false` for uninstallation
     */
    private fun enqueueServiceWorkerOperation(isInstallation: Boolean) {
        // The queue runs one job at a time, so install and uninstall requests from rapid session
        // changes run in submission order. They never share webViewHolder at the same time.
        jobQueue.submit {
            // Blocks this queued job, and every job behind it, until connectivity returns. The
            // page load needs the network, so retrying offline would only burn attempts.
            if (!network.isConnected()) {
                logWarn(
                    tag = OfflineModeSyncTag,
                    message = "No network, waiting for connection"
                )
                network.waitForConnection()
            }

            var attemptsCount = 0

            // Up to 5 attempts, each bounded by the 20 second timeout, so one operation can take
            // about 100 seconds plus any waiting for the network.
            executeWithRetry(times = MAX_INSTALLATION_ATTEMPTS) {
                runCatching {
                    // The first attempt is not logged here. attemptsCount + 1 is read before the
                    // increment, so the second attempt logs "for the 2 time".
                    if (attemptsCount > 0) {
                        logInfo(
                            tag = OfflineModeSyncTag,
                            message = "Attempting ${
                                if (isInstallation) "installation"
                                else "uninstallation"
                            } for the ${attemptsCount + 1} time"
                        )
                    }
                    attemptsCount++
                    withTimeout(MAX_WEB_SERVICE_INSTALLATION_TIME) {
                        // The operation is callback-driven: WebView page load, then JS evaluation.
                        // This bridges it to a suspend point that only resumes from
                        // onPageFinished, onPageError, onTimeout or a synchronous throw. If none
                        // of them fires, withTimeout cancels it after 20 seconds.
                        suspendCancellableCoroutine { continuation ->
                            runCatching {
                                // A synchronous throw here, for example while building the WebView
                                // holder, is turned into a resumed exception so the attempt fails
                                // at once rather than waiting for the timeout.
                                executeServiceWorkerOperationWithRetries(
                                    isInstallation = isInstallation,
                                    continuation = continuation,
                                )
                            }.onFailure { throwable ->
                                continuation.resumeWithExceptionIfActive(throwable)
                            }
                        }
                    }
                }.also {
                    // Runs on success and failure alike, so each attempt's invisible WebView is
                    // torn down before the next attempt builds a new one or the job ends. The
                    // holder is lateinit, so it is only destroyed once
                    // executeServiceWorkerOperationWithRetries has assigned it.
                    if (::webViewHolder.isInitialized) webViewHolder.destroy()
                }.onFailure { throwable ->
                    logError(
                        tag = OfflineModeSyncTag,
                        message = "Failed to ${
                            if (isInstallation) "install"
                            else "uninstall"
                        } service worker: ${throwable.message}"
                    )
                }.assertSuccessOrThrow()
            }
        }
    }

    /**
     * Executes the service worker operation (installation or uninstallation) with retries, utilizing an invisible
     * WebView to load the appropriate URL and perform the JavaScript evaluation to manage the service worker.
     *
     * This function retrieves the appropriate URL based on whether the operation is an installation or uninstallation.
     * It stores the last installation URL for potential reuse. It then creates an instance of `InvisibleWebViewHolder`
     * to load the specified URL and execute the corresponding operation once the page is loaded.
     *
     * @param isInstallation A boolean flag indicating the type of operation to perform:
     *                          `true` for installation
     *                          `false` for uninstallation
     * @param continuation      The `CancellableContinuation<Unit>` instance used to resume execution after the operation
     *                          completes. The type parameter `Unit` indicates that the continuation does not carry any
     *                          value upon completion.
     */
    internal fun executeServiceWorkerOperationWithRetries(
        isInstallation: Boolean,
        continuation: CancellableContinuation<Unit>,
    ) {
        // Installation records its URL so a later uninstallation can target the same origin even
        // if the session has since changed. After logout the credentials may point at the default
        // domain, or at none.
        if (isInstallation) {
            // Fetch the URL and store it for potential reuse
            lastInstallationUrl = getFormsBlankPageUrl()
        }

        // Use the stored URL or fetch it based on installation/uninstallation
        val installationUrl = if (isInstallation) {
            getFormsBlankPageUrl()
        } else {
            // Falls back to a fresh lookup only when no installation has run in this instance. The
            // result can still be null when no credentials have a domain name.
            lastInstallationUrl ?: getFormsBlankPageUrl() // fallback to fetching if not set
        }

        val operation = if (isInstallation) {
            ::installServiceWorker
        } else {
            ::uninstallServiceWorker
        }

        webViewHolder = InvisibleWebViewHolder(
            context = context,
            mainScope = scope,
            useBridge = false,
            userSession = userSession,
            preferences = preferences,
            asyncResponseEmitter = null,
            colors = colors,
            customUrl = installationUrl,
            onUrlLoaded = {
                operation(continuation) // Call the installation or uninstallation function
            },
            onUrlFailed = {
                logError(
                    tag = OfflineModeSyncTag,
                    message = "Failed to load the forms blank page"
                )
                continuation.resumeWithExceptionIfActive(
                    exception = Throwable("Failed to load the forms blank page")
                )
            },
            timeoutDelay = MAX_WEB_SERVICE_INSTALLATION_TIME,
            onTimeout = {
                logWarn(
                    tag = OfflineModeSyncTag,
                    message = "Timeout out while loading the forms blank page"
                )
                continuation.resumeWithExceptionIfActive(
                    exception = Throwable("Timeout out while loading the forms blank page")
                )
            },
        )
    }

    /**
     * Installs a service worker by executing a JavaScript script in the WebView.
     * The script checks if service workers are supported and attempts to register a
     * service worker for the specified path. Upon successful installation, the
     * continuation is resumed.
     *
     * @param continuation The continuation to resume upon completion of installation.
     *                      The type `Unit` indicates that the continuation carries no value.
     *
     * Any exception thrown during the execution of the JavaScript will
     * cause the continuation to resume with an exception.
     */
    internal fun installServiceWorker(continuation: CancellableContinuation<Unit>) {
        runCatching {
            logInfo(
                tag = OfflineModeSyncTag,
                message = "Installing service worker..."
            )
            // onSuccess fires when the script itself finishes, not when the registration promise
            // settles. A JS-side registration failure is only logged to the console, and the
            // continuation still resumes successfully.
            javaScriptEvaluator.evaluate(
                script = """
                if (!('serviceWorker' in navigator)) {
                    console.log('Forms service worker not supported');
                } else {
                    navigator.serviceWorker.register("/forms/sw.js").then(
                        (registration) => {
                            console.log("Service worker registration succeeded:", registration);
                            registration.update();
                        },
                        (error) => {
                            console.error("Service worker registration failed:", error);
                        },
                    );
                }
                """.trimIndent(),
                onSuccess = {
                    logInfo(
                        tag = OfflineModeSyncTag,
                        message = "Finished installing service worker"
                    )
                    continuation.resumeIfActive(Unit)
                },
                onError = {
                    logError(
                        tag = OfflineModeSyncTag,
                        message = "JS script to install service worker failed"
                    )
                    continuation.resumeWithExceptionIfActive(
                        exception = Throwable("JS script to install service worker failed")
                    )
                },
            )
        }.onFailure { throwable ->
            logInfo(
                tag = OfflineModeSyncTag,
                message = "Failed to install service worker: ${throwable.message}"
            )
            // Covers synchronous failures from evaluate. resumeWithExceptionIfActive ignores the
            // call if onError or a timeout already resumed the continuation.
            continuation.resumeWithExceptionIfActive(throwable)
        }
    }

    /**
     * Uninstalls a service worker by executing a JavaScript script in the WebView.
     * The script checks if service workers are supported and attempts to unregister
     * any existing service workers that match the specified path. Upon successful
     * unregistration, the continuation is resumed.
     *
     * @param continuation The continuation to resume upon completion of uninstallation.
     *                      The type `Unit` indicates that the continuation carries no value.
     *
     * Any exception thrown during the execution of the JavaScript will
     * cause the continuation to resume with an exception.
     */
    internal fun uninstallServiceWorker(continuation: CancellableContinuation<Unit>) {
        runCatching {
            logInfo(
                tag = OfflineModeSyncTag,
                message = "Uninstalling service worker..."
            )
            // Only registrations whose scope ends with "/forms/" are removed, so other service
            // workers on the same origin stay in place. As with install, the result callback does
            // not wait for the unregister promises.
            javaScriptEvaluator.evaluate(
                script = """
                    if (!('serviceWorker' in navigator)) {
                        console.log('Service worker not supported');               
                    } else {
                        try {
                             navigator.serviceWorker.getRegistrations().then(
                                 (registrations) => {
                                     const registrationsPromises = registrations
                                         .filter((registration) => registration.scope.endsWith("/forms/"))
                                         .map((registration) => registration.unregister());
                                     return Promise.all(registrationsPromises);
                                 }
                             ).then(() => {
                                 console.log("All service workers unregistered successfully.");
                             }).catch((error) => {
                                 console.error({ message: 'Un-registering failed with', error });
                             });
                        } catch (error) {
                            console.error({ message: 'Un-registering failed with', error });
                        }
                    }
                    """.trimIndent(),
                onSuccess = {
                    logInfo(
                        tag = OfflineModeSyncTag,
                        message = "Finished uninstalling service worker"
                    )
                    continuation.resumeIfActive(Unit)
                },
                onError = {
                    logError(
                        tag = OfflineModeSyncTag,
                        message = "JS script to uninstall service worker failed"
                    )
                    continuation.resumeWithExceptionIfActive(
                        exception = Throwable("JS script to uninstall service worker failed")
                    )
                },
            )
        }.onFailure { throwable ->
            logInfo(
                tag = OfflineModeSyncTag,
                message = "Failed to uninstall service worker: ${throwable.message}"
            )
            // Same as for install: it resumes only if nothing else has resumed or cancelled the
            // continuation.
            continuation.resumeWithExceptionIfActive(throwable)
        }
    }

    /**
     * Evaluates the provided JavaScript script within the context of the WebView.
     * This function allows for executing arbitrary JavaScript code and optionally
     * processing the result via a callback.
     *
     * @param script           The JavaScript code to be evaluated in the WebView.
     * @param resultCallback  An optional callback function that will be invoked with
     *                        the result of the JavaScript evaluation. If no callback
     *                        is provided, the result will be discarded.
     */
    internal fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)? = null) {
        // Throws if called before any operation has created a holder, since webViewHolder is
        // lateinit.
        webViewHolder.evaluateJavascript(script, resultCallback)
    }
}
