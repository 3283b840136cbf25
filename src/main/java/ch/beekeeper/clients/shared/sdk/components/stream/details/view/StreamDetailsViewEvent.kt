/*
 * Open event type for the stream details screen, with one object for a failed subscription.
 */
package ch.beekeeper.clients.shared.sdk.components.stream.details.view

import ch.beekeeper.clients.shared.sdk.ViewEvent

open class StreamDetailsViewEvent : ViewEvent() {
    object StreamSubscribedFailed : StreamDetailsViewEvent()
}
