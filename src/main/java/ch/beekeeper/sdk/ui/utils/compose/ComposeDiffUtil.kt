/*
 * Merges a new list with the previous one so that removed items stay where they were, walking both
 * lists with two indices, matching items by their itemId strings, and mapping kept or added items
 * with defaultMapper and removed ones with onItemDeletedMapper.
 */
package ch.beekeeper.sdk.ui.utils.compose

object ComposeDiffUtil {

    /**
     * Maps [newList] with [defaultMapper], keeping the items of [previousList] that are no longer part of
     * [newList] at their former positions, mapped with [onItemDeletedMapper].
     */
    fun <T, U> mapDetectingDeletions(
        newList: List<T>,
        previousList: List<T>?,
        itemId: (T) -> String,
        defaultMapper: (T) -> U,
        onItemDeletedMapper: (T) -> U = defaultMapper
    ): List<U> {
        if (previousList == null) {
            return newList.map(defaultMapper)
        }

        val maxSize = maxOf(newList.size, previousList.size)
        val items = mutableListOf<U>()

        var oldIdx = 0
        var newIdx = 0

        // For previous [A, B, C] and new [A, C], A matches, B is absent from newList so it is
        // emitted as deleted while only oldIdx moves, then C matches, giving [A, B, C].
        while (oldIdx in 0 until maxSize || newIdx in 0 until maxSize) {
            val newItem = newList.getOrNull(newIdx)
            val oldItem = previousList.getOrNull(oldIdx)

            if (newItem != null && itemId(newItem) == oldItem?.let(itemId)) {
                items += defaultMapper(newItem)
                oldIdx++
                newIdx++
                continue
            }

            if (oldItem != null && newList.none { itemId(it) == itemId(oldItem) }) {
                items += onItemDeletedMapper(oldItem)
                oldIdx++
                continue
            }

            if (newItem != null) {
                val isExistingItem = previousList.any { itemId(it) == itemId(newItem) }
                // A new item found elsewhere in previousList is treated as moved: it is emitted
                // here and both indices advance.
                if (isExistingItem) {
                    items += defaultMapper(newItem)
                    oldIdx++
                    newIdx++
                    continue
                }
                if (previousList.none { itemId(it) == itemId(newItem) }) {
                    items += defaultMapper(newItem)
                } else {
                    oldIdx++
                }
            } else {
                oldIdx++
            }
            newIdx++
        }

        return items
    }
}
