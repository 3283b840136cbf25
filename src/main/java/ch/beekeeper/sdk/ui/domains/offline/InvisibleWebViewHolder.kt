/*
 * Hosts an off-screen WebView that loads either a caller-supplied URL or a forms blank page built
 * from the session's credentials, and reports the outcome through callbacks. Construction does all
 * the work. It resolves the URL, subscribes to the view's URL events and optionally injects a
 * bridge whose async responses go to a shared flow. It then starts loading with a hybrid-mode
 * header and arms a timeout. The view, its event subscription, the bridge collector and the
 * timeout job are all owned by one Destroyer, so destroy() tears them down together on the UI
 * thread.
 */
package ch.beekeeper.sdk.ui.domains.offline

import android.content.Context
import androidx.annotation.VisibleForTesting
import ch.beekeeper.clients.shared.sdk.components.offline.OfflineModeSyncTag
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.config.mappers.toDbModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.encryption.EncryptionKeyHelper
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import ch.beekeeper.sdk.ui.webviews.injectBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.jetbrains.anko.runOnUiThread
import kotlin.time.Duration

class InvisibleWebViewHolder(
    private val context: Context,
    private val mainScope: CoroutineScope,
    private val useBridge: Boolean,
    private val userSession: UserSession,
    private val preferences: UserPreferences,
    private val asyncResponseEmitter: MutableSharedFlow<BridgeEvent.AsyncResponseEvent>?,
    private val colors: BeekeeperColors,
    private val customUrl: String? = null,
    private val onUrlLoaded: () -> Unit,
    private val onUrlFailed: () -> Unit,
    private val timeoutDelay: Duration,
    private val onTimeout: () -> Unit = {},
) : Destroyable {

    // Collects everything registered through ownedBy, so a single destroy() call releases the
    // view, the subscription and both coroutine jobs.
    private val destroyer = Destroyer()
    private val webView: WebView = WebView(context).ownedBy(destroyer)
    private var bridge: BeekeeperBridge? = null
    // Set only when the exact resolved URL reports Loaded; the timeout watcher reads it to decide
    // whether to call onTimeout.
    private var urlLoaded = false

    init {
        val url = getUrl()

        // With no URL, failure is reported at once and no loading, bridge or timeout is set up, so
        // onTimeout never fires in this case.
        if (url == null) {
            onUrlFailed()
        } else {
            // Each event is checked against the resolved url in handleUrlEvent.
            webView
                .getUrlEvents()
                .subscribe { handleUrlEvent(it, url) }
                .ownedBy(destroyer)

            // The bridge is set up and injected before loadUrl is called.
            setupBridgeIfNeeded()

            logInfo(OfflineModeSyncTag, "Loading forms blank page url: $url")

            webView.loadUrl(url, HEADERS.toMutableMap())

            launchTimeoutWatcher()
        }
    }

    // Posts the script to the UI thread, as WebView calls must run there; the bridge also receives
    // this method to call back into the page.
    fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)? = null) =
        context.runOnUiThread {
            webView.evaluateJavascript(script, resultCallback)
        }

    private fun getUrl(): String? {
        // customUrl wins; the blank page URL is only computed and logged about when customUrl is
        // null.
        return customUrl ?: getBlankPageUrl().also {
            if (it == null) {
                logWarn(OfflineModeSyncTag, "Cannot initialize web view - blank page URL was null")
            }
        }
    }

    private fun getBlankPageUrl(): String? {
        // Authenticated API credentials are preferred; default credentials are used only if their
        // domain name is non-empty, and null credentials give a null URL.
        val credentials = if (userSession.isAuthenticatedForApi) {
            userSession.apiCredentials
        } else {
            userSession.defaultApiCredentials.takeIf { it.domainName.isNotEmpty() }
        }
        return credentials?.let { UrlRepository.formsBlankPageUrl().toAbsolute(it.domainName, it.https).toString() }
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun handleUrlEvent(urlEvent: WebView.UrlEvent, originalUrl: String) {
        when (urlEvent) {
            is WebView.UrlEvent.Loaded -> {
                // Loaded events for any other URL are ignored, so onUrlLoaded reacts only to the
                // resolved one.
                if (urlEvent.url == originalUrl) {
                    logInfo(OfflineModeSyncTag, "Target page loaded, starting the operation")
                    urlLoaded = true
                    onUrlLoaded()
                }
            }
            else -> {
                // Every non-Loaded event counts as failure regardless of URL, so onUrlFailed may
                // be called more than once.
                logInfo(OfflineModeSyncTag, "Loading web view failed")
                onUrlFailed()
            }
        }
    }

    private fun setupBridgeIfNeeded() {
        if (useBridge.not()) return

        // Without a tenant config the error is logged and the bridge is skipped, but the page
        // still loads.
        val config = preferences.tenantConfigJson ?: run {
            logException(IllegalStateException("Cannot initialize bridge - tenant config JSON was null"))
            return
        }
        val beekeeperBridge = BeekeeperBridge(
            context = context,
            tenantConfigJson = config,
            colors = colors,
            authToken = userSession.apiCredentials.token,
            encryptionKeyHelper = EncryptionKeyHelper(context),
            userProvider = ::getUser,
            evaluateJavascript = ::evaluateJavascript,
        )

        // The bridge's Rx events are turned into a flow and collected on mainScope until the
        // destroyer cancels the job.
        mainScope
            .launch {
                beekeeperBridge
                    .events
                    .asFlow()
                    .collect { handleBridgeEvent(it) }
            }
            .ownedBy(destroyer)

        webView.injectBridge(beekeeperBridge)

        bridge = beekeeperBridge
    }

    @Suppress("MoveVariableDeclarationIntoWhen")
    @VisibleForTesting
    internal fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.AsyncResponseEvent -> asyncResponse(event)
            else -> logWarn(OfflineModeSyncTag, "Unhandled bridge event received: $event")
        }
    }

    private fun asyncResponse(event: BridgeEvent.AsyncResponseEvent) {
        // tryEmit does not suspend; nothing is emitted when no emitter was supplied.
        asyncResponseEmitter?.tryEmit(event)
    }

    @VisibleForTesting
    @Suppress("RemoveRedundantElvisOperatorChain")
    internal fun getUser(): UserRealmModel {
        // A missing user is logged and replaced by an empty UserRealmModel, so the bridge always
        // gets a model.
        return userSession.user?.toDbModel()
            ?: run {
                logException(RuntimeException("User was unexpectedly null for hybrid bridge"))
                UserRealmModel()
            }
    }

    private fun launchTimeoutWatcher() {
        mainScope.launch {
            delay(timeoutDelay)
            // A failure event leaves urlLoaded false, so a failed load can still be followed by
            // onTimeout after timeoutDelay.
            if (urlLoaded.not()) {
                onTimeout()
            }
        }.ownedBy(destroyer)
    }

    override fun destroy() {
        // Destruction is posted to the UI thread because the WebView is among the owned objects.
        context.runOnUiThread {
            destroyer.destroy()
        }
    }

    companion object {
        /**
         * Copied into a mutable map for each loadUrl call.
         */
        private val HEADERS = mapOf("X-BKPR-MODE" to "hybrid")
    }
}
