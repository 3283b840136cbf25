package ch.beekeeper.sdk.core.utils

/**
 * Outcome of fetching a page: whether more items follow in each direction; null when unknown.
 */
data class ProcessedResult(
    val hasNext: Boolean? = null,
    val hasPrev: Boolean? = null,
)
