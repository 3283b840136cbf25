/*
 * Converts shared LocalizedString models into Localizable values. Resource strings become
 * StringResLocalizable after their key is mapped to a resource id, and static strings become
 * StaticLocalizable.
 */
package ch.beekeeper.sdk.ui.utils.localization

import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.ResourceLocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StaticLocalizedString
import ch.beekeeper.sdk.ui.utils.BeekeeperStringKeyMapper

fun LocalizedString.toLocalizable(): Localizable = when (this) {
    is ResourceLocalizedString -> StringResLocalizable(BeekeeperStringKeyMapper.getResourceId(key), *getLocalizedArguments())
    is StaticLocalizedString -> StaticLocalizable(text)
    else -> throw IllegalArgumentException("Unknown LocalizedString type: $this")
}

private fun ResourceLocalizedString.getLocalizedArguments(): Array<Any> {
    // Null args give an empty array, and each argument is converted recursively, so nested strings
    // are localized before formatting.
    val args = this.args ?: emptyList()
    return args.map(LocalizedString::toLocalizable).toTypedArray()
}
