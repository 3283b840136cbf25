/*
 * Singleton support screen events built on the shared ViewEvent type, one object per kind of
 * event.
 */
package ch.beekeeper.clients.shared.sdk.components.support.view

import ch.beekeeper.clients.shared.sdk.ViewEvent

open class SupportViewEvent : ViewEvent() {

    object InvalidAttachments : SupportViewEvent()

    object PickAttachment : SupportViewEvent()

    object RequestSubmitted : SupportViewEvent()
}
