/*
 * Turns a byte count into a readable size that steps by 1024 and shows one decimal.
 */
package ch.beekeeper.clients.shared.sdk.utils

import kotlin.math.log10
import kotlin.math.pow

@Suppress("MagicNumber")
fun Long.formattedSize(): String {
    // Zero and negative counts stop here, because log10 of them has no usable value.
    if (this <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
    val longDouble = this.toDouble()
    // This counts powers of 1024: for 1536 it gives 1, so 1536/1024 = 1.5 and the result is "1.5
    // KB".
    val digitGroups = (log10(longDouble) / log10(1024.0)).toInt()
    return NumberFormatter.format(longDouble / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
}
