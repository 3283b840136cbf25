/*
 * Draws a column that fills the available space, with the modern body colour behind it and its top
 * two corners rounded. A centred handle bar sits near the top, with a gap above and below it, and
 * the caller's content follows. The column joins nested scrolling through an interop connection,
 * so a View-based scroll parent can take part in scrolls made inside the sheet. The spacers and
 * the handle share one scroll state, which is created inside the column.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

import androidx.compose.ui.tooling.preview.Preview

/**
 * Bottom Sheet container with a drag handle and rounded top corners.
 */
@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The background shape rounds only topStart and topEnd, by standard8, so the bottom corners
    // stay square; fillMaxSize comes after the caller's modifier in the chain.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = LocalModernSemanticColors.current.backgroundBody,
                shape = RoundedCornerShape(
                    topStart = MaterialDimensions.standard8,
                    topEnd = MaterialDimensions.standard8
                )
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This single ScrollState is attached to both spacers and to the handle.
        val scrollState = rememberScrollState()
        // This gap of standard8 and the one after the handle are the same height, so the handle
        // sits centred between them.
        Spacer(modifier = Modifier.verticalScroll(scrollState).height(MaterialDimensions.standard8))
        // The handle's width comes from a dimension resource and its height is standard4; a corner
        // radius equal to that height rounds its short ends fully.
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.bottom_sheet_handle_width))
                .height(MaterialDimensions.standard4)
                .verticalScroll(scrollState)
                .background(
                    color = LocalModernSemanticColors.current.backgroundIconBrandDefault,
                    shape = RoundedCornerShape(MaterialDimensions.standard4)
                )
        )
        Spacer(modifier = Modifier.verticalScroll(scrollState).height(MaterialDimensions.standard8))
        // The content is placed after the handle in the column scope, so it is top-arranged and
        // horizontally centred unless it sets its own alignment.
        content()
    }
}

/**
 * Shows the container inside ModernBeekeeperComposePreview with one line of text as its content.
 */
@Preview
@Composable
private fun BottomSheetContainerPreview() {
    ModernBeekeeperComposePreview {
        BottomSheetContainer {
            Text("This is a bottom sheet container")
        }
    }
}
