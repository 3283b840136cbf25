/*
 * One fetched page: its items and whether another page follows.
 */
package ch.beekeeper.clients.shared.sdk.components.paginator

data class PaginatorResponse<T>(
    val items: List<T>,
    val hasMore: Boolean,
)
