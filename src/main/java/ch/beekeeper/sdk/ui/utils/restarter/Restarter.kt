/*
 * Groups Restartable items so that one start or stop call fans out to all of them. An item added
 * while the group is running is started at once. own, disown and clear act only on the main
 * thread; on any other thread they log an exception and change nothing.
 */
package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.utils.ThreadUtils
import ch.beekeeper.sdk.core.utils.extensions.logException

@Deprecated("This pattern should no longer be used. Instead use androidx's lifecycle observers")
class Restarter : Restartable {

    /**
     * True between start and stop; own reads it to decide whether a new item starts immediately.
     */
    private var started: Boolean = false
    private val items: MutableSet<Restartable> = mutableSetOf()

    fun <T: Restartable> own(restartable: T): T = restartable.also { r ->
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to add Restartable from non-UI thread: ${r.javaClass.simpleName}"))
            return r
        }

        if (started) {
            r.start()
        }
        this.items.add(r)
    }

    fun <T: Restartable> disown(restartable: T): T = restartable.also { r ->
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to remove Restartable from non-UI thread: ${r.javaClass.simpleName}"))
            return r
        }

        this.items.remove(r)
    }

    override fun start() {
        for (i in this.items) {
            i.start()
        }
        started = true
    }

    override fun stop() {
        started = false
        for (i in this.items) {
            i.stop()
        }
    }

    fun clear() {
        if (!ThreadUtils.isMainThread()) {
            logException(RuntimeException("Tried to clear Restarter from non-UI thread"))
            return
        }

        // Stops the items before dropping them, so none is left running without an owner.
        if (started) {
            stop()
        }
        this.items.clear()
    }
}
