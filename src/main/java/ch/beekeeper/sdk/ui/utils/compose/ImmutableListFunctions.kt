@file:JvmName("ImmutableListKt")

package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Reified only for the call site; the result always wraps an empty list.
 */
inline fun <reified T> emptyImmutableList(): ImmutableList<T> = ImmutableList()

fun <T> immutableListOf(vararg elements: T): ImmutableList<T> {
    return ImmutableList(elements.toList())
}

/**
 * Copies into a new list so later changes to a mutable source are not seen.
 */
fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> {
    return ImmutableList(toList())
}

/**
 * Adds a sequence of items of an [ImmutableList], where each element produced by the [itemContent] closure
 * will have an index associated with it, equal to the position of the associated item in [immutableList].
 *
 * Example usage:
 * ```
 * val list = immutableListOf("A", "B", "C")
 * LazyColumn {
 *     itemsIndexed(list) { index, item ->
 *         ListItem(item)
 *     }
 * }
 * ```
 *
 * @param immutableList the [ImmutableList] with elements associated with the items being emitted.
 * @param key a factory of keys representing the item, or null to not provide keys.
 * @param contentType a factory of the content types for the item.
 * @param itemContent the content displayed by a single item.
 */
fun <T> LazyListScope.itemsIndexed(
    items: ImmutableList<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {
    // Items are looked up by index, so the key and content type factories see the same element as
    // itemContent.
    val data = items.data
    items(
        count = data.size,
        key = if (key != null) { index: Int -> key(index, data[index]) } else null,
        contentType = { index: Int -> contentType(index, data[index]) }
    ) {
        itemContent(it, data[it])
    }
}

/**
 * Inline, so the action may return from the enclosing function.
 */
inline fun <T> ImmutableList<T>.forEach(
    action: (T) -> Unit
) {
    data.forEach(action)
}
