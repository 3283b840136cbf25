/*
 * Tells whether the calling thread runs the main looper.
 */
package ch.beekeeper.sdk.core.utils

import android.os.Looper

object ThreadUtils {

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
