package ch.beekeeper.sdk.core.domains.prompts.triggers

/**
 * [OrPromptTrigger] holds a collection of [PromptTrigger]s which only are satisfied
 * (evaluate to `true`) if at least one of the operand triggers evaluate `true`.
 */
class OrPromptTrigger(operands: Collection<PromptTrigger>) :
    BooleanPromptTrigger(operands) {

    /**
     * Every operand is evaluated, with no short-circuit. Operands must be non-empty for reduce.
     */
    override fun evaluate(context: TriggerContext): Boolean {
        return operands.map { it.evaluate(context) }.reduce { acc, isSatisfied -> acc || isSatisfied }
    }

    companion object {
        const val OPERATOR = "or"
    }
}
