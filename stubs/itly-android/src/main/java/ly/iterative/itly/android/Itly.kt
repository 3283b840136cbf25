// Stand-in for Itly of the Itly Android SDK (ly.iterative.itly:sdk-android, not served): keeps the identified user over sdk-core's Itly.
package ly.iterative.itly.android

import ly.iterative.itly.Event
import ly.iterative.itly.Options
import ly.iterative.itly.Properties

class Itly {
    private val core = ly.iterative.itly.core.Itly()
    private var userId: String? = null

    fun load(options: Options) = core.load(options)

    fun alias(userId: String, previousId: String?) {
        core.alias(userId, previousId)
        this.userId = userId
    }

    fun identify(userId: String?, properties: Properties?) {
        core.identify(userId, properties)
        this.userId = userId
    }

    fun group(groupId: String, properties: Properties?) = core.group(userId, groupId, properties)

    fun track(event: Event) = core.track(userId, event)

    fun flush() = core.flush()

    fun reset() {
        core.reset()
        userId = null
    }

    fun shutdown() = core.shutdown()
}
