/*
 * Attaches the bridge object to a WebView under a fixed name and posts events to a page
 * EventTarget as message CustomEvents with JSON details.
 */
package ch.beekeeper.sdk.ui.webviews

import android.annotation.SuppressLint
import android.webkit.WebView
import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import com.google.gson.Gson

internal const val BRIDGE_NAME = "BeekeeperBridge"
private const val BRIDGE_EVENTS_SINK = "BeekeeperBridgeEvents"

@SuppressLint("JavascriptInterface")
fun WebView.injectBridge(bridge: BeekeeperBridge) {
    // Removing first lets repeated injection replace the earlier object.
    removeJavascriptInterface(BRIDGE_NAME)
    addJavascriptInterface(bridge, BRIDGE_NAME)
}

fun WebView.injectBridgeEventsSink() {
    // The || keeps an existing target, so listeners survive repeat calls.
    evaluateJavascript("window.$BRIDGE_EVENTS_SINK = window.$BRIDGE_EVENTS_SINK || new EventTarget();", null)
}

fun WebView.sendBridgeEventMessage(event: BridgeEventMessage) {
    // Does nothing when the sink is absent.
    evaluateJavascript(
        "window.$BRIDGE_EVENTS_SINK && window.$BRIDGE_EVENTS_SINK.dispatchEvent(" +
            "new CustomEvent('message', { detail: ${Gson().toJson(event)} }));",
        null,
    )
}
