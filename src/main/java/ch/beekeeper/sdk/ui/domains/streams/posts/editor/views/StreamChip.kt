/*
 * Shows a chip for a PostStream: ChipComponent gets the stream's chip data, with the stream icon
 * loaded asynchronously as the leading content. A click passes the stream's id to onRemoveStream.
 * The icon carries the ICON tag from StreamChipTags.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.customviews.composable.AsyncImage
import ch.beekeeper.sdk.ui.customviews.composable.ChipComponent
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * The default onRemoveStream is a no-op, so a click does nothing unless the caller passes a
 * handler.
 */
@Composable
fun StreamChip(
    postStream: PostStream,
    modifier: Modifier = Modifier,
    onRemoveStream: (Int) -> Unit = {}
) {
    // Shown while the icon loads and when loading it fails
    val placeholder: @Composable () -> Unit = {}
    // The onClick lambda is remembered with onRemoveStream and postStream as keys. The same
    // instance is kept across recompositions until either key changes.
    ChipComponent(
        chip = postStream.getChip(),
        modifier = modifier,
        leadingContent = {
            AsyncImage(
                path = postStream.iconPath,
                contentDescription = "",
                modifier = Modifier
                    .padding(end = MaterialDimensions.standard8)
                    .fillMaxHeight()
                    .aspectRatio(1F)
                    .clip(RoundedCornerShape(MaterialDimensions.standard4))
                    .background(
                        color = LocalModernSemanticColors.current.backgroundActionLowOpacity,
                        shape = RoundedCornerShape(MaterialDimensions.standard4)
                    )
                    .testTag(StreamChipTags.ICON),
                contentScale = ContentScale.Crop,
                loading = placeholder,
                failure = placeholder
            )
        },
        onClick = remember(onRemoveStream, postStream) {
            { onRemoveStream(postStream.id) }
        },
    )
}

/**
 * The preview content is empty, so only the theme wrapper renders.
 */
@Preview
@Composable
private fun StreamChipPreview() {
    ModernBeekeeperComposePreview {
    }
}
