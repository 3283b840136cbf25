/*
 * Either a predefined bridge event or a bridge event message taken from a selectable option.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage

sealed interface WebViewMenuItemEvent {
    data class MenuBridgeEvent(val event: BridgeEvent) : WebViewMenuItemEvent
    data class MenuBridgeEventMessage(val event: BridgeEventMessage) : WebViewMenuItemEvent
}
