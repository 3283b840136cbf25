// Stand-in for IItly of the Itly Android SDK (ly.iterative.itly:sdk-android, not served).
package ly.iterative.itly.android

import ly.iterative.itly.Event

interface IItly {
    fun track(event: Event)
    fun reset()
    fun flush()
    fun shutdown()
}
