package ch.beekeeper.sdk.core.domains.prompts.triggers

/**
 * [BooleanPromptTrigger] triggers are used to linearly combine other prompt triggers to
 * a single prompt trigger which is evaluated against a [PromptTrigger.TriggerContext]
 */
sealed class BooleanPromptTrigger(val operands: Collection<PromptTrigger>) : PromptTrigger() {

    /**
     * Equality needs the same concrete subclass, so an And and an Or with equal operands are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> operands == (other as BooleanPromptTrigger).operands
        }
    }

    /**
     * The class is part of the hash, matching equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode() + operands.hashCode()
    }

    companion object {
        const val TYPE_NAME = "boolean"
    }
}
