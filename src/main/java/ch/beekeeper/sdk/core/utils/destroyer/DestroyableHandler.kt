/*
 * Wraps an Android Handler so destroying it drops every callback and message still queued on it.
 */
package ch.beekeeper.sdk.core.utils.destroyer

import android.os.Handler
import android.os.Looper

class DestroyableHandler : Handler, Destroyable {

    @Deprecated("Provide Looper explicitly")
    constructor() : super()

    constructor(looper: Looper) : super(looper)

    override fun destroy() {
        removeAllCallbacks()
    }

    fun removeAllCallbacks() {
        // A null token matches every queued entry.
        removeCallbacksAndMessages(null)
    }
}
