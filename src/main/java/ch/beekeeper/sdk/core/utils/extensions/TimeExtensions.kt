/*
 * Turns millisecond timestamps into the Duration that has passed since then, using either the
 * device boot clock or an injected Clock, and turns Durations back into milliseconds.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.os.Build
import android.os.SystemClock
import androidx.annotation.RequiresApi
import ch.beekeeper.sdk.core.utils.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The receiver must be a SystemClock.elapsedRealtime value: a stamp taken 2000 ms ago gives a
 * Duration of 2 seconds.
 */
fun Long.getElapsedRealtimeSince(): Duration =
    (SystemClock.elapsedRealtime() - this).toDuration(DurationUnit.MILLISECONDS)

fun Long.getEpochTimeSince(clock: Clock): Duration =
    (clock.time() - this).toDuration(DurationUnit.MILLISECONDS)

fun Duration.toMillisInt(): Int = this.inWholeMilliseconds.toInt()

@RequiresApi(Build.VERSION_CODES.O)
fun Duration.toJavaDuration(): java.time.Duration =
    java.time.Duration.ofMillis(this.inWholeMilliseconds)
