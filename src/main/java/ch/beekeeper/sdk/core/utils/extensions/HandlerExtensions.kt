/*
 * Adapts delayed posting on Handler and View to take a Kotlin Duration, truncated to whole
 * milliseconds before the platform call.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.os.Handler
import android.view.View
import kotlin.time.Duration

fun Handler.postDelayed(runnable: () -> Unit, delay: Duration) {
    postDelayed({ runnable() }, delay.inWholeMilliseconds)
}

fun Handler.postDelayed(runnable: Runnable, delay: Duration) {
    postDelayed(runnable, delay.inWholeMilliseconds)
}

fun View.postDelayed(runnable: Runnable, delay: Duration) {
    postDelayed(runnable, delay.inWholeMilliseconds)
}
