/*
 * Holds two reusable composable blocks for stream chips: a tinted stream icon and a sample
 * StreamChip. Each block sits in a mutable JVM field and is read back through its getter, so a
 * reassignment is seen by later getter calls.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.streams.posts.editor.viewmodels.PostStream
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

/**
 * In lambda1 the empty content description gives the icon no spoken label, fillMaxHeight sizes it
 * to the available height after padding, and ContentScale.Inside only scales the drawable down,
 * never up; the tint is read from LocalModernSemanticColors in the composition where the block
 * runs.
 */
object ComposableSingletonsStreamChipKt {
    // Stream icon tinted with the action background colour.
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_streams_filled_legacy),
            contentDescription = "",
            modifier = Modifier
                .padding(MaterialDimensions.standard4)
                .fillMaxHeight(),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(LocalModernSemanticColors.current.backgroundAction),
        )
    }

    // Sample chip with placeholder data.
    @JvmField
    var lambda2: @Composable () -> Unit = {
        StreamChip(
            PostStream(0, "Filter 1", null, false),
            Modifier.height(MaterialDimensions.standard48),
        )
    }

    fun getLambda1(): @Composable () -> Unit {
        return lambda1
    }

    /**
     * lambda2 shows an enabled sample stream at a fixed height of MaterialDimensions.standard48.
     */
    fun getLambda2(): @Composable () -> Unit {
        return lambda2
    }
}
