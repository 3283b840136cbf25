/*
 * Holds a selection list, empty by default, with an optional title and cancel event.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowSelectionParameters(
    val title: String? = null,
    val items: List<SelectableOption> = emptyList(),
    val cancelEvent: BridgeEventMessage? = null
)
