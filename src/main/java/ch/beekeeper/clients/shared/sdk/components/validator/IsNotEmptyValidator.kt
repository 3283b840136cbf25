/*
 * Accepts a string only when it holds at least one non-whitespace character.
 */
package ch.beekeeper.clients.shared.sdk.components.validator

object IsNotEmptyValidator : Validator<String> {
    override fun validate(value: String) = value.isNotEmpty() && !value.isBlank()
}
