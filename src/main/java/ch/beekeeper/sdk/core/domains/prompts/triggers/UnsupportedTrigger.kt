package ch.beekeeper.sdk.core.domains.prompts.triggers

/**
 * [UnsupportedTrigger] represents a type of [PromptTrigger] which is not supported. It always
 * evaluates to `false`, so the respective prompt is not displayed.
 */
internal data object UnsupportedTrigger : PromptTrigger() {

    /**
     * Always returns false.
     */
    override fun evaluate(context: TriggerContext): Boolean = false
}
