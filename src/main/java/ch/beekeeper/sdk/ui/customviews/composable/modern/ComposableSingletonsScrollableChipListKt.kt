/*
 * Keeps three stored composable lambdas that draw chip-list states: a single loading chip, the
 * loading skeletons, and a filled list.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.domains.streams.comments.views.TextSuggestions

object ComposableSingletonsScrollableChipListKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        SuggestionLoadingChip()
    }

    @Suppress("LambdaNaming")
    internal val lambda2: @Composable () -> Unit = {
        LoadingSkeletons()
    }

    /**
     * Three fixed strings are wrapped in TextSuggestions, so this list content is the same on
     * every composition.
     */
    @Suppress("LambdaNaming")
    internal val lambda3: @Composable () -> Unit = {
        ScrollableChipList(
            TextSuggestions(
                listOf(
                    "Fantastic update!",
                    "Exiting news!",
                    "Great to hear about it!",
                ),
            ),
        )
    }
}
