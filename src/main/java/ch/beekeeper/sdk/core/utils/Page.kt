package ch.beekeeper.sdk.core.utils

/**
 * One page of a longer list; [hasNext] tells whether more items follow it.
 */
class Page<T>(val list: List<T>, val hasNext: Boolean) : List<T> by list {
    val data: List<T> get() = list
    val hasMore: Boolean get() = hasNext
}
