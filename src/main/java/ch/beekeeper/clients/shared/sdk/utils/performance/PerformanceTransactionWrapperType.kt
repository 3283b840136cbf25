package ch.beekeeper.clients.shared.sdk.utils.performance

interface PerformanceTransactionWrapperType : PerformanceSpanWrapperType {

    /**
     * Starts another span on this transaction.
     *
     * Do not forget to finish! May also use the APIs from [io.sentry.Sentry] to set metrics, tags or finish
     *
     * @param name the name associated with this span.
     *
     * @return an active span for which finish() can be used to set data, set a status or set metrics
     */
    fun startSubSpan(name: String): PerformanceSpanWrapperType
    /**
     * Called just before finish when the transaction is ended, so the status is set before the
     * transaction closes.
     */
    fun setStatus(status: PerformanceSpanStatusType)
}
