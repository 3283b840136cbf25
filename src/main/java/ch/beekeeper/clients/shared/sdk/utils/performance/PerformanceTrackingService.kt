/*
 * Wraps a native performance tracker so callers can start and finish transactions, sub-spans and
 * metrics by transaction type. Live wrappers sit in two maps keyed by that type. Every public call
 * runs as a coroutine launched on the app main scope. Starting a type first finishes any active
 * transaction of that type. Sub-spans start only under an active transaction.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

import ch.beekeeper.clients.shared.sdk.CoroutinesScopeProviderType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PerformanceTrackingService(
    private val service: NativePerformanceTrackerType,
    private val scopeProvider: CoroutinesScopeProviderType,
) : PerformanceTrackingServiceType {

    private val activeTransactions: MutableMap<PerformanceTransaction, PerformanceTransactionWrapperType> = mutableMapOf()
    /**
     * Grouped by parent transaction, then by sub-span; the inner map is created lazily in
     * startSubSpan.
     */
    private val activeSubSpans: MutableMap<PerformanceTransaction, MutableMap<PerformanceSubSpan, PerformanceSpanWrapperType>> = mutableMapOf()
    private val mainScope get() = scopeProvider.appMainScope

    companion object {
        const val TRANSACTION_OPERATION_NAME = "task"
    }

    override fun startTransaction(transactionType: PerformanceTransaction) {
        runOnMainThread {
            finishTransactionInternal(transactionType)
            // When the native tracker returns null, nothing is stored, so later sub-span and
            // metric calls for this type are ignored.
            val transaction = service.startTransaction(transactionType.name, TRANSACTION_OPERATION_NAME) ?: return@runOnMainThread
            activeTransactions[transactionType] = transaction
        }
    }

    override fun startSubSpan(parentType: PerformanceTransaction, subSpan: PerformanceSubSpan) = runOnMainThread that@{
        // With no active parent, the call is silently dropped.
        val transaction = activeTransactions[parentType] ?: return@that
        // Finishing an existing span of the same kind first means a repeated start replaces it
        // rather than leaving it open.
        finishSubSpanInternal(parentType, subSpan)
        val sp = transaction.startSubSpan(name = subSpan.name)
        activeSubSpans.getOrPut(parentType) { mutableMapOf() }[subSpan] = sp
    }

    override fun finishSubSpan(parentType: PerformanceTransaction, subSpan: PerformanceSubSpan) =
        runOnMainThread {
            finishSubSpanInternal(parentType, subSpan)
        }

    private fun finishSubSpanInternal(parentType: PerformanceTransaction, subSpan: PerformanceSubSpan) {
        activeSubSpans[parentType]?.get(subSpan)?.finish()
        activeSubSpans[parentType]?.remove(subSpan)
    }

    override fun finishTransaction(transactionType: PerformanceTransaction, status: PerformanceSpanStatusType) {
        runOnMainThread {
            finishTransactionInternal(transactionType, status)
        }
    }

    private fun finishTransactionInternal(transactionType: PerformanceTransaction, status: PerformanceSpanStatusType = PerformanceSpanStatusType.Ok) {
        // Unknown types are a no-op; the status is set before finish so it is part of the finished
        // transaction.
        activeTransactions[transactionType]?.let {
            it.setStatus(status)
            it.finish()
        }
        activeTransactions.remove(transactionType)
    }

    override fun recordMetric(transactionType: PerformanceTransaction?, metric: PerformanceMetrics, value: Number) {
        runOnMainThread {
            // Null falls back to the tracker's current transaction, which need not be one held in
            // this map.
            val currentTransaction: PerformanceSpanWrapperType? = if (transactionType == null) {
                service.currentTransaction
            } else {
                activeTransactions[transactionType]
            }
            currentTransaction?.setMeasurement(metric.name, value, metric.measurementUnit)
        }
    }

    /**
     * Returns before the block runs, so callers never see its result or its exceptions.
     */
    private fun runOnMainThread(block: suspend CoroutineScope.() -> Unit) {
        mainScope.launch {
            block()
        }
    }
}
