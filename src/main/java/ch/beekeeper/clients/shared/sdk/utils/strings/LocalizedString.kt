/*
 * Contract for text that is resolved to a string with an Android Context.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

import android.content.Context

interface LocalizedString {
    fun localize(context: Context): String
}
