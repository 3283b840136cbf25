@file:JvmName("SentryPerformanceTrackerKt")

package ch.beekeeper.sdk.core.utils.performance

import ch.beekeeper.clients.shared.sdk.utils.performance.MeasurementUnit

/**
 * Maps the shared measurement unit to Sentry's unit; a plain number has no Sentry unit.
 */
internal fun MeasurementUnit.toSentryUnit(): io.sentry.MeasurementUnit? {
    // The when is exhaustive, so a new shared unit will not compile until it is mapped here.
    return when (this) {
        // Null makes callers fall back to the unitless measurement call.
        MeasurementUnit.Numeric.Number -> null
        MeasurementUnit.Duration.Millisecond -> io.sentry.MeasurementUnit.Duration.MILLISECOND
        MeasurementUnit.Duration.Second -> io.sentry.MeasurementUnit.Duration.SECOND
    }
}
