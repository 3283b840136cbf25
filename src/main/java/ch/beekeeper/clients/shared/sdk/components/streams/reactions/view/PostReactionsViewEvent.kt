/*
 * Defines events for the reactions view; the one shown carries an id for opening a profile screen.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.reactions.view

import ch.beekeeper.clients.shared.sdk.ViewEvent

internal open class PostReactionsViewEvent : ViewEvent() {
    data class OpenProfileScreen(val id: String) : PostReactionsViewEvent()
}
