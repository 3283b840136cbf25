/*
 * Events this screen's view model emits to its activity: set or reset the search query, and open
 * group chat creation.
 */
package ch.beekeeper.features.chat.ui.creation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatCreationEvent : BaseActivityEvent() {
    data class SetSearchQuery(val query: String) : ChatCreationEvent()
    object ResetSearch : ChatCreationEvent()
    object OpenGroupChatCreation : ChatCreationEvent()
}
