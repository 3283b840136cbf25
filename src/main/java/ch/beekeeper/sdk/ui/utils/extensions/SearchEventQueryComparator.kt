/*
 * Treats two search events as equal whenever their query values match.
 */
package ch.beekeeper.sdk.ui.utils.extensions

internal object SearchEventQueryComparator : (SearchEvent, SearchEvent) -> Boolean {
    override fun invoke(event1: SearchEvent, event2: SearchEvent) = event1.query == event2.query
}
