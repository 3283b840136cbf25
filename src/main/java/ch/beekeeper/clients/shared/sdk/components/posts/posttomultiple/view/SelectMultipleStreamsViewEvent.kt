/*
 * An open base for this screen's events, so nested event types such as ConfirmSelection can extend
 * it and carry data.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.posttomultiple.view

import ch.beekeeper.clients.shared.sdk.ViewEvent
import ch.beekeeper.clients.shared.sdk.components.posts.models.StreamUIModel

open class SelectMultipleStreamsViewEvent : ViewEvent() {

    data class ConfirmSelection(
        val streams: List<StreamUIModel>
    ) : SelectMultipleStreamsViewEvent()

}
