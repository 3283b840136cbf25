/*
 * Exposes OS and hardware descriptors read once at object initialization; language is read on
 * every access, so locale changes show up.
 */
package ch.beekeeper.sdk.core.utils

import android.os.Build
import java.util.Locale

object DeviceInfo {
    const val systemName = "Android"
    /**
     * For example, "14 (34)".
     */
    val systemVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    val manufacturer: String = Build.MANUFACTURER ?: ""
    val model: String = Build.MODEL ?: ""
    /**
     * trim drops the joining space when either part is empty, so an empty manufacturer gives
     * "Pixel", not " Pixel".
     */
    val name = "$manufacturer $model".trim()
    val language: String
        get() = Locale.getDefault().language
}
