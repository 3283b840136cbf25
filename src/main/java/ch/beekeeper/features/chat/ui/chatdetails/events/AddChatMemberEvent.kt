/*
 * Declares the activity event that resets the add-member search.
 */
package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

sealed class AddChatMemberEvent : BaseActivityEvent() {
    object ResetSearch : AddChatMemberEvent()
}
