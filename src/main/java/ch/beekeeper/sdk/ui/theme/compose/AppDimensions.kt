/*
 * Passes app layout sizes down a Compose composition. Content inside the AppDimensions composable
 * reads the values given there from LocalAppDimensions, and readers with no provider above get the
 * defaults.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppDimensions(
    val appBarHeight: Dp = 128.dp,
)

val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> = compositionLocalOf { AppDimensions() }

@Composable
fun AppDimensions(dimensions: AppDimensions = AppDimensions(), content: @Composable () -> Unit) {
    // Everything composed inside content, down to any depth, sees these dimensions unless a nested
    // provider replaces them.
    CompositionLocalProvider(LocalAppDimensions provides dimensions) {
        content.invoke()
    }
}
