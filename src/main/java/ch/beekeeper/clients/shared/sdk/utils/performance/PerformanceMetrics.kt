/*
 * Describes a named performance metric together with the MeasurementUnit its values use.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

interface PerformanceMetrics {

    val measurementUnit: MeasurementUnit
    val name: String
}
