/*
 * Accepts a string when, trimmed of surrounding whitespace, it wholly matches Android's web URL
 * pattern.
 */
package ch.beekeeper.sdk.core.utils.validation

import android.util.Patterns
import ch.beekeeper.clients.shared.sdk.components.validator.Validator

class UrlValidator : Validator<String> {
    override fun validate(value: String): Boolean = Patterns.WEB_URL.matcher(value.trim()).matches()
}
