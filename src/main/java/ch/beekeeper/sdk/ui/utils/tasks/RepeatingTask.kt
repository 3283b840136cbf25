/*
 * Runs the work through a Runnable on a main-looper Handler, which posts itself again after each
 * run while isRunning holds. stop clears the flag and removes any pending post, so no further run
 * is queued.
 */
package ch.beekeeper.sdk.ui.utils.tasks

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration

/**
 * Runs [action] on the main thread every [interval] while started; with a [lifecycle] it also
 * stops when that lifecycle is destroyed.
 */
class RepeatingTask(
    private val action: () -> Unit,
    private val interval: Duration,
    lifecycle: Lifecycle?,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            action()
            // The next run is posted only after action returns, so the gap between starts is the
            // interval plus the action's own time. An action that calls stop ends the loop here.
            if (isRunning) handler.postDelayed(this, interval.inWholeMilliseconds)
        }
    }

    var isRunning = false
        private set

    init {
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = stop()
        })
    }

    fun start() {
        // The guard stops a second start from posting a second runnable, which would double the
        // rate.
        if (isRunning) return
        isRunning = true
        // The first run is queued with no delay; later runs wait for the interval.
        handler.post(runnable)
    }

    fun stop() {
        isRunning = false
        handler.removeCallbacks(runnable)
    }

    fun toggle(run: Boolean) = if (run) start() else stop()
}
