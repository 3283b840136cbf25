/*
 * Keeps fixed composable lambdas that draw CallAvatar with two providers returning null and a
 * flag; lambda2 and lambda4 wrap the false and true variants in VideoTheme so the avatar renders
 * under that theme.
 */
package ch.beekeeper.sdk.ui.domains.videocall.composable

import androidx.compose.runtime.Composable
import io.getstream.video.android.compose.theme.VideoTheme

object CallAvatarSingletons {

    //region Lambdas
    internal val lambda1: @Composable (() -> Unit) = {
        CallAvatar(
            { null },
            { false }
        )
    }

    internal val lambda2: @Composable (() -> Unit) = {
        VideoTheme(content = lambda1)
    }

    /**
     * Same as lambda1 except that the second provider returns true.
     */
    internal val lambda3: @Composable (() -> Unit) = {
        CallAvatar(
            { null },
            { true }
        )
    }

    internal val lambda4: @Composable (() -> Unit) = {
        VideoTheme(content = lambda3)
    }
    //endregion
}
