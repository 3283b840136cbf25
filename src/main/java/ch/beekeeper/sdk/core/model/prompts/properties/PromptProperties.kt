package ch.beekeeper.sdk.core.model.prompts.properties

/**
 * Type-specific settings of a prompt.
 */
sealed class PromptProperties {

    data class UrlPromptProperties(
        val url: String = "",
    ) : PromptProperties()
}
