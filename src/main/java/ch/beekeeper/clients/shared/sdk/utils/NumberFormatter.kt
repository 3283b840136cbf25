package ch.beekeeper.clients.shared.sdk.utils

internal actual object NumberFormatter {
    /**
     * Uses the default locale, so the decimal separator may be a comma.
     */
    actual fun format(value: Double): String = String.format("%.1f", value)
}
