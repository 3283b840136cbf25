/*
 * Exposes a string-keyed bridge that JavaScript in a WebView calls through get, set, call and
 * asyncCall. get answers at once from a table of getter functions that read the constructor
 * values, the colors, the lazily loaded user and the encryption key. set and call look up a
 * handler by name, parse the JSON payload and turn it into a BridgeEvent that is pushed onto the
 * events stream for native code to act on. asyncCall publishes a request that carries two
 * callbacks, which later run JavaScript through evaluateJavascript. The event subject and the
 * cached user are the state shared across these entry points.
 */
package ch.beekeeper.sdk.ui.webviews

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface

import ch.beekeeper.clients.shared.sdk.utils.encodeForJavaScript
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.encryption.EncryptionKeyHelper
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toJson
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.webviews.dtos.AsyncResponseParametersDTO
import ch.beekeeper.sdk.ui.webviews.dtos.ShowAlertDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowConfirmDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowSelectionParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowShareDialogParameters

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.json.JSONObject

/**
 * A class that represents the JavaScript interface (bridge) between the Android native code and a WebView.
 *
 * @property context The context associated with the bridge.
 * @property authToken The authentication token for the current user.
 * @property encryptionKeyHelper The helper for encryption key operations.
 * @property userProvider A provider function that returns the current user.
 * @property evaluateJavascript A function to evaluate JavaScript.
 */
@Suppress("unused")
class BeekeeperBridge(
    val context: Context,
    val tenantConfigJson: String,
    val colors: BeekeeperColors,
    val authToken: String,
    private val encryptionKeyHelper: EncryptionKeyHelper,
    val userProvider: () -> UserRealmModel,
    val evaluateJavascript: (String) -> Unit,
) {

    private val eventsSubject = PublishSubject.create<BridgeEvent>()
    val events: Observable<BridgeEvent> get() = eventsSubject

    /**
     * userProvider runs at most once, on the first "user" read. Later reads return that same
     * instance even if the provider would now return another user.
     */
    private val currentUser by lazy { userProvider() }

    /**
     * These keys are the property names that JavaScript passes to get. Each entry yields a string.
     * "tenant.config" returns the raw JSON text given to the constructor, unchanged.
     */
    private val getters: Map<String, () -> String> = hashMapOf(
        "version" to ::version,
        "auth.token" to ::token,
        "ui.locale" to ::locale,
        "ui.styling.colorMain" to ::colorMain,
        "ui.styling.colorMainContrast" to ::colorMainContrast,
        "ui.styling.colorMainGradient" to ::hasMainColorGradient,
        "ui.styling.colorBackground" to ::colorBackground,
        "ui.styling.colorBackgroundContrast" to ::colorBackgroundContrast,
        "ui.styling.colorBrand" to ::colorBrand,
        "ui.styling.colorBrandContrast" to ::colorBrandContrast,
        "ui.styling.colorBrandGradient" to ::hasBrandColorGradient,
        "ui.styling.colorLink" to ::colorLink,
        "ui.styling.colorLinkContrast" to ::colorLinkContrast,
        "sdk.version" to ::sdkVersion,
        "sdk.platform" to ::sdkPlatform,
        "sdk.bundleId" to ::sdkBundleId,
        "tenant.config" to { tenantConfigJson },
        "user" to ::getUserObject,
        "security.encryption.key" to ::getEncryptionKey,
    )

    /**
     * Property names accepted by set. They are dispatched exactly like methods, and differ only in
     * the entry point JavaScript uses.
     */
    private val setters: Map<String, (JSONObject) -> Unit> = hashMapOf(
        "ui.title" to ::setTitle,
        "ui.toolbar.showToolbarShadow" to ::showToolbarShadow,
        "ui.toolbar.contextMenu" to ::setContextMenu,
    )

    /**
     * Method names accepted by call. Every handler receives the whole parsed payload, and most of
     * them read its "value" member.
     */
    private val methods: Map<String, (JSONObject) -> Unit> = hashMapOf(
        "track" to ::track,
        "trackTime" to ::trackTime,
        "page.close" to ::closePage,
        "page.setState" to ::setPageState,
        "ui.showToast" to ::showToast,
        "ui.showSelection" to ::showSelection,
        "ui.showAlertDialog" to ::showAlertDialog,
        "ui.showConfirmDialog" to ::showConfirmDialog,
        "ui.showShareDialog" to ::showShareDialog,
        "asyncResponse" to ::asyncResponse,
    )

    /**
     * Retrieves the value of a specific property from the bridge.
     *
     * @param propertyName The key of the property to retrieve.
     * @return The value of the property, or null if not found.
     */
    @JavascriptInterface
    fun get(propertyName: String): String? = getters[propertyName]?.invoke()

    /**
     * Sets the value of a specific property in the bridge.
     *
     * @param propertyName The key of the property to set.
     * @param jsonPayload The payload containing the value to set.
     */
    @JavascriptInterface
    fun set(propertyName: String, jsonPayload: String) {
        val property = setters[propertyName]

        // An unknown property name is only logged. JavaScript gets no error back, because set
        // returns Unit.
        if (property != null) {
            // Malformed JSON and exceptions thrown by the handler are both caught inside
            // safelyInvoke.
            safelyInvoke(function = property, jsonPayload)
        } else {
            logDebug("Could not set property $propertyName")
        }
    }

    /**
     * Calls a method in the bridge.
     *
     * @param methodName The key of the method to call.
     * @param jsonPayload The payload containing the parameters for the method.
     */
    @JavascriptInterface
    fun call(methodName: String, jsonPayload: String) {
        val method = methods[methodName]

        // Dispatch mirrors set: the handler is looked up by name, then the payload is parsed and
        // handled inside safelyInvoke.
        if (method != null) {
            safelyInvoke(function = method, jsonPayload)
        } else {
            logDebug("Could not call method $methodName")
        }
    }

    /**
     * Executes an asynchronous JavaScript call.
     *
     * @param workId The unique identifier for the asynchronous call.
     * @param jsonPayload The payload containing the parameters for the call.
     * @param successJsCallback The JavaScript function to be called if the call is successful.
     * @param failJsCallback The JavaScript function to be called if the call fails.
     */
    @JavascriptInterface
    fun asyncCall(
        workId: String,
        jsonPayload: String,
        successJsCallback: String,
        failJsCallback: String,
    ) {
        // The bridge does no work itself here. A subscriber to events receives workId and the raw
        // payload, and reports back later by invoking successCallback or failCallback with a
        // result string. That string is placed inside a backtick template literal and passed to
        // the named JavaScript function.
        publish(
            BridgeEvent.AsyncRequestEvent(
                workId = workId,
                propertiesJson = jsonPayload,
                successCallback = {
                    val safePayload = runCatching { it.encodeForJavaScript() }.getOrDefault(it)

                    evaluateJavascript(
                        "$successJsCallback(`${safePayload}`)",
                    )
                },
                failCallback = {
                    val safePayload = runCatching { it.encodeForJavaScript() }.getOrDefault(it)

                    evaluateJavascript(
                        "$failJsCallback(`${safePayload}`)",
                    )
                },
            ),
        )
    }

    /**
     * This is the bridge protocol version, separate from the value that sdkVersion returns.
     */
    private fun version(): String = BRIDGE_VERSION
    private fun token(): String = authToken
    private fun locale(): String = LanguageUtils.getAppLanguage(context)

    /**
     * Each color getter turns an ARGB Int into a six-digit hex string through formatColor in the
     * companion.
     */
    private fun colorMain() = colors.navigation.formatColor()
    private fun colorMainContrast() = colors.navigationContrast.formatColor()
    /**
     * Gradient flags reach JavaScript as the strings "true" or "false", not as JSON booleans.
     */
    private fun hasMainColorGradient() = colors.hasNavigationGradient.toString()

    private fun colorBackground() = colors.background.formatColor()
    private fun colorBackgroundContrast() = colors.backgroundContrast.formatColor()

    private fun colorBrand() = colors.brand.formatColor()
    private fun colorBrandContrast() = colors.brandContrast.formatColor()
    private fun hasBrandColorGradient() = colors.hasBrandGradient.toString()

    private fun colorLink() = colors.link.formatColor()
    private fun colorLinkContrast() = colors.linkContrast.formatColor()

    private fun sdkVersion(): String = "11.1.0b13"
    private fun sdkPlatform(): String = PLATFORM
    private fun sdkBundleId(): String = context.packageName

    private fun getEncryptionKey(): String {
        // The key bytes are Base64-encoded with NO_WRAP, so the result is a single line with no
        // line breaks inside it.
        return String(encryptionKeyHelper.getWebViewEncryptionKey().let {
            Base64.encode(it, Base64.NO_WRAP)
        })
    }

    private fun getUserObject(): String {
        // The lazy property is read once into a local, and all fields below come from that same
        // user instance.
        val currentUser = currentUser
        return JSONObject(
            mapOf(
                "id" to currentUser.id,
                "profile" to currentUser.username,
                "display_name" to currentUser.displayName,
                "display_name_extension" to currentUser.displayNameExtension,
                "avatar" to currentUser.avatar,
                "email" to currentUser.email,
                "mobile" to currentUser.mobile,
                "firstname" to currentUser.firstname,
                "lastname" to currentUser.lastname,
            ),
        ).toString(0)
    }

    // region Setters and Methods

    private fun setTitle(json: JSONObject) {
        // optString returns an empty string when "value" is missing, so a title event is still
        // published in that case.
        val title = json.optString("value")
        publish(BridgeEvent.TitleChangeEvent(title = title))
    }

    private fun track(json: JSONObject) {
        // Tracking needs "value" to be a JSON object. A missing or non-object value returns
        // silently.
        val value = json.optJSONObject(VALUE) ?: return
        val type = value.optString("type")
        // Missing properties become an empty object, so subscribers never receive null here.
        val properties = value.optJSONObject("properties") ?: JSONObject()

        publish(BridgeEvent.TrackingEvent(type = type, properties = properties))
    }

    private fun trackTime(json: JSONObject) {
        // The string in "value" becomes the event name that is published.
        json.optString(VALUE)?.also { publish(BridgeEvent.TimeTrackingEvent(eventName = it)) }
    }

    private fun showToast(json: JSONObject) {
        // The toast text is read from value.text, so a bare string in "value" publishes nothing.
        val value = json.optJSONObject(VALUE) ?: return
        value.optString("text")?.also { publish(BridgeEvent.ShowToast(text = it)) }
    }

    private fun showSelection(json: JSONObject) {
        parseParameters<ShowSelectionParameters>(json)?.also { parameters ->
            val title = parameters.title
            // When takeUnlessEmpty yields null for the item list, return@also leaves the lambda
            // and no selection event is published.
            val items = parameters.items.takeUnlessEmpty() ?: return@also
            val cancelEvent = parameters.cancelEvent

            publish(
                BridgeEvent.ShowSelectionEvent(
                    title = title,
                    items = items,
                    cancelEvent = cancelEvent,
                ),
            )
        }
    }

    private fun setContextMenu(json: JSONObject) {
        val parameters = parseParameters<ShowSelectionParameters>(json)
        // Unlike showSelection, a missing or unparsable "value" still publishes an event, with an
        // empty item list.
        publish(BridgeEvent.SetContextMenuEvent(parameters?.items ?: emptyList()))
    }

    private fun showAlertDialog(json: JSONObject) {
        parseParameters<ShowAlertDialogParameters>(json)?.also { parameters ->
            publish(
                BridgeEvent.ShowAlertDialogEvent(
                    title = parameters.title,
                    message = parameters.message,
                ),
            )
        }
    }

    private fun showConfirmDialog(json: JSONObject) {
        parseParameters<ShowConfirmDialogParameters>(json)?.also { parameters ->
            publish(
                BridgeEvent.ShowConfirmDialogEvent(
                    title = parameters.title,
                    message = parameters.message,
                    confirmButton = parameters.confirmButton,
                    cancelEvent = parameters.cancelEvent,
                ),
            )
        }
    }

    private fun showShareDialog(json: JSONObject) {
        // Each field is passed through takeUnlessEmpty, so the event carries a value only where
        // takeUnlessEmpty returns one.
        parseParameters<ShowShareDialogParameters>(json)?.also { parameters ->
            publish(
                BridgeEvent.ShowShareDialogEvent(
                    title = parameters.title?.takeUnlessEmpty(),
                    text = parameters.text?.takeUnlessEmpty(),
                    url = parameters.url?.takeUnlessEmpty(),
                ),
            )
        }
    }

    private fun showToolbarShadow(json: JSONObject) {
        // Either form of truth is accepted. For example, {"value":1} and {"value":true} both give
        // true, while 0, false or a missing value give false.
        val show = json.optInt(VALUE) == 1 || json.optBoolean(VALUE)
        publish(BridgeEvent.ShowToolbarShadowEvent(show = show))
    }

    private fun asyncResponse(json: JSONObject) {
        // Returns null when "value" is absent. The warning below is the only trace in that case.
        val parameters = parseParameters<AsyncResponseParametersDTO>(json)

        if (parameters == null) {
            logWarn("Could not parse async response parameters")
            return
        }

        // A null payload is sent on as an empty string rather than as a JSON null.
        val payloadJson = parameters.payload?.toJson() ?: ""

        publish(
            BridgeEvent.AsyncResponseEvent(
                uuid = parameters.uuid,
                payload = payloadJson,
            ),
        )
    }

    // endregion

    // region Page Methods

    private fun closePage(json: JSONObject) {
        // The payload is ignored, and any call to "page.close" publishes the same singleton event.
        publish(BridgeEvent.CloseEvent)
    }

    private fun setPageState(json: JSONObject) {
        val value = json.optJSONObject(VALUE) ?: return
        val stateRaw = value.optString("state")
        // A state string that State.find does not recognize publishes nothing.
        val state = BridgeEvent.SetPageStateEvent.State.find(stateRaw) ?: return
        // Without properties, the title and text below become empty strings that pass through
        // takeUnlessEmpty, and reloadButton reads as false.
        val properties = value.optJSONObject("properties") ?: JSONObject()

        publish(
            BridgeEvent.SetPageStateEvent(
                state = state,
                title = properties.optString("title").takeUnlessEmpty(),
                text = properties.optString("text").takeUnlessEmpty(),
                showReloadButton = properties.optBoolean("reloadButton"),
            ),
        )
    }

    // endregion

    private fun publish(event: BridgeEvent) {
        // This is the single path through which every handler reaches subscribers.
        eventsSubject.onNext(event)
    }

    private fun safelyInvoke(function: (JSONObject) -> Unit, jsonPayload: String) {
        // The JSONObject constructor throws on a malformed payload, and Gson can throw inside
        // parseParameters. Both are caught and logged here and are not rethrown, so neither case
        // reaches JavaScript.
        runCatching {
            function(JSONObject(jsonPayload))
        }.onFailure {
            Logging.exception(it)
        }
    }

    companion object {
        /**
         * Key of the payload member that holds the actual argument, as in {"value": ...}.
         */
        private const val VALUE = "value"

        private const val BRIDGE_VERSION = "0.8.0"
        private const val PLATFORM = "android"

        /**
         * The mask drops the alpha byte. For example, 0xFF336699 masked with 0xFFFFFF gives
         * 0x336699, which formats as "#336699". Masking also turns a negative ARGB Int into a
         * non-negative value before formatting.
         */
        private fun Int.formatColor(): String = String.format("#%06X", this and 0xFFFFFF)

        // Deserializes the "value" object of a bridge payload into the requested type, or null if absent.
        private inline fun <reified T> parseParameters(json: JSONObject): T? =
            json.optJSONObject(VALUE)?.toString()?.let {
                // The anonymous TypeToken subclass keeps the reified T, generics included, so Gson
                // builds the requested type and not a plain map.
                GsonUtil.gson.fromJson<T>(it, object : TypeToken<T>() {}.type)
            }
    }
}
