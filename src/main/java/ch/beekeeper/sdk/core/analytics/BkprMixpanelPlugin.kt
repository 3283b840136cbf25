package ch.beekeeper.sdk.core.analytics

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin

/**
 * Itly destination that hands every tracked event to the Mixpanel tracker.
 */
class BkprMixpanelPlugin(private val tracker: Tracker) : Plugin("bkpr-mixpanel") {

    override fun track(userId: String?, event: Event) {
        tracker.trackRawEvent(event.name, event.properties)
    }

    override fun flush() {
        tracker.flush()
    }
}
