package ch.beekeeper.sdk.core.domains.prompts.triggers

/**
 * [NotPromptTrigger] holds a collection of [PromptTrigger]s which only are satisfied
 * (evaluate to `true`) if the first operand trigger evaluates `true` and none of the
 * remaining operand triggers evaluate `true`.
 */
class NotPromptTrigger(operands: Collection<PromptTrigger>) :
    BooleanPromptTrigger(operands) {

    /**
     * Example: [true, false, false] gives true, and [true, true] gives false. Operands must be
     * non-empty for reduce.
     */
    override fun evaluate(context: TriggerContext): Boolean {
        return operands.map { it.evaluate(context) }.reduce { acc, isSatisfied -> acc && !isSatisfied }
    }

    companion object {
        const val OPERATOR = "not"
    }
}
