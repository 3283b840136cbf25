/*
 * Callbacks for dialog cancellation and events, keyed by dialog id.
 */
package ch.beekeeper.sdk.ui.viewmodels

interface WithDialog {
    fun onDialogCancelled(dialogId: String)
    fun onDialogEvent(dialogId: String, event: DialogEvent)

    interface DialogEvent
}
