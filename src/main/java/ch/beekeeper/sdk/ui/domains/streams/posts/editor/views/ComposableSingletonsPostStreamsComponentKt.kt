/*
 * Holds a sample PostStreamsComponent built from three fixed streams, stored in a mutable JVM
 * field and read through a getter.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream
import com.google.common.collect.ImmutableList

object ComposableSingletonsPostStreamsComponentKt {
    // Sample component with placeholder streams, the first one disabled.
    @JvmField
    var lambda1: @Composable () -> Unit = {
        PostStreamsComponent(
            PostChips(
                ImmutableList.of(
                    PostStream(0, "Filter 1", null, true),
                    PostStream(1, "Filter 2", null, false),
                    PostStream(2, "Filter 3", null, false),
                ),
            ),
        )
    }

    /**
     * Returns whatever lambda1 holds at call time, so a reassignment of the field changes what
     * later callers get.
     */
    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }
}
