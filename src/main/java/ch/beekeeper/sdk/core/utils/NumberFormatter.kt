/*
 * Shortens counts for display with at most one decimal, for example turning 1500 into 1.5K.
 */
package ch.beekeeper.sdk.core.utils

object NumberFormatter {

    private fun formatNumber(value: Double, unit: String): String {
        // Rounds to one decimal and drops the ".0" from a whole result. String.format uses the
        // default locale, so the decimal separator can vary.
        val rounded = Math.round(value * 10) / 10.0
        val format = if (rounded % 1.0 == 0.0) {
            "%.0f$unit"
        } else {
            "%.1f$unit"
        }
        return String.format(
            format,
            rounded
        )
    }

    fun compact(number: Int): String =
        if (number < 1000) {
            "$number"
        } else if (Math.round(number / 100.0) < 10000) {
            formatNumber(number / 1000.0, "K")
        } else {
            formatNumber(number / 1000000.0, "M")
        }
}
