package ch.beekeeper.sdk.core.utils

object NumberFormatter {

    private fun formatNumber(value: Double, unit: String): String {
        // Whole values drop the decimal, so 2000 gives "2K" and 1500 gives "1.5K". The default
        // locale decides the decimal separator.
        val format = if (value % 1.0 == 0.0) {
            "%.0f$unit"
        } else {
            "%.1f$unit"
        }
        return String.format(
            format,
            value
        )
    }

    fun compact(number: Int): String =
        if (number < 1000) {
            "$number"
        } else if (number < 1000000) {
            formatNumber(number / 1000.0, "K")
        } else {
            formatNumber(number / 1000000.0, "M")
        }
}
