/*
 * Runs the web login that adds a Beekeeper account. A WebView loads either the URL passed in the
 * intent or the default login URL built from the session's API credentials, and an interceptor
 * decides for each navigated URI whether the activity handles it or the page loads. A valid
 * authentication callback stores the account, first switching accounts if a session is already
 * fully authenticated. It then answers the AccountManager caller and hands control to the
 * ActivityAuthManager, whose callbacks restart the app through TrampolineActivity. A spinner
 * reflects the WebView and the account-storing job through one StateFlow, and each Beekeeper
 * domain's public tenant config sets whether the WebView handles SSO auth errors.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTrackingServiceType
import ch.beekeeper.clients.shared.sdk.utils.performance.transactions.AccountLogin
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.SecureAuthentication
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.authentication.model.AccountExitReason
import ch.beekeeper.sdk.core.authentication.model.AccountName
import ch.beekeeper.sdk.core.authentication.model.ApiCredentials
import ch.beekeeper.sdk.core.authentication.model.Authentication
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.AccountRealmTransactionHandler
import ch.beekeeper.sdk.core.domains.config.usecases.FetchPublicTenantConfigUseCase
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.BooleanFeatureFlag
import ch.beekeeper.sdk.core.utils.FeatureFlags.Companion.FlagValue
import ch.beekeeper.sdk.core.utils.coroutines.JobQueue
import ch.beekeeper.sdk.core.utils.extensions.isExternalUrl
import ch.beekeeper.sdk.core.utils.extensions.isHttps
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityAuthManager
import ch.beekeeper.sdk.ui.activities.ActivityAuthManagerFactory
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.ActivityTransitionType
import ch.beekeeper.sdk.ui.activities.BaseWebViewActivity.Companion.isWebViewAvailable
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.activities.TrampolineActivity
import ch.beekeeper.sdk.ui.authentication.dialog.NonSSOLoginDialogConfig
import ch.beekeeper.sdk.ui.authentication.usecases.CanAllowSkippingSSOLoginUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.DeleteAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadLastLoggedInAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.LoadUserSessionUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.StoreAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.SwitchAccountUseCase
import ch.beekeeper.sdk.ui.authentication.usecases.TrackMultiLoginAccountAddedUseCase
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.InflateUtils
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.fadeIn
import ch.beekeeper.sdk.ui.utils.extensions.fadeOut
import ch.beekeeper.sdk.ui.utils.extensions.installSplashScreenSafely
import ch.beekeeper.sdk.ui.utils.extensions.provideUIActivitySubcomponent
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.network.SlowConnectionBubbleHelper
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotterknife.bindView

/**
 * Opted out of the PIN-code lock, and acts as the listener that activityAuthManager reports
 * onAuthProcessStarted and onUserAuthenticated to.
 */
class AuthenticatorActivity : Activity(), ActivityNotProtectedByPinCode,
    ActivityAuthManager.EventListener {

    companion object {

        /**
         * Intent extra holding a login URL that replaces the default one. getCustomLoginUrl reads
         * it again on every load, so a URL delivered through onNewIntent takes effect.
         */
        const val EXTRA_URL = "ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity.url"
    }

    @Inject
    lateinit var accountRealmTransactionHandler: AccountRealmTransactionHandler

    @Inject
    lateinit var activityAuthManagerFactory: ActivityAuthManagerFactory

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var beekeeperConfig: BeekeeperConfig

    @Inject
    lateinit var canAllowSkippingSSOLoginUseCase: CanAllowSkippingSSOLoginUseCase

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var deleteAccountUseCase: DeleteAccountUseCase

    @Inject
    lateinit var fetchPublicTenantConfigUseCase: FetchPublicTenantConfigUseCase

    /**
     * Dispatcher that configRefreshJobQueue runs its config fetches on.
     */
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var loadLastLoggedInAccountUseCase: LoadLastLoggedInAccountUseCase

    @Inject
    lateinit var loadUserSessionUseCase: LoadUserSessionUseCase

    @Inject
    lateinit var performanceTracking: PerformanceTrackingServiceType

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var storeAccountUseCase: StoreAccountUseCase

    @Inject
    lateinit var switchAccountUseCase: SwitchAccountUseCase

    @Inject
    lateinit var trackMultiLoginAccountAddedUseCase: TrackMultiLoginAccountAddedUseCase

    /**
     * Supplies the default API credentials, and isFullyAuthenticated decides whether an account
     * switch precedes storing a new account.
     */
    @Inject
    lateinit var userSession: UserSession

    private val webView: WebView by bindView(R.id.web_view)
    private val errorIllustration: Illustration by bindView(R.id.web_view_illustration)
    private val errorIllustrationContainer: View by bindView(R.id.web_view_illustration_container)
    private val errorRetryButton: ThemedButton by bindView(R.id.retry_button)
    private val errorDescription: TextView by bindView(R.id.error_description)
    private val loadingSpinner: View by bindView(R.id.beekeeper_loading)
    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)
    private val slowConnectionBubbleContainer: ComposeView by bindView(R.id.slow_connection_bubble_container)
    /**
     * Lazy because it needs the bound views, which exist only after the layout has been inflated
     * in onCreate.
     */
    private val slowConnectionBubbleHelper: SlowConnectionBubbleHelper by lazy {
        SlowConnectionBubbleHelper(
            this,
            webView,
            slowConnectionBubbleContainer,
        )
    }
    internal val defaultApiCredentials: ApiCredentials by lazy { userSession.defaultApiCredentials }
    /**
     * Login page of the default tenant, with its scheme taken from the credentials' https flag. It
     * is used when no EXTRA_URL is present and as the fallback after an invalid authentication
     * callback.
     */
    private val defaultLoginUrl: Uri by lazy {
        BeekeeperUrls.getLoginUrl(
            defaultApiCredentials.domainName,
            defaultApiCredentials.https
        )
    }
    /**
     * Scheme of the last page loaded or allowed to load. It is passed to StoreAccountUseCase, so
     * the stored account records whether the login page ran over HTTPS.
     */
    internal var isHttps: Boolean = true
    /**
     * Domain whose tenant config was last fetched successfully. Reset to null on failure, so the
     * next URL on that domain tries again.
     */
    private var lastConfigDomainName: String? = null
    private var disableSSOAuthErrorHandling: Boolean = false
    /**
     * Serialises the tenant config fetches on the IO dispatcher, so the check and update of
     * lastConfigDomainName happen inside queued jobs.
     */
    private val configRefreshJobQueue: JobQueue by lazy { JobQueue(ioDispatcher, 1) }
    private val loadingIndicator = LoadingIndicator()
    internal var isLoading: Boolean = true
    /**
     * Starts true, so the spinner shows before the first refresh. As a StateFlow it drops
     * emissions equal to the current value, so repeated refreshes with an unchanged state don't
     * restart the fade animations.
     */
    internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Created on first use with this activity as both host and event listener.
     */
    private val activityAuthManager: ActivityAuthManager by lazy {
        activityAuthManagerFactory.create(this, this)
    }

    private fun getCustomLoginUrl(): Uri? {
        // Returns null when the extra is absent; otherwise the parsed URI, passed through
        // BeekeeperUrls.forceHttpsIfNeeded.
        return intent.getStringExtra(EXTRA_URL)?.toUri()?.let { BeekeeperUrls.forceHttpsIfNeeded(it) }
    }

    override fun inject() {
        provideUIActivitySubcomponent().inject(this)
    }

    override val transitionType: ActivityTransitionType
        get() = ActivityTransitionType.FadeOnOpenSystemClose

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreenSafely()
        // Injection runs before super.onCreate, so every lateinit field is set before the base
        // class's creation logic runs.
        provideUIActivitySubcomponent().inject(this)
        super.onCreate(savedInstanceState)

        logActivityState()

        // A null result means inflation failed; the failure lambda has already shown a toast and
        // finished the activity, so no view may be touched.
        tryInflatingLayout() ?: return

        // Without a usable WebView none of the bound views below are set up.
        if (!isWebViewAvailable()) {
            return
        }

        // Clears cookies so the login page starts without any cookies left in the WebView's store.
        CookieHelper.clearCookies()

        observerLoadingState()
        setupFloatingActionButton()
        setupWebView()
        setupSlowConnectionBubble()
        // Loading comes last, so the interceptor and the event subscriptions are in place before
        // the first navigation.
        loadWebView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        logInfo("New Intent received, reloading login page...")
        // setIntent replaces the intent, so getCustomLoginUrl and answerAuthenticatorResponse read
        // the new intent's extras.
        setIntent(intent)
        loadWebView()
    }

    private fun tryInflatingLayout() = InflateUtils.tryInflatingWebViewLayout(
        this,
        { setContentView(R.layout.authenticator_activity) },
        {
            Toast.makeText(this, R.string.error_message_generic_error, Toast.LENGTH_LONG).show()
            finish()
        }
    )

    private fun logActivityState() {
        Logging.setActivityState(localClassName, false)
    }

    private fun setupWebView() {
        // The page is hidden and the spinner shown at once, with zero-length fades, until
        // loadingState reports that loading has finished.
        webView.fadeOut(0.toDuration(DurationUnit.MILLISECONDS))
        loadingSpinner.fadeIn(0.toDuration(DurationUnit.MILLISECONDS))

        // The WebView is released by destroyer.destroy() in onDestroy.
        destroyer.own(webView)

        // These subscriptions are owned by the restarter, so they only deliver events between
        // restarter.start() in onResume and restarter.stop() in onPause.
        restarter.own(
            RestarterUtil.attach(loadingIndicator.onChanged) {
                refreshLoadingState()
            }
        )

        restarter.own(
            RestarterUtil.attach(webView.getLoadingStates()) {
                refreshLoadingState()
            }
        )

        restarter.own(
            RestarterUtil.attach(webView.getUrlEvents()) {
                onUrlEvent(it)
            }
        )

        // Returning true means the activity handled the URI and the WebView doesn't navigate;
        // false lets the page load. onUrlIntercepted runs first for every URI, and the first
        // matching branch wins.
        webView.interceptor = { uri ->
            onUrlIntercepted(uri)

            when {
                BeekeeperUrls.isAuthenticationUri(uri) -> {
                    tryFinishingLogin(uri)
                    true
                }

                BeekeeperUrls.isQRScannerUri(uri) -> {
                    startQRScanner()
                    true
                }

                // The token exchange URI, with the public key appended, goes to LinkHandler and
                // this screen closes. If the caller wasn't answered yet, onDestroy then reports it
                // as cancelled.
                SecureAuthentication.isBkprSecureTokenExchange(uri) -> {
                    LinkHandler.handle(context, SecureAuthentication.appendPublicKeyForSecureExchange(uri))
                    finish()
                    true
                }

                // Pages on the web that aren't external stay in the WebView. Before they load,
                // default cookies are set for their origin and their scheme is recorded in
                // isHttps.
                uri.isWebUrl() && !uri.isExternalUrl() -> {
                    setCookies(uri)
                    isHttps = uri.isHttps()
                    false
                }

                else -> {
                    // Everything else, such as external web links or non-web schemes, is handed to
                    // LinkHandler, and the WebView stays on its current page.
                    LinkHandler.handle(context, uri)
                    true
                }
            }
        }
    }

    private fun onUrlIntercepted(uri: Uri) {
        val domainName = uri.host
        val https = uri.isHttps()
        val isBeekeeperDomain = BeekeeperUrls.isBeekeeperUri(uri)
        // don't fetch if there's no domain or it's not Beekeeper
        if (domainName == null || !isBeekeeperDomain) return
        fetchPublicFeatureFlags(https = https, domainName = domainName)
    }

    /**
     * Reads the [disableSSOAuthErrorHandling] flag from the public tenant config of [domainName]
     * and falls back to the flag's default value when the config can't be fetched.
     */
    private fun fetchPublicFeatureFlags(https: Boolean, domainName: String) {
        configRefreshJobQueue.submit {
            // Skips the fetch when this domain's config already succeeded. For example, navigating
            // a.example then a.example fetches once, while a.example then b.example fetches for
            // b.example too.
            if (lastConfigDomainName == domainName) return@submit

            logDebug("Fetching public tenant config for $domainName, isHttps=$https")
            val params = FetchPublicTenantConfigUseCase.Params(ApiCredentials(https, domainName))
            fetchPublicTenantConfigUseCase(params).onSuccess { tenantConfig ->
                lastConfigDomainName = domainName
                // A missing flag, or one that isn't a boolean, becomes null and counts as false.
                // Only a failed fetch uses the flag's default value.
                val flagValue = FeatureFlags.readFlagValueFromConfig(
                    BooleanFeatureFlag.DISABLE_SSO_AUTH_ERROR_HANDLING,
                    tenantConfig.featureFlags
                ).let { it as? FlagValue.BooleanValue }
                disableSSOAuthErrorHandling = flagValue?.value == true
                webView.disableAuthErrorHandling = disableSSOAuthErrorHandling
            }.onFailure {
                lastConfigDomainName = null
                disableSSOAuthErrorHandling =
                    BooleanFeatureFlag.DISABLE_SSO_AUTH_ERROR_HANDLING.defaultValue.value
                webView.disableAuthErrorHandling = disableSSOAuthErrorHandling
            }
        }
    }

    private fun setupSlowConnectionBubble() {
        slowConnectionBubbleHelper.setup()
    }

    private fun setupFloatingActionButton() {
        // The throttled click opens the non-SSO login options dialog, with its actions routed to
        // NonSsoLoginOptionListener.
        floatingActionButton.setThrottledOnClickListener {
            val actionListener = NonSsoLoginOptionListener(this@AuthenticatorActivity)
            updateDialogState(
                NonSSOLoginDialogConfig.create(),
                NonSSOLoginDialogConfig.getActionListener(
                    this@AuthenticatorActivity,
                    actionListener
                )
            )
        }
    }

    private fun onUrlEvent(event: WebView.UrlEvent) {
        // Each URL event recomputes whether the button that offers skipping SSO login is shown for
        // that URI. Failed events also replace the page with the error view.
        val useCaseParams = CanAllowSkippingSSOLoginUseCase.Params(event.uri)
        updateFloatingActionButtonVisibility(
            visible = canAllowSkippingSSOLoginUseCase(useCaseParams)
        )
        if (event is WebView.UrlEvent.Failed) {
            showErrorView(event.description)
        }
    }

    private fun updateFloatingActionButtonVisibility(visible: Boolean) {
        if (visible) {
            floatingActionButton.setImageResource(R.drawable.ic_settings_modern)
        } else {
            floatingActionButton.clear()
        }
    }

    private fun setCookies(uri: Uri) {
        val domain = Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.host)
            .build()
        CookieHelper.setDefaultCookies(context, domain.toString())
    }

    private fun observerLoadingState() {
        // Collects only while the activity is at least STARTED, and collects again on each
        // restart. The views are updated on the main dispatcher.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.Main) {
                    loadingState.collect { isLoading ->
                        updateLoadingViews(isLoading)
                    }
                }
            }
        }
    }

    private fun refreshLoadingState() {
        // Loading while either the page or the account-storing job is busy. For example, if the
        // callback page has finished but storeAccountUseCase is still running, the result stays
        // true.
        val isLoading = webView.isLoading || loadingIndicator.isInProgress
        loadingState.tryEmit(isLoading)
    }

    internal fun updateLoadingViews(isLoading: Boolean) {
        // Running fades are cancelled first, so an animation from the previous state can't leave a
        // view half-shown. The view being hidden disappears at once, and the one being shown fades
        // in.
        webView.animation?.cancel()
        loadingSpinner.animation?.cancel()

        if (isLoading) {
            webView.fadeOut(0.toDuration(DurationUnit.MILLISECONDS))
            loadingSpinner.fadeIn()
        } else {
            loadingSpinner.fadeOut(0.toDuration(DurationUnit.MILLISECONDS))
            webView.fadeIn()
        }
    }

    private fun tryFinishingLogin(uri: Uri) {
        val authentication = BeekeeperAuthentication.extractAuthentication(uri)

        // An invalid callback sends the user back to the default login URL, not to a custom
        // EXTRA_URL.
        if (authentication.isValid()) {
            storeCredentialsAndFinish(authentication)
        } else {
            loadWebLogin(defaultLoginUrl)
        }
    }

    private fun startQRScanner() {
        // The request code must match the check in onActivityResult, otherwise the scanned
        // result is ignored.
        QrReaderActivity.IntentBuilder().startActivity(this, QrReaderActivity.REQUEST_QR_READER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result of the QR reader request with data is handled; other request
        // codes and cancelled scans are ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == QrReaderActivity.REQUEST_QR_READER) {
            val scannedText = data.getStringExtra("ch.beekeeper.sdk.ui.activities.QrReaderActivity.scanned_text")!!
            handleUriFromQrReader(scannedText.toUri())
        }
    }

    private fun handleUriFromQrReader(uri: Uri) {
        if (isValidLoginUrl(uri)) {
            // Quick-login URLs, and login-flow URLs in self-service apps, load in the WebView. Any
            // other scan only shows a snackbar.
            loadWebLogin(uri)
        } else {
            SnackbarUtil.show(webView, R.string.message_invalid_login_qr_code)
        }
    }

    private fun isValidLoginUrl(uri: Uri): Boolean {
        // Quick login URLs are always accepted; self-service apps also accept URLs that are part of the login flow
        return BeekeeperUrls.isQuickLoginUri(uri) ||
                (beekeeperConfig.isSelfServiceApp() && BeekeeperUrls.isLoginUrlPartOfLoginFlow(uri))
    }

    private fun showErrorView(description: String?) {
        // Without connectivity the no-internet illustration is shown and the description is always
        // hidden. Otherwise the generic error is shown, with the description only when it is
        // non-empty.
        if (!connectivityService.isConnected()) {
            errorIllustration.setIconWithColor(R.drawable.illustration_no_internet, 6)
            errorIllustration.setTitle(R.string.title_no_internet_error_view)
            errorIllustration.setSubtitle(R.string.message_no_internet_error_view)
            errorDescription.setVisible(false)
        } else {
            errorIllustration.setIconWithColor(R.drawable.illustration_oops)
            errorIllustration.setTitle(R.string.error_title_generic_error)
            errorIllustration.setSubtitle(R.string.error_message_generic_error)

            if (!description.isNullOrEmpty()) {
                errorDescription.text = description
                errorDescription.setVisible(true)
            } else {
                errorDescription.setVisible(false)
            }
        }

        errorIllustrationContainer.setVisible(true)

        // Retry reloads the custom or default login URL, and loadWebLogin hides this error
        // container again.
        errorRetryButton.setOnClickListener {
            loadWebView()
        }
    }

    private fun loadWebView() {
        val customLoginUrl = getCustomLoginUrl()
        loadWebLogin(customLoginUrl ?: defaultLoginUrl)
    }

    override fun onStart() {
        super.onStart()
        logActivityState()
    }

    override fun onResume() {
        super.onResume()
        // Starts the subscriptions attached in setupWebView; onPause stops them, so loading and
        // URL events aren't handled while paused.
        restarter.start()
    }

    override fun onPause() {
        super.onPause()
        restarter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView owned in setupWebView.
        destroyer.destroy()
        // Finished (back, finishAffinity) without a stored account: the caller's request ends as cancelled.
        if (isFinishing) answerAuthenticatorResponse(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the WebView's history first. With no history left the activity finishes,
        // which, through onDestroy, reports the caller as cancelled if it wasn't answered yet.
        if (isWebViewAvailable() && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    class IntentBuilder : ActivityIntentBuilder(AuthenticatorActivity::class.java) {

        /**
         * Stores the URL under EXTRA_URL, which getCustomLoginUrl reads and forces to HTTPS where
         * needed.
         */
        fun customLoginUrl(url: String) = apply {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    /**
     * Every load hides the error view, sends the headers from HttpHeaderBuilder and records the
     * URL's scheme in isHttps.
     */
    internal fun loadWebLogin(url: Uri) {
        errorIllustrationContainer.setVisible(false)

        val headers = HttpHeaderBuilder(context).build()

        isHttps = url.isHttps()

        webView.loadUrl(url.toString(), headers.toMutableMap())
    }

    private fun storeCredentialsAndFinish(authentication: Authentication) {
        // The AccountLogin transaction started here is finished in both outcomes below, with
        // InternalError status on failure.
        performanceTracking.startTransaction(AccountLogin)

        // Cookies are cleared, and the button for skipping SSO login is hidden, before the account
        // is stored.
        CookieHelper.clearCookies()

        updateFloatingActionButtonVisibility(visible = false)

        // Binding the job to loadingIndicator keeps the spinner shown through refreshLoadingState
        // while the switch and store run.
        loadingIndicator.bindJob(lifecycleScope) {
            suspendRunCatching {
                // Any exception from the account switch stops the store and reaches onFailure,
                // which shows the error message in the error view.
                switchToNewAccountIfNeeded()
                storeAccountUseCase(StoreAccountUseCase.Params(authentication, isHttps))
            }
                .onSuccess { account ->
                    answerAuthenticatorResponse(account)
                    // Runs only after the caller has been answered with the stored account; the
                    // auth manager's later callbacks then take over.
                    activityAuthManager.startAuthentication()
                    performanceTracking.finishTransaction(AccountLogin)
                }
                .onFailure { error ->
                    logException(error)
                    showErrorView(error.message)
                    performanceTracking.finishTransaction(
                        AccountLogin,
                        PerformanceSpanStatusType.InternalError(error),
                    )
                }
        }
    }

    /**
     * Answers the request of the AccountManager caller that started this screen (BeekeeperAuthenticator's addAccount
     * and getAuthToken) once: with the account that the login stored, or as cancelled without one.
     */
    private fun answerAuthenticatorResponse(account: Account?) {
        // Returns without doing anything when the intent carries no AccountManager response, for
        // example when the screen wasn't opened through the authenticator.
        val response = IntentCompat.getParcelableExtra(
            intent,
            AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
            AccountAuthenticatorResponse::class.java,
        ) ?: return
        // Removing the extra is what limits the answer to one. After a successful store,
        // finishAffinity leads to onDestroy calling this with null, but that call finds no
        // response and sends no cancellation.
        intent.removeExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        if (account != null) {
            response.onResult(bundleOf(AccountManager.KEY_ACCOUNT_NAME to account.name, AccountManager.KEY_ACCOUNT_TYPE to account.type))
        } else {
            response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
        }
    }

    override fun onAuthProcessStarted() {
        // The base view fades out when present; nothing happens when it is null.
        baseView?.fadeOut()
    }

    override fun onUserAuthenticated() {
        val trampolineIntent = Intent(this, TrampolineActivity::class.java)
        // With CLEAR_TOP the trampoline starts with any activities above it cleared.
        // finishAffinity then finishes this activity and those below it with the same affinity.
        trampolineIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        trampolineIntent.startActivity(this)
        finishAffinity()
    }

    /**
     * When the user session is already fully authenticated, switches to the last logged-in account.
     * If that switch fails, the account is deleted and the failure is rethrown.
     */
    internal suspend fun switchToNewAccountIfNeeded() {
        if (!userSession.isFullyAuthenticated) {
            return // no need to switch
        }
        // A failure to load the last logged-in account throws here, and the store in
        // storeCredentialsAndFinish never runs.
        val lastLoggedInAccount = loadLastLoggedInAccountUseCase().getOrThrow()
        val accountName = AccountName.fromAccount(lastLoggedInAccount)
        val useCaseParams = SwitchAccountUseCase.Params(AccountExitReason.AdditionalAccountLogin, accountName)
        switchAccountUseCase(useCaseParams)
            .onFailure {
                // The result of the deletion isn't checked; getOrThrow then rethrows the original
                // switch failure.
                deleteAccountUseCase(DeleteAccountUseCase.Params(accountName))
            }.getOrThrow()
    }
}
