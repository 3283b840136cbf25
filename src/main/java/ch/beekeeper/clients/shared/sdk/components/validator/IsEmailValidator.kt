/*
 * Accepts a trimmed address of name@domain form whose ending has two or more letters.
 */
package ch.beekeeper.clients.shared.sdk.components.validator

object IsEmailValidator : Validator<String> {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    override fun validate(value: String) = EMAIL.matches(value.trim())
}
