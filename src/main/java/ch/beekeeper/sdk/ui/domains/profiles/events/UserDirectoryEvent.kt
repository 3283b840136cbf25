/*
 * Activity events for the user directory: a stateless ResetSearch object and SetSearchQuery, which
 * carries the new query.
 */
package ch.beekeeper.sdk.ui.domains.profiles.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class UserDirectoryEvent : BaseActivityEvent() {

    object ResetSearch : UserDirectoryEvent()

    data class SetSearchQuery(val query: String) : UserDirectoryEvent()
}
