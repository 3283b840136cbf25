/*
 * Holds registered filters that together decide whether a realtime JSON message may be processed;
 * a message passes only if every filter accepts it, so with no filters any message passes.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.dagger.scopes.CoreScope
import org.json.JSONObject
import javax.inject.Inject

@CoreScope
class RealTimeUpdateFilters @Inject constructor() {

    interface Filter {
        fun canProcess(message: JSONObject): Boolean
    }

    private val filters: MutableList<Filter> = ArrayList()

    fun registerFilter(filter: Filter) = synchronized(this) {
        filters.add(filter)
    }

    fun canProcess(message: JSONObject) = synchronized(this) {
        filters.all { it.canProcess(message) }
    }
}
