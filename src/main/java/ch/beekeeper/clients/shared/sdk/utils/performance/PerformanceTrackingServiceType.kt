package ch.beekeeper.clients.shared.sdk.utils.performance

/**
 * Implementations may apply these calls asynchronously, so a call may not take effect before it
 * returns.
 */
interface PerformanceTrackingServiceType {

    /**
     * Starts a transaction. Can be used to measure the time a use case encompassing multiple subfunctions by placing this right at
     * the beginning of your use case.
     *
     * Make sure to also always call finishTransaction to finish the transaction.
     *
     * When a transaction of this type (transactionType) already exists, it will be finished (finishTransaction) and a new one will be started
     * when calling this function.
     *
     * @param transactionType The transaction name associated with this transaction.
     */
    fun startTransaction(transactionType: PerformanceTransaction)

    /** Starts a span associated with the transaction having transactionType. */
    fun startSubSpan(parentType: PerformanceTransaction, subSpan: PerformanceSubSpan)

    /** Ends a span associated with the transaction having transactionType. */
    fun finishSubSpan(parentType: PerformanceTransaction, subSpan: PerformanceSubSpan)

    /**
     * Ends a transaction.
     *
     * @param transactionType The transaction to be finished. One could also call the finishTransaction inside the startTransaction.
     */
    fun finishTransaction(transactionType: PerformanceTransaction, status: PerformanceSpanStatusType = PerformanceSpanStatusType.Ok)

    /**
     * Sets a metric on an active transaction.
     *
     * @param transactionType The transaction on which to add the metric, or null if the metric should be applied to the current active
     * transaction
     * @param metric The metric to set a value to. Optionally can specify a measurement unit (e.g. "milliseconds") and a custom key.
     * @param value The number to set to this measurement.
     */
    fun recordMetric(transactionType: PerformanceTransaction?, metric: PerformanceMetrics, value: Number)
}
