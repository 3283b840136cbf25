package ch.beekeeper.sdk.core.domains.prompts.triggers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

/**
 * Reads a prompt's trigger tree: a "timeframe" trigger with its optional start and end, or a "boolean" trigger that
 * joins its operands with "and", "or" or "not". A type or operator not known here gives [UnsupportedTrigger].
 */
class PromptTriggerDeserializer : JsonDeserializer<PromptTrigger> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PromptTrigger {
        val trigger = json.asJsonObject
        val date = { key: String -> context.deserialize<Date?>(trigger[key], Date::class.java) }
        return when (trigger["type_name"]?.asString) {
            TimeFrameTrigger.TYPE_NAME -> TimeFrameTrigger(date("start"), date("end"))
            BooleanPromptTrigger.TYPE_NAME -> {
                val operands = trigger["operands"].asJsonArray.map { deserialize(it, typeOfT, context) }
                when (trigger["operator"]?.asString) {
                    AndPromptTrigger.OPERATOR -> AndPromptTrigger(operands)
                    OrPromptTrigger.OPERATOR -> OrPromptTrigger(operands)
                    NotPromptTrigger.OPERATOR -> NotPromptTrigger(operands)
                    else -> UnsupportedTrigger
                }
            }
            else -> UnsupportedTrigger
        }
    }
}
