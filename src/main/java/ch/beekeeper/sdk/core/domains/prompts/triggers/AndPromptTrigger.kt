package ch.beekeeper.sdk.core.domains.prompts.triggers

/**
 * [AndPromptTrigger] holds a collections of [PromptTrigger]s which only are satisfied
 * (evaluate to `true`) if all operand triggers evaluate to `true`.
 */
class AndPromptTrigger(operands: Collection<PromptTrigger>) :
    BooleanPromptTrigger(operands) {

    /**
     * Operands must be non-empty, because reduce throws on an empty collection. Every operand is
     * evaluated, even after one is false.
     */
    override fun evaluate(context: TriggerContext): Boolean {
        return operands.map { it.evaluate(context) }.reduce { acc, isSatisfied -> acc && isSatisfied }
    }

    companion object {
        const val OPERATOR = "and"
    }
}
