/*
 * Checks that a chat message is at most 20000 characters long and turns a failed check into a
 * localized error that shows that limit.
 */
package ch.beekeeper.features.chat.ui.chat.validator

import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.core.utils.validation.LengthValidator
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

import javax.inject.Inject

/**
 * Validates message length.
 */
class MessageLengthValidator @Inject constructor() : LengthValidator(MESSAGE_LENGTH_LIMIT) {
    /**
     * Built once, with maxLength passed as the format argument for the limit shown in the text.
     */
    private val errorMessage: Localizable = StringResLocalizable(R.string.error_required_field_character_limit, maxLength)

    /**
     * Returns null for a valid value and the shared error otherwise.
     */
    fun validateWithMessage(value: String): Localizable? = if (validate(value)) {
        null
    } else {
        errorMessage
    }

    companion object {
        private const val MESSAGE_LENGTH_LIMIT = 20000
    }
}
