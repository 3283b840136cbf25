/*
 * Shows a panel of AI comment suggestions that slides up from below when `show` becomes true and
 * back down when it becomes false. A single `state` value drives both parts of the panel. The
 * header title changes with each state, and a retry control appears only for `Error`. The body
 * shows loading skeletons for `Loading` and `Error`, and a `ScrollableChipList` for `Loaded`. Chip
 * taps go to `onSuggestionClicked` and retry taps go to `onRetryClicked`; three previews render
 * one state each.
 */
package ch.beekeeper.sdk.ui.domains.streams.comments.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.modern.LoadingSkeletons
import ch.beekeeper.sdk.ui.customviews.composable.modern.ScrollableChipList
import ch.beekeeper.sdk.ui.theme.compose.LocalAppColors
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

@Composable
fun CommentAISuggestions(
    modifier: Modifier = Modifier,
    show: Boolean = true,
    state: ScrollableSuggestionsUiState = ScrollableSuggestionsUiState.Loading,
    onSuggestionClicked: (text: String) -> Unit = {},
    onRetryClicked: () -> Unit = {},
) {
    // The offset lambda receives the content's own size, so `IntOffset(0, height)` places the
    // panel exactly one panel-height below its resting spot, with x fixed at 0. Entering and
    // leaving are both purely vertical 500 ms slides, and once the exit finishes the content
    // leaves composition.
    AnimatedVisibility(
        visible = show,
        enter = slideIn(tween(500)) { IntOffset(0, it.height) },
        exit = slideOut(tween(500)) { IntOffset(0, it.height) },
    ) {
        // The caller's modifier is applied to this column rather than to `AnimatedVisibility`, so
        // caller sizing lives inside the animated content. The background comes before the
        // padding, so the bottom padding area is also filled with the surface colour.
        Column(
            modifier = modifier
                .background(LocalModernSemanticColors.current.surface)
                .padding(bottom = MaterialDimensions.standard4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 0.5 dp full-width line in the divider colour marks the top edge of the panel.
            Spacer(
                modifier = Modifier
                    .height(0.5.dp)
                    .fillMaxWidth()
                    .background(LocalModernSemanticColors.current.dividerColor)
            )

            Spacer(
                modifier = Modifier
                    .height(height = MaterialDimensions.standard12)
                    .fillMaxWidth()
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Derived from the same `state` that picks the body below, so the retry control
                // and the error title always appear together.
                val showRetry = state is ScrollableSuggestionsUiState.Error
                // This `when` is used as a value and has no `else`, so the compiler requires every
                // state to be covered. Adding a new state will stop this from compiling until it
                // is given a title.
                val title = when (state) {
                    ScrollableSuggestionsUiState.Loading -> {
                        stringResource(id = R.string.ai_comment_suggestions_loading_title)
                    }
                    is ScrollableSuggestionsUiState.Loaded -> {
                        stringResource(id = R.string.ai_comment_suggestions_title)
                    }
                    is ScrollableSuggestionsUiState.Error -> {
                        stringResource(id = R.string.ai_comment_suggestions_error_title)
                    }
                }
                // `animateContentSize` smooths the width change when the title text switches
                // between states, for example from the loading title to the loaded one.
                Text(
                    title,
                    modifier = Modifier
                        .padding(start = MaterialDimensions.standard16, end = MaterialDimensions.standard4)
                        .animateContentSize()
                        .testTag("commentAISuggestionTitleStart"),
                    style = LocalModernBeekeeperTypography.current.bodyExtraSmall()
                )
                Image(
                    painterResource(R.drawable.ic_modern_ai_powered),
                    modifier = Modifier.testTag("commentAISuggestionIconStart"),
                    contentDescription = "comment suggestion left icon",
                )
                // The weighted spacer takes all leftover row width, which pushes the retry control
                // to the end edge; with no retry it just fills the empty space.
                Spacer(modifier = Modifier.weight(1f))
                if (showRetry) {
                    // `clickable` comes before `padding`, so the tap area includes the end padding
                    // as well as the text and icon.
                    Row(
                        modifier = Modifier
                            .clickable { onRetryClicked() }
                            .padding(end = MaterialDimensions.standard16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.btn_retry),
                            modifier = Modifier
                                .padding(end = MaterialDimensions.standard4)
                                .testTag("commentAISuggestionTitleEnd"),
                            style = LocalModernBeekeeperTypography.current.bodyExtraSmall()
                        )
                        // The content description is null because the adjacent retry text already
                        // labels this control. The icon is sized to 12 by 12 and tinted with the
                        // app icon colour.
                        Image(
                            painterResource(R.drawable.ic_retry),
                            modifier = Modifier
                                .height(MaterialDimensions.standard12)
                                .width(MaterialDimensions.standard12)
                                .align(Alignment.CenterVertically)
                                .testTag("commentAISuggestionIconEnd"),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(LocalAppColors.current.icon)
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .height(height = MaterialDimensions.standard8)
                    .fillMaxWidth(fraction = 1f)
            )

            // `Error` reuses the loading skeletons, so the body keeps placeholder content instead
            // of collapsing while the header offers retry.
            when {
                state is ScrollableSuggestionsUiState.Loading
                        || state is ScrollableSuggestionsUiState.Error -> {
                    LoadingSkeletons(
                        modifier = Modifier.testTag("commentAISuggestionLoadingSkeleton")
                    )
                }
                state is ScrollableSuggestionsUiState.Loaded -> {
                    // `state` is smart-cast to `Loaded` in this branch, which exposes
                    // `suggestions`. The click callback is handed to the chip list unchanged.
                    ScrollableChipList(
                        suggestions = state.suggestions,
                        modifier = Modifier.testTag("commentAISuggestionSuggestions"),
                        onSuggestionClicked = onSuggestionClicked
                    )
                }
            }
        }
    }
}

/**
 * Renders the loaded layout with three fixed suggestion texts wrapped in `TextSuggestions`, inside
 * the preview theme wrapper.
 */
@Composable
@Preview
private fun CommentSuggestionsLoadedPreview() {
    ModernBeekeeperComposePreview {
        CommentAISuggestions(
            show = true,
            state = ScrollableSuggestionsUiState.Loaded(TextSuggestions(listOf("Suggestion 1", "Suggestion 2", "Suggestion 3")))
        )
    }
}

/**
 * Renders the loading title with skeletons and no retry control.
 */
@Composable
@Preview
private fun CommentSuggestionsLoadingPreview() {
    ModernBeekeeperComposePreview {
        CommentAISuggestions(
            show = true,
            state = ScrollableSuggestionsUiState.Loading,
        )
    }
}

/**
 * Renders the error title, the retry control and the skeleton body together.
 */
@Composable
@Preview
private fun CommentSuggestionsErrorPreview() {
    ModernBeekeeperComposePreview {
        CommentAISuggestions(
            show = true,
            state = ScrollableSuggestionsUiState.Error,
        )
    }
}
