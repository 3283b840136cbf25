/*
 * Defines the app's color palette for Compose and passes it down the composition. Content wrapped
 * in the AppColors composable reads the palette given there through LocalAppColors. Code that
 * reads it with no provider above gets the default palette.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Several roles share a library color by default: text and onSurfaceColor are both black, and
 * textLight and icon are both greyDark.
 */
data class AppColors(
    val backgroundWhite: Color = ComponentLibraryColors.white,
    val backgroundAlmostWhite: Color = ComponentLibraryColors.almostWhite,
    val backgroundVeryLight: Color = ComponentLibraryColors.greyVeryLight,
    val backgroundLight: Color = ComponentLibraryColors.greyLight,
    val backgroundDark: Color = ComponentLibraryColors.greyDark,
    val text: Color = ComponentLibraryColors.black,
    val textLight: Color = ComponentLibraryColors.greyDark,
    val icon: Color = ComponentLibraryColors.greyDark,
    val buttonRipple: Color = ComponentLibraryColors.greyLight,
    val surfaceColor: Color = ComponentLibraryColors.white,
    val dividerColor: Color = ComponentLibraryColors.greyLight,
    val onSurfaceColor: Color = ComponentLibraryColors.black,
)

/**
 * With compositionLocalOf, a new palette recomposes only the composables that read this local.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = compositionLocalOf { AppColors() }

@Composable
fun AppColors(colors: AppColors = AppColors(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppColors provides colors, content = content)
}
