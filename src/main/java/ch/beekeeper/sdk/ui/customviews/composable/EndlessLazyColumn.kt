/*
 * Shows a lazy vertical list that asks the caller for more data when scrolling reaches its end. A
 * derived state watches the list state for the bottom. An effect calls onReachedBottom when that
 * flips to true and no load is running. The content lambda appends a loading row during loading,
 * and the same flag goes to the bottom-overscroll modifier.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.itemsIndexed
import ch.beekeeper.sdk.ui.utils.compose.reachedBottom
import ch.beekeeper.sdk.ui.utils.compose.modifiers.detectBottomOverscroll

@Composable
public fun <T> EndlessLazyColumn(
    items: ImmutableList<T>,
    itemKey: (T) -> Any,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit,
    modifier: Modifier = Modifier,
    isLoadingMore: Boolean = false,
    listState: LazyListState = rememberLazyListState(),
    loadingItem: @Composable () -> Unit = {},
    onReachedBottom: () -> Unit = {},
    onBottomOverscroll: () -> Unit = {},
) {
    val reachedBottom: State<Boolean> = remember { derivedStateOf { listState.reachedBottom() } }
    val isLoadingLatest = remember(isLoadingMore) { isLoadingMore }
    // Keyed on the boolean, so onReachedBottom is not called again while the list stays at the
    // bottom; the value must flip before another call.
    LaunchedEffect(reachedBottom.value) {
        if (
            reachedBottom.value &&
            !isLoadingLatest
        ) {
            onReachedBottom()
        }
    }

    // The content lambda is rebuilt only when one of these keys changes.
    val updatedItems: LazyListScope.() -> Unit = remember(
        items,
        itemKey,
        itemContent,
        isLoadingLatest,
        loadingItem,
    ) {{
        itemsIndexed(
            items = items,
            key = { _, item -> itemKey(item) }
        ) { index, item ->
            itemContent(index, item)
        }

        // The loading row goes after every item and exists only while loading.
        if (isLoadingLatest) {
            item {
                loadingItem()
            }
        }
    }}

    LazyColumn(
        modifier = modifier
            .detectBottomOverscroll(
                listState,
                isLoadingLatest,
                onBottomOverscroll)
        ,
        state = listState,
        content = updatedItems,
    )
}
