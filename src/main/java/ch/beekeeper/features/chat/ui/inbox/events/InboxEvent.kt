/*
 * Open inbox events: one asks for the mute options, another carries nullable filter header text.
 */
package ch.beekeeper.features.chat.ui.inbox.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class InboxEvent: BaseActivityEvent() {
    object ShowMuteOptions: InboxEvent()
    data class UpdateFilterHeaderText(val text: String?) : InboxEvent()
}
