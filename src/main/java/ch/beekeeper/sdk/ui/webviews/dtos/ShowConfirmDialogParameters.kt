/*
 * Holds a dialog's required message, optional title, confirm option and required cancel event.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

internal data class ShowConfirmDialogParameters(
    val title: String? = null,
    val message: String,
    val confirmButton: SelectableOption,
    val cancelEvent: BridgeEventMessage
)
