package ch.beekeeper.sdk.core.domains.prompts.triggers

import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * [PromptTrigger] defines, whether a certain prompt should be presented to the end user.
 *
 * A [PromptTrigger] considers a state called [TriggerContext] provided to its
 * [evaluate] function in order to check, on whether or not the represented rule is fulfilled.
 *
 * Triggers may be a singular [PromptTrigger], such as a simple [TimeFrameTrigger], or may use the
 * [BooleanPromptTrigger] to linearly combine singular triggers for more advanced cases.
 */
@JsonAdapter(PromptTriggerDeserializer::class)
sealed class PromptTrigger {

    /**
     * Evaluates whether the condition represented by the trigger evaluates to `true` for a given [TriggerContext].
     */
    abstract fun evaluate(context: TriggerContext): Boolean

    /**
     * Triggers read only this time, so two contexts with the same time evaluate identically.
     */
    data class TriggerContext(val time: Date)
}
