/*
 * Checks a support form option's text according to its form type. An EMAIL-type option must pass
 * the email validator. Because of the else branch, every other form type only needs non-empty
 * text, so this object defines no rules of its own beyond choosing which of the two validators
 * applies.
 */
package ch.beekeeper.clients.shared.sdk.components.support

import ch.beekeeper.clients.shared.sdk.components.support.models.FormType
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportFormOption
import ch.beekeeper.clients.shared.sdk.components.validator.IsEmailValidator
import ch.beekeeper.clients.shared.sdk.components.validator.IsNotEmptyValidator
import ch.beekeeper.clients.shared.sdk.components.validator.Validator

public object FormValidator : Validator<SupportFormOption> {
    override fun validate(value: SupportFormOption): Boolean {
        return when (value.formType) {
            FormType.EMAIL -> IsEmailValidator.validate(value = value.text)
            else -> IsNotEmptyValidator.validate(value = value.text)
        }
    }
}
