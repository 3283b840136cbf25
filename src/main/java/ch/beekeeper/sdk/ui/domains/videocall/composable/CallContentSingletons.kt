/*
 * Keeps composable lambdas that draw CallContent for the Stream mock preview call with an empty
 * callback, a fixed label string and providers returning null and false; lambda2 renders that
 * inside VideoTheme.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.runtime.Composable
import io.getstream.video.android.compose.theme.VideoTheme
import io.getstream.video.android.mock.getPreviewCall

object CallContentSingletons {

    //region Lambdas
    internal val lambda1: @Composable (() -> Unit) = {
        CallContent(
            getPreviewCall(),
            { },
            { "John Doe" },
            { null },
            { false }
        )
    }

    internal val lambda2: @Composable (() -> Unit) = {
        VideoTheme(content = lambda1)
    }
    //endregion
}
