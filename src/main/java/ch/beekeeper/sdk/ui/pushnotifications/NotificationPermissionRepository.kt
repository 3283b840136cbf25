/*
 * Decides whether the notification permission prompt may be shown again. Each recorded prompt
 * lengthens the wait before the next one, and the prompt count and last prompt time are stored
 * through the preference editor.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.minus
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope

import javax.inject.Inject

import kotlin.math.min
import kotlin.time.toDuration
import kotlin.time.DurationUnit

@UIScope
class NotificationPermissionRepository @Inject constructor(
    private val editor: NotificationPermissionPreferenceEditor,
    private val clock: Clock,
) {
    fun isPromptAvailable(): Boolean {
        // The wait grows by one day per recorded prompt but is capped at MIN_DAYS_DURATION, so a
        // counter of 1 gives 1 day and a counter of 5 gives 2 days.
        val backedOffDuration = min(editor.counter, MIN_DAYS_DURATION).toDuration(DurationUnit.DAYS)
        val lastTimeStamp = editor.timeStamp.toDuration(DurationUnit.MILLISECONDS)

        return clock.date().minus(lastTimeStamp).time.toDuration(DurationUnit.MILLISECONDS) > backedOffDuration
    }

    fun reset() {
        editor.reset()
    }

    fun increase() {
        // Call this on each prompt, because it records the count and time that isPromptAvailable
        // reads.
        editor.counter += 1
        editor.timeStamp = clock.date().time
    }

    private companion object {
        const val MIN_DAYS_DURATION = 2
    }
}
