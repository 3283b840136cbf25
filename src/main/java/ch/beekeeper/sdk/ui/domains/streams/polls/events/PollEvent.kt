/*
 * Defines the event the poll editor emits to close itself, carrying the options it finished with.
 */
package ch.beekeeper.sdk.ui.domains.streams.polls.events

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PollOptionRealmModel
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class PollEvent : BaseActivityEvent() {
    data class ClosePollEditor(
        val options: List<PollOptionRealmModel>
    ) : PollEvent()
}
