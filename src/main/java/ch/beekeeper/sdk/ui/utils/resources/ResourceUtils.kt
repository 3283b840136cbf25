/*
 * Reads integer resources by id behind an interface, so callers need no Context.
 */
package ch.beekeeper.sdk.ui.utils.resources

import androidx.annotation.IntegerRes

interface ResourceUtils {
    fun getIntegerValue(@IntegerRes integerRes: Int): Int
}
