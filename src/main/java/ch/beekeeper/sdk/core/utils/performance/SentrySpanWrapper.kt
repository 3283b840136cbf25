/*
 * Wraps a Sentry span behind the shared span interface and forwards measurement and finish calls
 * to it.
 */
package ch.beekeeper.sdk.core.utils.performance

import ch.beekeeper.clients.shared.sdk.utils.performance.MeasurementUnit
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanWrapperType

import io.sentry.ISpan

internal class SentrySpanWrapper(
    private val span: ISpan,
) : PerformanceSpanWrapperType {
    override fun setMeasurement(
        name: String,
        value: Number,
        unit: MeasurementUnit,
    ) {
        // A unit with no Sentry counterpart, such as a plain number, falls back to the overload
        // without a unit.
        unit.toSentryUnit()?.let {
            span.setMeasurement(name, value, it)
        } ?: span.setMeasurement(name, value)
    }

    override fun finish() {
        span.finish()
    }
}
