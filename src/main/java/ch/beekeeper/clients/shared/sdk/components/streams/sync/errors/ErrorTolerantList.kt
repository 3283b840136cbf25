/*
 * Returns fetched items together with the failures for individual resources; callers can append
 * failures after construction.
 */
package ch.beekeeper.clients.shared.sdk.components.streams.sync.errors

class ErrorTolerantList<T>(
    val data: List<T> = emptyList(),
    val failures: MutableList<OfflineResourceFetchError> = mutableListOf(),
) {
    /**
     * isSuccess and isPartialSuccess are always opposites, so isPartialSuccess is true even when
     * data is empty.
     */
    val isSuccess get() = failures.isEmpty()
    val isPartialSuccess get() = failures.isNotEmpty()
}
