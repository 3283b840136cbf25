/*
 * Hosts a web page in a fragment and links it to native features through a JavaScript bridge, but
 * only for URLs that pass the whitelist check. onViewCreated wires up the loading indicator, link
 * interception, file chooser, URL and menu event streams and the bridge; after that, subclasses
 * call loadUrl, which adds auth headers and injects the bridge for whitelisted pages. Bridge
 * events come back through handleBridgeEvent, which shows dialogs, menus, error illustrations and
 * share sheets, or runs async actions. Results go back to the page through sendBridgeEventMessage
 * or evaluateJavascript. Async bridge replies are matched to waiting requests by UUID through
 * asyncResponseEmitter.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import ch.beekeeper.clients.shared.sdk.components.bridge.BridgeActionProcessorType
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptAsyncResponseProviderType
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluator
import ch.beekeeper.clients.shared.sdk.components.bridge.JavaScriptEvaluatorType
import ch.beekeeper.clients.shared.sdk.components.bridge.usecase.IsWhitelistedBridgeUriUseCaseType
import ch.beekeeper.clients.shared.sdk.utils.coroutines.publisherFlow
import ch.beekeeper.clients.shared.sdk.utils.uri.CommonUri
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.encryption.EncryptionKeyHelper
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.doFinally
import ch.beekeeper.sdk.core.utils.extensions.isWebUrl
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.reportFullyDisplayed
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.setButtonToDestructive
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PermissionStatus
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.openAppSettings
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.network.SlowConnectionBubbleHelper
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.webviews.BeekeeperBridge
import ch.beekeeper.sdk.ui.webviews.BridgeEvent
import ch.beekeeper.sdk.ui.webviews.WaitForBridgeInjectUseCase
import ch.beekeeper.sdk.ui.webviews.WebViewMenuItemEvent
import ch.beekeeper.sdk.ui.webviews.WebViewModel
import ch.beekeeper.sdk.ui.webviews.actions.BridgeActionsResolver
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import ch.beekeeper.sdk.ui.webviews.injectBridge
import ch.beekeeper.sdk.ui.webviews.injectBridgeEventsSink
import ch.beekeeper.sdk.ui.webviews.sendBridgeEventMessage
import ch.beekeeper.sdk.ui.utils.extensions.visible

import com.github.kittinunf.result.Result

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first

import kotterknife.bindView

import org.json.JSONObject

/**
 * Fragment for displaying web content
 */
abstract class WebViewFragment : BaseWebViewFragment(), WithDialog {

    @Inject lateinit var beekeeperConfig: BeekeeperConfig

    /**
     * Set only by setupBridge and stays null when the tenant config JSON is missing, in which case
     * loadUrl refuses to load anything.
     */
    private var bridge: BeekeeperBridge? = null

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var isWhitelistedBridgeUriUseCase: IsWhitelistedBridgeUriUseCaseType
    @Inject lateinit var connectivityService: ConnectivityService

    @Inject lateinit var waitForBridgeInjectUseCase: WaitForBridgeInjectUseCase
    @Inject lateinit var bridgeActionProcessor: BridgeActionProcessorType
    @Inject lateinit var bridgeActionsResolver: BridgeActionsResolver

    /**
     * Set through setConfigParameters; when true, the link interceptor lets the web view load
     * every URL itself, skipping LinkHandler.
     */
    private var forceWebNavigation = false

    abstract val initialUri: Uri
    /**
     * Re-evaluated on each read; free browsing inside the web view is allowed only when the
     * starting page is not a whitelisted bridge page.
     */
    private val allowsWebNavigation get() = !isWhiteListedUrl(initialUri)

    private val illustration: Illustration by bindView(R.id.web_view_illustration)
    private val illustrationContainer: View by bindView(R.id.web_view_illustration_container)
    private val retryButton: ThemedButton by bindView(R.id.retry_button)

    private val viewModel: WebViewModel by bindViewModelOf(WebViewModel::class.java)

    /**
     * Created on first use and kept for the fragment's lifetime, so all analytics events from this
     * fragment share one session id.
     */
    private val hybridSessionId by lazy { UUID.randomUUID().toString() }

    private val slowConnectionBubbleContainer: ComposeView by bindView(R.id.slow_connection_bubble_container)
    /**
     * Lazy because it reads viewLifecycleOwner and webView, which exist only after the view is
     * created; first accessed from setupSlowConnectionBubble in onViewCreated.
     */
    private val slowConnectionBubbleHelper: SlowConnectionBubbleHelper by lazy {
        SlowConnectionBubbleHelper(
            lifecycleOwner = viewLifecycleOwner,
            webView = webView,
            slowConnectionBubbleContainer = slowConnectionBubbleContainer,
        )
    }

    /**
     * Built at construction so its callback is registered before the fragment starts; every
     * permission outcome goes to handlePermissionStatus.
     */
    private val permissionManager = PermissionManager(this) { handlePermissionStatus(it) }

    /**
     * Carries AsyncResponseEvents from asyncResponse to the coroutines waiting in awaitResponse,
     * which each pick the first event whose uuid matches their own.
     */
    internal val asyncResponseEmitter = publisherFlow<BridgeEvent.AsyncResponseEvent>()
    private val javaScriptAsyncResponseProvider = object : JavaScriptAsyncResponseProviderType {
        // Waits in the fragment's lifecycleScope for the matching response; on success onResult
        // gets the payload, while a timeout or cancellation completes the job with an error, which
        // is then reported through onResult as a failure.
        override fun awaitResponse(uuid: String, timeout: Long, onResult: (Result<String, Throwable>) -> Unit) {
            lifecycleScope.launch {
                withTimeout(timeout) {
                    onResult(Result.success(asyncResponseEmitter.first { it.uuid == uuid }.payload))
                }
            }.invokeOnCompletion { error ->
                error?.let { onResult(Result.failure(it)) }
            }
        }
    }

    /**
     * Built at construction with this fragment's evaluateJavascript, so scripts run only once the
     * web view is available; it is shared by bridge action processing and the bridge-inject wait.
     */
    private val javaScriptEvaluator: JavaScriptEvaluatorType = JavaScriptEvaluator.getInstanceOf(
        JavaScriptEvaluator.Params(
            evaluateJavascript = ::evaluateJavascript,
            javaScriptAsyncResponseProvider = javaScriptAsyncResponseProvider
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Abort if the web view couldn't be inflated
        if (!isWebViewAvailable()) return
        // Runs before restoreState so that handlers and settings are in place when the restored
        // history is loaded.
        setupWebView()

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }
    }

    private fun setupWebView() {
        // Hands the web view to the inherited destroyer, tying its teardown to that owner.
        destroyer.own(webView)
        setupLoadingIndicator()
        setupSlowConnectionBubble()
        setupLinkHandler()
        setupFileChooser()
        setupWebViewEventHandlers()
        // The bridge is set up last, after the interceptor and event handlers it relies on are
        // attached.
        setupBridge()

        with(webView.settings) {
            javaScriptEnabled = true
            setOffscreenPreRaster(true)
            domStorageEnabled = true

            // Only whitelisted start pages get LOAD_DEFAULT caching; for other pages the cache
            // mode is left as the web view already has it.
            if (isWhiteListedUrl(initialUri)) {
                cacheMode = WebSettings.LOAD_DEFAULT
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Matches the request code used by openFilePicker. A cancelled or failed pick passes an
        // empty array, so the page's pending file request still gets an answer. super is called in
        // every case.
        if (requestCode == REQUEST_PICK_FILE) {
            if (!isWebViewAvailable()) return
            webView.handleFileChooserResult(
                if (resultCode == RESULT_OK) extractFilesFromIntent(data).toTypedArray() else emptyArray(),
            )
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun extractFilesFromIntent(intent: Intent?): List<Uri> {
        // The intent may be null, for example on a cancelled pick; it is passed on to the parser
        // unchanged.
        return intent.let { FilePickerIntent.Parser().getFiles(requireContext(), it) }
    }

    private fun setupLoadingIndicator() {
        // Each loading-state change updates the indicator and reports the screen as fully
        // displayed; the subscription is owned by viewRestarter.
        viewRestarter.own(RestarterUtil.attach(webView.getLoadingStates()) { isLoading ->
            loadingIndicator.isInProgress = isLoading
            reportFullyDisplayed()
        })
    }

    private fun setupSlowConnectionBubble() {
        slowConnectionBubbleHelper.setup()
    }

    private fun setupLinkHandler() {
        // Returning true means the URL was consumed here and the web view does not load it; false
        // lets the web view navigate. Example: with forceWebNavigation false, a mailto link is not
        // a web URL, so it goes to LinkHandler and true is returned.
        webView.interceptor = { uri ->
            logDebug("Handling URL $uri")

            // Unless web navigation is forced, non-web URLs, URLs of the current tenant and any URL
            // when web navigation isn't allowed are passed to the link handler
            val isWebNavigation =
                forceWebNavigation ||
                (uri.isWebUrl() &&
                    allowsWebNavigation &&
                    !BeekeeperUrls.isCurrentTenantUri(uri, userCredentials))

            if (!isWebNavigation) {
                LinkHandler.handle(requireContext(), uri)
                true
            } else false
        }
    }

    private fun setupFileChooser() {
        webView.fileChooserHandler = this::handleFileChooser
    }

    /**
     * Returns true when the picker or the permission flow was started, false when an exception
     * stopped it, after a snackbar. Blank accept types are dropped: an accept list holding only an
     * empty string becomes an empty list, not null.
     */
    private fun handleFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        try {
            val title = fileChooserParams?.title
            val mimeTypes = fileChooserParams?.acceptTypes?.filterNot { it.isBlank() }?.toList()
            val multiple = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            openFilePickerWithPermissionCheck(title = title, mimeTypes = mimeTypes, multiple = multiple)
            return true
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_not_supported_generic)
        } catch (e: Exception) {
            logException(e)
            showSnackbar(R.string.error_not_supported_generic)
        }
        return false
    }

    /**
     * The camera permission is checked when the accepted types are unknown (null) or include an
     * image type. An empty list skips the check because nothing in it is an image. The config is
     * stored in the view model so onCameraPermissionsGranted can reuse it once the permission
     * result arrives.
     */
    private fun openFilePickerWithPermissionCheck(title: CharSequence?, mimeTypes: List<String>?, multiple: Boolean) {
        val fileUploadConfig = WebViewModel.FileUploadConfig(
            title = title,
            mimeTypes = mimeTypes,
            multiple = multiple,
        )

        val handleCameraPermission = mimeTypes == null || mimeTypes.any { FileUtils.isImage(it) }
        if (handleCameraPermission) {
            viewModel.setFileUploadConfig(fileUploadConfig)
            permissionManager.handleCameraPermission(this)
        } else {
            openFilePicker(fileUploadConfig)
        }
    }

    /**
     * Without mime types, for example when the list is null or empty, the picker offers all files;
     * otherwise it is limited to the given types.
     */
    private fun openFilePicker(fileUploadConfig: WebViewModel.FileUploadConfig) {
        val builder = FilePickerIntent.Builder(context = requireContext()).title(fileUploadConfig.title)
        val fileTypes = fileUploadConfig.mimeTypes

        val intent = builder
            .run { if (fileTypes.isNullOrEmpty()) files() else mimeTypes(fileTypes) }
            .multiple(multiple = fileUploadConfig.multiple)
            .build()

        // The result comes back in onActivityResult under REQUEST_PICK_FILE.
        startActivityForResult(intent, REQUEST_PICK_FILE)
    }

    private fun setupWebViewEventHandlers() {
        viewRestarter.own(RestarterUtil.attach(webView.getUrlEvents()) { event ->
            if (event is WebView.UrlEvent.Failed) {
                logDebug("Failed to load URL: $event")
                // Hidden here and faded back in by onPageLoaded after a later successful load.
                webView.visible = false

                // A 404 on the initial URL shows the not found view
                val isNotFoundError = event.uri == initialUri && event.errorCode == 404
                // A 404 on any page other than initialUri falls through to the offline or generic
                // error view.
                showErrorView(isNotFoundError)
            } else if (event is WebView.UrlEvent.Loaded) {
                onPageLoaded(event.uri, event.success)
            }
        })

        // Menu selections in the view model come back either as a bridge event, handled natively,
        // or as a message forwarded to the page.
        viewRestarter.own(RestarterUtil.attach(viewModel.getBridgeEvents()) { webViewMenuItemEvent ->
            when (webViewMenuItemEvent) {
                is WebViewMenuItemEvent.MenuBridgeEvent -> handleBridgeEvent(webViewMenuItemEvent.event)
                is WebViewMenuItemEvent.MenuBridgeEventMessage -> webView.sendBridgeEventMessage(webViewMenuItemEvent.event)
            }
        })
    }

    private fun setupBridge() {
        // Without the tenant config the bridge cannot be built, so the fragment keeps working
        // without it and loadUrl later refuses to load.
        val tenantConfigJson = preferences.tenantConfigJson
        if (tenantConfigJson == null) {
            logException(IllegalStateException("Cannot initialize bridge - tenant config JSON was null"))
            return
        }

        // The bridge reads the current user and runs scripts through callbacks into this fragment,
        // and its events flow into handleBridgeEvent through a subscription owned by
        // viewRestarter.
        this.bridge = BeekeeperBridge(
            context = requireContext(),
            tenantConfigJson = tenantConfigJson,
            colors = colors,
            authToken = apiCredentials.token,
            encryptionKeyHelper = EncryptionKeyHelper(requireContext()),
            userProvider = ::getUser,
            evaluateJavascript = ::evaluateJavascript
        ).also { bridge ->
            viewRestarter.own(RestarterUtil.attach(bridge.events, ::handleBridgeEvent))
        }
    }

    /**
     * Opens a UserController only for this call and closes it via use. The user is detached from
     * Realm before it is returned. When no current user exists, the missing user is logged and an
     * empty UserRealmModel is returned so the bridge still gets a value.
     */
    internal fun getUser(): UserRealmModel {
        return UserController(context = requireContext()).use { controller ->
            controller.getCurrentUser().item?.detachFromRealm() ?: run {
                logException(RuntimeException("User was unexpectedly null for hybrid bridge"))
                UserRealmModel()
            }
        }
    }

    /**
     * Posts onto the web view's message queue, so callers on any thread have the script run on the
     * view's thread. Without a web view the call is only logged and resultCallback is never
     * invoked.
     */
    internal fun evaluateJavascript(script: String, resultCallback: ((String) -> Unit)? = null) {
        if (!isWebViewAvailable()) {
            logDebug("Cannot evaluate JavaScript - web view couldn't be inflated")
        } else {
            webView.post {
                webView.evaluateJavascript(script, resultCallback?.let { ValueCallback { result -> it(result) } })
            }
        }
    }

    /**
     * Open so subclasses can handle extra events. Events that none of these branches match are
     * logged as warnings and dropped.
     */
    open fun handleBridgeEvent(event: BridgeEvent) {
        when (event) {
            is BridgeEvent.TrackingEvent -> {
                trackViaAnalytics(event.type, event.properties)
            }
            is BridgeEvent.TimeTrackingEvent -> {
                timeTrackViaAnalytics(event.eventName)
            }
            is BridgeEvent.SetPageStateEvent -> {
                handlePageStateEvent(event)
            }
            is BridgeEvent.ShowToast -> {
                showSnackbar(event.text)
            }
            is BridgeEvent.ShowToolbarShadowEvent -> {
                showToolbarShadow(event.show)
            }
            is BridgeEvent.ShowSelectionEvent -> {
                showSelection(event)
            }
            is BridgeEvent.ShowAlertDialogEvent -> {
                showAlertDialog(event)
            }
            is BridgeEvent.ShowConfirmDialogEvent -> {
                showConfirmDialog(event)
            }
            is BridgeEvent.ShowShareDialogEvent -> {
                showShareDialog(event)
            }
            is BridgeEvent.SetContextMenuEvent -> {
                setContextMenu(event)
            }
            is BridgeEvent.AsyncRequestEvent -> {
                asyncRequest(event)
            }
            is BridgeEvent.AsyncResponseEvent -> {
                asyncResponse(event)
            }
            else -> {
                logWarn("Unhandled bridge event received: $event")
            }
        }
    }

    /**
     * The resolver maps workId and JSON params to an action, or to null for unknown work ids,
     * which are only logged. The processor's success and error results are forwarded to the
     * event's own callbacks.
     */
    private fun asyncRequest(event: BridgeEvent.AsyncRequestEvent) {
        bridgeActionsResolver.resolveAction(
            type = event.workId,
            jsonParams = event.propertiesJson,
        )?.let { bridgeAction ->
            bridgeActionProcessor.processBridgeAction(
                bridgeAction = bridgeAction,
                successCallback = { payload: String -> event.successCallback.invoke(payload) },
                errorCallback = { errorMessage: String -> event.failCallback.invoke(errorMessage) },
                javaScriptEvaluator = javaScriptEvaluator
            )
        } ?: run {
            logWarn("Unhandled async request event received: ${event.workId}")
        }
    }

    private fun asyncResponse(event: BridgeEvent.AsyncResponseEvent) {
        // Delivered to any awaitResponse coroutine waiting on this event's uuid.
        asyncResponseEmitter.tryEmit(event)
    }

    private fun trackViaAnalytics(type: String?, properties: JSONObject) {
        analytics.trackBeekeeperBridgeEvent(type, hybridSessionId, properties)
    }

    private fun timeTrackViaAnalytics(eventName: String?) {
        analytics.trackTimeUntilNextEventOccurrenceOf(eventName)
    }

    private fun showToolbarShadow(show: Boolean) {
        (activity as? BaseActivity)?.toolbarShadow = show
    }

    private fun handlePageStateEvent(event: BridgeEvent.SetPageStateEvent) {
        when (event.state) {
            // Page-provided title and text win; the generic error strings fill in whatever the
            // page left null.
            BridgeEvent.SetPageStateEvent.State.ERROR -> {
                showIllustration(
                    image = R.drawable.illustration_oops,
                    title = event.title ?: getString(R.string.error_title_generic_error),
                    text = event.text ?: getString(R.string.error_message_generic_error),
                    retry = event.showReloadButton,
                )
            }
            BridgeEvent.SetPageStateEvent.State.DEFAULT -> {
                hideIllustration()
            }
            else -> Unit // no-op
        }
    }

    private fun showSelection(event: BridgeEvent.ShowSelectionEvent) {
        // Adds one menu entry per item in order, mapping DESTRUCTIVE to the destructive style and
        // anything else to default. Choosing an entry sends that option's event back to the page,
        // and dismissing the menu sends cancelEvent only when the page gave one.
        event.items.fold(MenuDialogBuilder(requireContext())) { dialog, option ->
            val style = if (option.style == SelectableOption.ItemStyle.DESTRUCTIVE) MenuDialogBuilder.ItemStyle.DESTRUCTIVE else MenuDialogBuilder.ItemStyle.DEFAULT
            dialog.addEntry(label = option.text, itemStyle = style) {
                webView.sendBridgeEventMessage(option.event)
            }
        }
            .setTitle(event.title)
            .setOnCancelListener { event.cancelEvent?.let { webView.sendBridgeEventMessage(it) } }
            .showIfPossible()
    }

    /**
     * Informational only: the OK button has no listener and nothing is sent back to the page.
     */
    private fun showAlertDialog(event: BridgeEvent.ShowAlertDialogEvent) {
        AlertDialog.Builder(requireContext())
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    private fun showConfirmDialog(event: BridgeEvent.ShowConfirmDialogEvent) {
        // The cancel button and a dismissal both send the same cancelEvent, so the page gets an
        // answer either way.
        AlertDialog.Builder(requireContext())
            .setTitle(event.title)
            .setMessage(event.message)
            .setPositiveButton(event.confirmButton.text) { _, _ ->
                webView.sendBridgeEventMessage(event.confirmButton.event)
            }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                webView.sendBridgeEventMessage(event.cancelEvent)
            }
            .setOnCancelListener { webView.sendBridgeEventMessage(event.cancelEvent) }
            .create()
            .also { dialog ->
                if (event.confirmButton.style == SelectableOption.ItemStyle.DESTRUCTIVE) {
                    // The destructive styling is deferred to the show listener, because an
                    // AlertDialog's buttons exist only once it is shown.
                    dialog.setOnShowListener { dialog.setButtonToDestructive() }
                }
            }
            .showIfPossible()
    }

    private fun showShareDialog(event: BridgeEvent.ShowShareDialogEvent) {
        try {
            // Joins the non-null text and URL with a newline; for example text "Hi" and url null
            // share just "Hi". If both are null, no share sheet opens.
            listOf(event.text, event.url)
                .filterNotNull()
                .takeUnlessEmpty()
                ?.joinToString("\n")
                ?.let { sharedText ->
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, sharedText)
                        .apply {
                            // The title is added only when the page gave one; the chooser itself
                            // has no title.
                            event.title?.let {
                                putExtra(Intent.EXTRA_TITLE, it)
                            }
                        }
                        .let { Intent.createChooser(it, null) }
                        .startActivity(this)
                }
        } catch (e: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_link)
        }
    }

    private fun setContextMenu(event: BridgeEvent.SetContextMenuEvent) {
        viewModel.updateContextMenu(event.items)
        // Makes the host rebuild the menu, which runs onCreateOptionsMenu with the updated items.
        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is rebuilt from scratch each time, so stale bridge items do not pile up.
        menu.clear()
        viewModel.menuItems.forEachIndexed { index, item ->
            val menuItem = menu.add(Menu.NONE, item.id, index, item.title.localize(requireContext()))
            // Only items with an icon are forced into the toolbar; items without one keep the
            // default placement.
            item.icon?.let {
                menuItem.setIcon(it)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model gets the first chance to handle the selection; unknown ids fall back to
        // the default handling.
        return viewModel.onMenuItemSelected(item.itemId) || super.onOptionsItemSelected(item)
    }

    private fun onPageLoaded(uri: Uri?, success: Boolean) {
        if (success) {
            // The bridge event sink is injected only into whitelisted pages, so other sites never
            // get it.
            if (uri != null && isWhiteListedUrl(uri)) {
                webView.injectBridgeEventsSink()
            }

            hideIllustration()
            // Fades the web view back in only if an earlier failure hid it. Loads that report no
            // success change nothing here.
            if (!webView.visible) {
                AnimationUtils.fadeIn(webView, AnimationUtils.QUICK_FADE_DURATION)
            }
        }
    }

    private fun showErrorView(isNotFound: Boolean) {
        // Checked in order: a not-found error shows first, then offline, then the generic error.
        // Only the last two offer retry.
        when {
            isNotFound ->
                showIllustration(
                    image = R.drawable.illustration_not_found,
                    title = getString(R.string.title_not_found_error_view),
                    text = getString(R.string.message_not_found_error_view),
                )
            !connectivityService.isConnected() ->
                showIllustration(
                    image = R.drawable.illustration_no_internet,
                    title = getString(R.string.title_no_internet_error_view),
                    text = getString(R.string.message_no_internet_error_view),
                    retry = true,
                    numberOfColoredElements = ILLUSTRATION_NO_INTERNET_COLORED_ELEMENTS,
                )
            else ->
                showIllustration(
                    image = R.drawable.illustration_oops,
                    title = getString(R.string.error_title_generic_error),
                    text = getString(R.string.error_message_generic_error),
                    retry = true,
                )
        }
    }

    private fun showIllustration(
        @DrawableRes image: Int,
        title: String,
        text: String,
        retry: Boolean = false,
        numberOfColoredElements: Int = 1,
    ) {
        illustrationContainer.visible = true
        illustration.setIconWithColor(image, numberOfColoredElements)
        illustration.setTitle(title)
        illustration.setSubtitle(text)

        if (retry) {
            // Retry reloads the page the web view was on, or initialUri when the web view has no
            // URL yet.
            retryButton.setOnClickListener { loadUrl(webView.url?.toUri() ?: initialUri) }
        }
        // The button is shown only when retry is requested.
        retryButton.visible = retry
    }

    private fun hideIllustration() {
        illustrationContainer.visible = false
    }

    /**
     * Pending asks for the camera permission and Granted opens the saved picker. Both denied
     * states answer the page's file request with no files so it is not left waiting. A permanent
     * denial also shows a dialog through updateDialogState.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            is PermissionStatus.Pending -> permissionManager.requestCameraPermission()
            is PermissionStatus.Granted -> onCameraPermissionsGranted()
            is PermissionStatus.PermanentlyDenied -> {
                permissionManager.getGrantPermissionAlertDialogConfig(permissionStatus.permission).also {
                    updateDialogState(dialogConfig = it, actionListener = this)
                }
                if (isWebViewAvailable()) webView.handleFileChooserResult(emptyArray())
            }
            is PermissionStatus.Denied -> if (isWebViewAvailable()) webView.handleFileChooserResult(emptyArray())
        }
    }

    private fun onCameraPermissionsGranted() {
        // Does nothing if no upload config was stored in the view model.
        viewModel.getFileUploadConfig()?.also { openFilePicker(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Abort if the web view couldn't be inflated
        if (!isWebViewAvailable()) return

        // Saved after super so the web view's history can be restored in onViewCreated.
        webView.saveState(outState)
    }

    /**
     * Needs both the web view and the bridge; if either is missing the call is logged and dropped.
     */
    protected fun loadUrl(uri: Uri) {
        if (!isWebViewAvailable()) {
            logException(IllegalStateException("Cannot load URL - web view couldn't be inflated"))
            return
        }

        val bridge = this.bridge
        if (bridge == null) {
            logException(IllegalStateException("Cannot load URL - bridge is not initialized"))
            return
        }

        val isWhiteListedUrl = isWhiteListedUrl(uri)

        // Only whitelisted URLs get the auth token and hybrid-mode headers; any other URL gets
        // just the user agent.
        val requestHeader = HttpHeaderBuilder(requireContext())
            .userAgent()
            .run { if (isWhiteListedUrl) authorization(apiCredentials.token).hybridMode() else this }
            .build()

        if (isWhiteListedUrl) {
            // For whitelisted URLs the bridge is injected first, and the page is loaded only after
            // the bridge-inject wait finishes, through doFinally. The wait runs in the view's
            // lifecycle scope.
            webView.injectBridge(bridge)
            viewLifecycleOwner.lifecycleScope.launch {
                waitForBridgeInjectUseCase(WaitForBridgeInjectUseCase.Params(javaScriptEvaluator))
                    .doFinally { loadUrl(uri, requestHeader) }
            }
        } else {
            loadUrl(uri, requestHeader)
        }
    }

    private fun loadUrl(uri: Uri, requestHeader: Map<String, String>) {
        // Clears any error illustration first, so a retry starts from a clean screen.
        hideIllustration()
        webView.loadUrl(uri.toString(), requestHeader.toMutableMap())
    }

    override fun handleBackPressed(): Boolean {
        // Web history is used up before the back press is handed on to the fragment's default
        // handling.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else super.handleBackPressed()
    }

    protected fun isWhiteListedUrl(uri: Uri): Boolean {
        // A URL counts as whitelisted against the API domain and the tenant FQDN of the current
        // credentials.
        return isWhitelistedBridgeUriUseCase.invoke(
            IsWhitelistedBridgeUriUseCaseType.Params(
                uri = CommonUri(uri.toString()),
                false,
                safeDomains = setOf(
                    userCredentials.apiCredentials.domainName,
                    userCredentials.tenantFQDN ?: "",
                ),
            )
        )
    }

    override fun onDialogCancelled(dialogId: String) {
        // Clears the stored dialog so it is not shown again.
        updateDialogState(dialogConfig = null, actionListener = this)
    }

    override fun onDialogEvent(dialogId: String, event: WithDialog.DialogEvent) {
        // Every dialog event clears the stored dialog first; only a positive button on the
        // app-settings dialog does anything more.
        updateDialogState(dialogConfig = null, actionListener = this)

        when (dialogId) {
            "APP_SETTINGS_DIALOG_ID" -> {
                if ((event as? AlertDialogButtonClicked)?.button == AlertDialogButtonClicked.Button.POSITIVE) {
                    requireActivity().openAppSettings()
                }
            }
        }
    }

    /**
     * forceWebNavigation controls link interception in setupLinkHandler, and isEmbedded decides
     * which menu items the view model builds.
     */
    protected fun setConfigParameters(forceWebNavigation: Boolean, isEmbedded: Boolean) {
        this.forceWebNavigation = forceWebNavigation
        viewModel.makeMenuItems(isEmbedded)
    }

    companion object {
        /**
         * Used both when starting the picker and when matching its result in onActivityResult.
         */
        private const val REQUEST_PICK_FILE = 7

        /**
         * Passed as numberOfColoredElements for the no-internet illustration; every other
         * illustration uses the default of 1.
         */
        private const val ILLUSTRATION_NO_INTERNET_COLORED_ELEMENTS = 6
    }
}
