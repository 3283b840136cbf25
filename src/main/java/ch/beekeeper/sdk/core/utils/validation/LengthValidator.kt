/*
 * Accepts strings no longer than maxLength characters. With a maxLength of 5, "hello" passes and
 * "hello!" fails.
 */
package ch.beekeeper.sdk.core.utils.validation

import ch.beekeeper.clients.shared.sdk.components.validator.Validator

open class LengthValidator(val maxLength: Int) : Validator<String> {
    override fun validate(value: String): Boolean = value.length <= maxLength
}
