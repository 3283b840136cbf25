/*
 * Embeds the XML-inflated ThemedSmoothProgressBar in Compose at a height that defaults to a
 * standard dimension, and keeps the bar's progress state matched to isInProgress.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import android.view.LayoutInflater
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions

@Composable
fun ThemedSmoothProgressBarView(
    modifier: Modifier = Modifier,
    height: Dp = MaterialDimensions.standard2,
    isInProgress: Boolean = false
) {
    // The factory inflates the layout once for each view instance; update runs after that and
    // again when a recomposition passes a new isInProgress, finding the bar by id and setting the
    // flag.
    AndroidView(
        modifier = modifier
            .height(height),
        factory = { context ->
            val layoutInflater = LayoutInflater.from(context)
            layoutInflater.inflate(R.layout.progress_bar, null, false)
        },
        update = { view ->
            val progressBar = view.findViewById<ThemedSmoothProgressBar>(R.id.progress_bar)

            progressBar.isInProgress = isInProgress
        })
}
