/*
 * Wraps a plain string so it fits wherever a LocalizedString is expected.
 */
package ch.beekeeper.clients.shared.sdk.extensions

import ch.beekeeper.clients.shared.sdk.utils.strings.LocalizedString
import ch.beekeeper.clients.shared.sdk.utils.strings.StaticLocalizedString

fun String.toLocalizedString(): LocalizedString = StaticLocalizedString(this)
