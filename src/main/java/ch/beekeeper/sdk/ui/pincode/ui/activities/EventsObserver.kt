/*
 * Adapts a BaseActivity into a function value, so an event stream can pass each event to the
 * activity's handleEvent.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

internal class EventsObserver(private val activity: BaseActivity) : (BaseActivityEvent) -> Unit {

    override fun invoke(event: BaseActivityEvent) {
        activity.handleEvent(event)
    }
}
