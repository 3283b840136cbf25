package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Read outside any provider, this falls back to a default AppDimensions instance, so lookups never
 * fail.
 */
val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> = compositionLocalOf { AppDimensions() }

@Composable
fun AppDimensions(dimensions: AppDimensions = AppDimensions(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppDimensions provides dimensions) {
        content.invoke()
    }
}
