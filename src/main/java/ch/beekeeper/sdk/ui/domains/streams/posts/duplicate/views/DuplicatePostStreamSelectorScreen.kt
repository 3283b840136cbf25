/*
 * Renders the picker where the user chooses target streams for a duplicated post, as a full-size
 * column with rounded top corners holding a navigation bar, a progress bar and a checkable stream
 * list. The screen keeps no state of its own. The caller supplies the streams, the progress flag
 * and the confirm-enabled flag, and gets the toggled stream model, close and done events back
 * through callbacks. A preview renders it with three sample streams.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.NavigationBar
import ch.beekeeper.sdk.ui.customviews.composable.ThemedSmoothProgressBarView
import ch.beekeeper.sdk.ui.domains.streams.posts.duplicate.models.TargetDuplicationStreamUIModel
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.utils.compose.ImmutableList
import ch.beekeeper.sdk.ui.utils.compose.immutableListOf
import ch.beekeeper.sdk.ui.utils.compose.localizable
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * Fully hoisted: a checkbox only changes on screen once the caller passes an updated streams list
 * back in after onStreamCheckedStateChange.
 */
@Composable
internal fun DuplicatePostStreamSelectorScreen(
    streams: ImmutableList<TargetDuplicationStreamUIModel>,
    isInProgress: Boolean,
    isConfirmButtonEnabled: Boolean,
    title: Localizable,
    buttonIcon: Int,
    modifier: Modifier = Modifier,
    buttonContentDescription: Localizable? = null,
    onStreamCheckedStateChange: (TargetDuplicationStreamUIModel) -> Unit = {},
    onCloseClick: () -> Unit = {},
    onDoneClick: () -> Unit = {},
) {
    // The nested-scroll interop connection lets scrolling in the Compose list reach an enclosing
    // View-based scrolling parent. The background comes after fillMaxSize, so it covers the whole
    // area and rounds only the top corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .background(
                color = LocalModernSemanticColors.current.surface,
                shape = RoundedCornerShape(
                    topStart = MaterialDimensions.standard8,
                    topEnd = MaterialDimensions.standard8,
                )
            )
    ) {
        // A null buttonContentDescription stays null rather than being wrapped.
        // isConfirmButtonEnabled drives only the done button.
        NavigationBar(
            title = localizable(title),
            buttonIcon = buttonIcon,
            buttonContentDescription = buttonContentDescription?.let { localizable(it) },
            isDoneEnabled = isConfirmButtonEnabled,
            onCloseClick = onCloseClick,
            onDoneClick = onDoneClick,
        )
        // Takes the full width but only its own height, so it sits between the bar and the list.
        ThemedSmoothProgressBarView(
            isInProgress = isInProgress,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        // Measured last in the column, so fillMaxSize gives it the height left below the bar and
        // progress view.
        PostDuplicateTargetStreamList(
            streams = streams,
            onStreamCheckedStateChange = onStreamCheckedStateChange,
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

@Preview
@Composable
private fun DuplicatePostStreamSelectorScreenPreview() {
    // Supplies the theme, so LocalModernSemanticColors resolves in the preview.
    ModernBeekeeperComposePreview {
        DuplicatePostStreamSelectorScreen(
            streams = mockList(),
            isInProgress = false,
            isConfirmButtonEnabled = true,
            title = "Select Stream(s)".toLocalizable(),
            buttonIcon = R.drawable.ic_button_next_24dp,
            modifier = Modifier,
        )
    }
}

/**
 * Covers three row states: a disabled stream with a description, a pre-checked stream and a plain
 * unchecked one.
 */
private fun mockList() = immutableListOf(
    TargetDuplicationStreamUIModel(id = "1", name = "Stream 1".toLocalizable(), description = "Current Stream".toLocalizable(), isEnabled = false),
    TargetDuplicationStreamUIModel(id = "2", name = "Stream 2".toLocalizable(), isChecked = true),
    TargetDuplicationStreamUIModel(id = "3", name = "Stream 3".toLocalizable()),
)
