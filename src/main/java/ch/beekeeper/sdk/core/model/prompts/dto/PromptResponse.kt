/*
 * JSON wrapper for the prompts list, which is empty when the response leaves it out.
 */
package ch.beekeeper.sdk.core.model.prompts.dto

data class PromptResponse(
    val prompts: List<Prompt> = emptyList(),
)
