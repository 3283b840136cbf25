/*
 * Adapts Sentry's static API to the shared performance-tracker interface. The current transaction
 * is read from Sentry's active span on each access and is null when no span is active. New
 * transactions are started in Sentry and wrapped, so callers only see the shared wrapper types.
 */
package ch.beekeeper.sdk.core.utils.performance

import ch.beekeeper.clients.shared.sdk.utils.performance.NativePerformanceTrackerType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceSpanWrapperType
import ch.beekeeper.clients.shared.sdk.utils.performance.PerformanceTransactionWrapperType
import ch.beekeeper.sdk.core.dagger.scopes.CoreScope

import io.sentry.Sentry

import javax.inject.Inject

@CoreScope
class SentryPerformanceTracker @Inject constructor() : NativePerformanceTrackerType {

    override val currentTransaction: PerformanceSpanWrapperType?
        get() = Sentry.getSpan()?.let { SentrySpanWrapper(it) }

    override fun startTransaction(
        title: String,
        operation: String,
    ): PerformanceTransactionWrapperType {
        return Sentry.startTransaction(title, operation).let {
            SentryTransactionWrapper(it)
        }
    }
}
