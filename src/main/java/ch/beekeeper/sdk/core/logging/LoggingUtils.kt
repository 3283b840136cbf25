/*
 * Turns a Bundle into a comma-separated key=value string for logs, such as "id=5, mode=edit". A
 * null bundle, or a key set that takeUnlessEmpty drops, gives "no parameters".
 */
package ch.beekeeper.sdk.core.logging

import android.os.Bundle

import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

internal object LoggingUtils {

    fun serializeBundle(bundle: Bundle?): String {
        return bundle?.keySet()
            ?.takeUnlessEmpty()
            ?.joinToString(
                transform = { key: String -> "$key=${bundle.get(key)}" }
            )
            ?: "no parameters"
    }

}
