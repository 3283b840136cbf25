package ch.beekeeper.sdk.core.domains.prompts.triggers

import java.util.Date

/**
 * [TimeFrameTrigger] represents a simple trigger which evaluates to `true`, if
 * [TriggerContext.time] is after the [start] time and before the [end] time.
 *
 * @param start The start timestamp for the time frame.
 * @param end The end timestamp for the time frame.
 */
data class TimeFrameTrigger(val start: Date?, val end: Date? = null) : PromptTrigger() {

    /**
     * Both bounds are exclusive. Example: start 10:00, end 11:00 gives false at exactly 10:00 and
     * true at 10:30. A null bound leaves that side open.
     */
    override fun evaluate(context: TriggerContext): Boolean = when (start) {
        null -> end == null || context.time.before(end)
        else -> when (end) {
            null -> context.time.after(start)
            else -> context.time.before(end) && context.time.after(start)
        }
    }

    companion object {
        const val TYPE_NAME = "timeframe"
    }
}
