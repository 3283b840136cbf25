/*
 * Holds one prompt as read from JSON through Gson. SerializedName maps the snake_case keys, and
 * every field has a default, so an absent key leaves an empty string, null or false.
 */
package ch.beekeeper.sdk.core.model.prompts.dto

import ch.beekeeper.sdk.core.domains.prompts.triggers.PromptTrigger
import ch.beekeeper.sdk.core.model.prompts.properties.PromptProperties
import com.google.gson.annotations.SerializedName

data class Prompt(
    val id: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("type_name")
    val typeName: String = "",
    @SerializedName("triggers")
    val trigger: PromptTrigger? = null,
    @SerializedName("properties")
    val properties: PromptProperties.UrlPromptProperties? = null,
    val dismissible: Boolean = false,
) {
    companion object {
        const val PROMPT_TYPE_URL = "url"

        /**
         * Set of trigger type names this class recognises. Membership checks against it do not
         * depend on order.
         */
        val TRIGGER_TYPES = setOf(
            "boolean",
            "timeframe",
        )
    }
}
