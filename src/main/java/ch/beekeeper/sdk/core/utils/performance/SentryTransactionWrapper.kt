/*
 * Wraps a Sentry transaction behind the shared transaction interface. Child spans started from it
 * are wrapped the same way. Status and measurement calls are translated to Sentry's types before
 * being forwarded.
 */
package ch.beekeeper.sdk.core.utils.performance

import ch.beekeeper.clients.shared.sdk.utils.performance.MeasurementUnit
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanStatusType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanWrapperType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransactionWrapperType

import io.sentry.ITransaction
import io.sentry.SpanStatus

internal class SentryTransactionWrapper(
    private val transaction: ITransaction,
) : PerformanceTransactionWrapperType {
    override fun finish() {
        transaction.finish()
    }

    override fun startSubSpan(name: String): PerformanceSpanWrapperType {
        return SentrySpanWrapper(
            transaction.startChild(name)
        )
    }

    /**
     * An internal error attaches the thrown error to the transaction before marking its status, so
     * the failure cause is reported with it.
     */
    override fun setStatus(status: PerformanceSpanStatusType) {
        when (status) {
            is PerformanceSpanStatusType.Ok ->
                transaction.status = SpanStatus.OK
            is PerformanceSpanStatusType.InternalError -> {
                transaction.setThrowable(status.error)
                transaction.status = SpanStatus.INTERNAL_ERROR
            }
        }
    }

    override fun setMeasurement(
        name: String,
        value: Number,
        unit: MeasurementUnit,
    ) {
        // As with span measurements, a unit Sentry cannot express is dropped rather than causing a
        // failure.
        unit.toSentryUnit()?.let {
            transaction.setMeasurement(name, value, it)
        } ?: transaction.setMeasurement(name, value)
    }
}
