package ch.beekeeper.clients.shared.sdk.utils.performance

/**
 * Sealed, so every metric type is declared in this module.
 */
sealed interface PerformanceMetrics {

    val measurementUnit: MeasurementUnit
    val name: String
}
