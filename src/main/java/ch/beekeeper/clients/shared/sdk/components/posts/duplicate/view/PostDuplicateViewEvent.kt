/*
 * One-off view events for post duplication, with a single PostDuplicated event.
 */
package ch.beekeeper.clients.shared.sdk.components.posts.duplicate.view

import ch.beekeeper.clients.shared.sdk.ViewEvent

open class PostDuplicateViewEvent : ViewEvent() {

    object PostDuplicated : PostDuplicateViewEvent()
}
