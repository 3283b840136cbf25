/*
 * Builds two composable trees that render ControlActions with empty callbacks, one with all three
 * flags true and one with all false; each sits on a black Surface inside VideoTheme, and lambda3
 * and lambda6 are the outermost entry points.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import io.getstream.video.android.compose.theme.VideoTheme

internal val lambda1: @Composable () -> Unit =  {
    ControlActions(
        true,
        true,
        true,
        {},
        {},
        {}
    ) {}
}

internal val lambda2: @Composable () -> Unit = {
    Surface(color = Color.Black, content = lambda1)
}

/**
 * Outermost layer of the all-true tree: VideoTheme wraps lambda2, which wraps lambda1.
 */
internal val lambda3: @Composable () -> Unit = {
    VideoTheme(content = lambda2)
}

internal val lambda4: @Composable () -> Unit = {
    ControlActions(
        false,
        false,
        false,
        {},
        {},
        {}
    ) {}
}

internal val lambda5: @Composable () -> Unit = {
    Surface(color = Color.Black, content = lambda4)
}

/**
 * Outermost layer of the all-false tree, nesting lambda5 and lambda4 the same way.
 */
internal val lambda6: @Composable () -> Unit = {
    VideoTheme(content = lambda5)
}
