package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.foundation.lazy.LazyListState

/**
 * True when the last item of the list is shown, or when the list is empty.
 */
fun LazyListState.reachedBottom(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return true
    return lastVisibleItem.index == layoutInfo.totalItemsCount - 1
}
