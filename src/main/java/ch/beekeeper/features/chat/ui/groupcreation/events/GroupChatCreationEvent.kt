/*
 * Closed set of group chat creation screen events: setting the title, taking or picking an image,
 * and setting or resetting the search.
 */
package ch.beekeeper.features.chat.ui.groupcreation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

internal sealed class GroupChatCreationEvent : BaseActivityEvent() {
    class SetGroupChatTitle(val title: String) : GroupChatCreationEvent()
    object TakeImage : GroupChatCreationEvent()
    object PickImage : GroupChatCreationEvent()
    object ResetSearch : GroupChatCreationEvent()
    data class SetSearchQuery(val query: String) : GroupChatCreationEvent()
}
