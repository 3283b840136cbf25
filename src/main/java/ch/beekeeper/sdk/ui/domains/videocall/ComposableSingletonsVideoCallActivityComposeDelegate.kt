/*
 * Holds shared composable lambdas for the video call's loading state.
 */
package ch.beekeeper.sdk.ui.domains.videocall

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.domains.videocall.composable.CallLoadingContent
import io.getstream.video.android.compose.theme.VideoTheme

internal val lambda1 = @Composable { CallLoadingContent() }

/**
 * Renders the loading content inside VideoTheme so it picks up that theme.
 */
internal val lambda2 = @Composable { VideoTheme { lambda1() } }
