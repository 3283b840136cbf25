/*
 * Defines the closed set of bridge events as immutable values, each carrying only its own
 * parameters. Because the interface is sealed, a `when` over a BridgeEvent can cover every case
 * without an else branch.
 */
package ch.beekeeper.sdk.ui.webviews

import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage
import ch.beekeeper.sdk.ui.webviews.dtos.SelectableOption
import org.json.JSONObject

sealed interface BridgeEvent {

    data object CloseEvent: BridgeEvent
    data class TitleChangeEvent(val title: String): BridgeEvent
    data class ShowToast(val text: String): BridgeEvent
    data class ShowAlertDialogEvent(
        val title: String?,
        val message: String
    ): BridgeEvent
    data class ShowConfirmDialogEvent(
        val title: String?,
        val message: String,
        val confirmButton: SelectableOption,
        val cancelEvent: BridgeEventMessage
    ): BridgeEvent
    /**
     * Only title has a default, so callers may omit it. Unlike the confirm dialog, cancelEvent
     * here may be null.
     */
    data class ShowSelectionEvent(
        val title: String? = null,
        val items: List<SelectableOption>,
        val cancelEvent: BridgeEventMessage?
    ): BridgeEvent

    data class ShowShareDialogEvent(
        val title: String?,
        val text: String?,
        val url: String?,
    ): BridgeEvent

    data class SetContextMenuEvent(
        val items: List<SelectableOption>
    ): BridgeEvent

    data class TimeTrackingEvent(val eventName: String?): BridgeEvent

    data class TrackingEvent(
        val type: String?,
        val properties: JSONObject
    ): BridgeEvent

    data class SetPageStateEvent(
        val state: State,
        val title: String?,
        val text: String?,
        val showReloadButton: Boolean
    ) : BridgeEvent {
        enum class State {
            DEFAULT,
            ERROR;

            companion object {
                /**
                 * The match ignores case and returns null when nothing matches, so "error" gives
                 * ERROR while "warning" gives null.
                 */
                fun find(value: String) = values().find { it.name.equals(value, true) }
            }
        }
    }

    data class ShowToolbarShadowEvent(
        val show: Boolean
    ) : BridgeEvent

    /**
     * Data class equality also compares the two callback references, so events with identical
     * strings but different lambdas are not equal.
     */
    data class AsyncRequestEvent(
        val workId: String,
        val propertiesJson: String,
        val successCallback: (String) -> Unit,
        val failCallback: (String) -> Unit
    ) : BridgeEvent

    data class AsyncResponseEvent(
        val uuid: String,
        val payload: String
    ) : BridgeEvent
}
