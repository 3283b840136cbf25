/*
 * Contract for a performance span that can record named measurements with a unit and be finished.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

interface PerformanceSpanWrapperType {
    fun finish()
    fun setMeasurement(name: String, value: Number, unit: MeasurementUnit)
}
