package ch.beekeeper.sdk.ui.utils.compose.modifiers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.remember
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

    // Remembered without keys, so the connection keeps reading the isLoading and
    // onBottomOverscroll captured on first composition.
    remember {
        object : NestedScrollConnection {

            private var canDetectOverscroll = true

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // Fires once per gesture at the end of the list; any vertical movement re-arms detection.
                if (
                    available.y == 0f &&
                    !listState.canScrollForward &&
                    !isLoading &&
                    canDetectOverscroll
                ) {
                    // Disarm before the callback so it fires only once until vertical movement is
                    // seen again.
                    canDetectOverscroll = false
                    onBottomOverscroll()
                }

                // Any nonzero vertical delta re-arms detection, including scrolling back up.
                if (available.y != 0f) {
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
