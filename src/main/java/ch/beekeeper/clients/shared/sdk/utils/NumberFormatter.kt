/*
 * Formats a double to one decimal place, using the default locale's separator.
 */
package ch.beekeeper.clients.shared.sdk.utils

internal object NumberFormatter {
    fun format(value: Double): String = String.format("%.1f", value)
}
