/*
 * Contract for starting a named performance transaction and reading the current one; both may be
 * null.
 */
package ch.beekeeper.clients.shared.sdk.utils.performance

interface NativePerformanceTrackerType {

    val currentTransaction: PerformanceSpanWrapperType?

    fun startTransaction(title: String, operation: String): PerformanceTransactionWrapperType?

}
