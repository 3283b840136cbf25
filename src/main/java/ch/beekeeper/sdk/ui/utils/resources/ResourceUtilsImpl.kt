/*
 * Resolves integer resources through the held Context; an unknown id throws
 * Resources.NotFoundException.
 */
package ch.beekeeper.sdk.ui.utils.resources

import android.content.Context

class ResourceUtilsImpl(private val context: Context) : ResourceUtils {
    override fun getIntegerValue(integerRes: Int): Int = context.resources.getInteger(integerRes)
}
