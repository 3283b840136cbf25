/*
 * Base type for one-shot view events: dismiss, or open a link.
 */
package ch.beekeeper.clients.shared.sdk

public open class ViewEvent {
    public object Dismiss : ViewEvent()
    public data class OpenLink(val url: String) : ViewEvent()
}
