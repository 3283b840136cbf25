package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll

public fun Modifier.detectBottomOverscroll(
    listState: LazyListState,
    isLoading: Boolean = false,
    onBottomOverscroll: () -> Unit,
): Modifier = composed {

    // Remembered without keys; the connection reads isLoading and onBottomOverscroll through
    // updated state, so it always sees the latest composition's values.
    val currentIsLoading by rememberUpdatedState(isLoading)
    val currentOnBottomOverscroll by rememberUpdatedState(onBottomOverscroll)
    remember {
        object : NestedScrollConnection {

            private var canDetectOverscroll = true

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Fires once when the user drags up past the end of the list; scrolling back re-arms
                // detection.
                if (
                    available.y < 0f &&
                    !listState.canScrollForward &&
                    !currentIsLoading &&
                    canDetectOverscroll
                ) {
                    // Disarm before the callback so it fires only once until the user scrolls back.
                    canDetectOverscroll = false
                    currentOnBottomOverscroll()
                }

                // Scrolling back up (a downward drag) re-arms detection.
                if (available.y > 0f) {
                    canDetectOverscroll = true
                }

                // Consumes nothing, so the list still receives the whole scroll.
                return super.onPreScroll(available, source)
            }
        }
    }.let { nestedScrollConnection ->
        nestedScroll(connection = nestedScrollConnection)
    }
}
