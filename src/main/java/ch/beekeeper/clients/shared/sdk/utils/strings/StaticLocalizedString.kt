/*
 * LocalizedString with fixed text, returned unchanged whatever Context is passed.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

import android.content.Context

data class StaticLocalizedString(val text: String) : LocalizedString {
    override fun localize(context: Context): String = text
}
