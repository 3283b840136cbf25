package ch.beekeeper.sdk.core.model.prompts.dto

import com.google.gson.annotations.SerializedName

/**
 * What the user did with a prompt, e.g. "dismissed".
 */
data class PromptEvent(
    @SerializedName("prompt_id")
    val promptId: String,
    val event: String,
)
