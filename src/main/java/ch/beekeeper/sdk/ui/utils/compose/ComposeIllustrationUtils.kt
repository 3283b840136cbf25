package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import ch.beekeeper.sdk.ui.customviews.Vector

import com.devs.vectorchildfinder.VectorDrawableCompat

/**
 * Loads the vector illustration [resId] through [Vector], using [color].
 */
@Composable
fun illustration(
    resId: Int,
    color: Color,
    opacity: Int
): VectorDrawableCompat? {
    // Read so that the composition depends on the configuration.
    LocalConfiguration.current
    // The drawable is tinted with the ARGB form of the Compose color.
    val context = LocalContext.current
    return Vector.getVectorDrawable(context, resId, color.toArgb(), opacity)
}
