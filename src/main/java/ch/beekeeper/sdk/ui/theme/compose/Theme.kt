/*
 * Provides a deprecated Compose theme entry point. It either hands off to the modern theme, or
 * wraps content in a Material theme with a fixed palette plus the app's color, dimension,
 * tenant-color and typography wrappers.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposeTheme

private val LightColorPalette = lightColors(
    primary = ComponentLibraryColors.white,
    primaryVariant = ComponentLibraryColors.greyLight,
    secondary = ComponentLibraryColors.primary,
    secondaryVariant = ComponentLibraryColors.primary,
    background = ComponentLibraryColors.white,
    surface = ComponentLibraryColors.white,
    error = ComponentLibraryColors.red,
    onPrimary = ComponentLibraryColors.black,
    onSecondary = ComponentLibraryColors.white,
    onBackground = ComponentLibraryColors.black,
    onSurface = ComponentLibraryColors.black,
    onError = Color.White
)

/**
 * Dark mode reuses the light palette, so darkTheme changes no Material colors in the legacy path.
 */
private val DarkColorPalette = LightColorPalette

@Suppress("deprecation")
@Deprecated(
    message = "Use ModernBeekeeperComposeTheme instead",
    replaceWith = ReplaceWith(
        "ModernBeekeeperComposeTheme(tenantColors) { content() }"
    )
)
@Composable
fun BeekeeperComposeTheme(
    tenantColors: ComposeModernTenantColors,
    modern: Boolean = false,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // When modern is true, darkTheme is ignored and the call behaves exactly like
    // ModernBeekeeperComposeTheme(tenantColors, content).
    if (modern) {
        ModernBeekeeperComposeTheme(tenantColors, content)
    } else {
        MaterialTheme(
            colors = if (darkTheme) DarkColorPalette else LightColorPalette,
            content = {
                AppColors {
                    // Content runs inside all four nested wrappers. Only TenantColors receives an
                    // argument, the caller's tenantColors; the others are called without
                    // parameters.
                    AppDimensions {
                        TenantColors(tenantColors) {
                            BeekeeperTypography {
                                content()
                            }
                        }
                    }
                }
            })
    }
}
