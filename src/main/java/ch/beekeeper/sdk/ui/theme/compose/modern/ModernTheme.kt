/*
 * Wraps Compose content in nested theme wrappers (Material, semantic colors, ripple, view
 * configuration, dimensions, tenant colors, typography) and offers a preview helper that applies
 * that theme around a tagged surface.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ch.beekeeper.sdk.ui.theme.compose.AppDimensions
import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun ModernBeekeeperComposeTheme(
    tenantColors: ComposeModernTenantColors,
    content: @Composable () -> Unit,
) {
    MaterialTheme {
        ModernSemanticColors {
            ModernAppRipple {
                ModernViewConfiguration {
                    AppDimensions {
                        // Only this wrapper takes the caller's tenant colors; everything else uses
                        // fixed settings.
                        ModernBeekeeperColors(tenantColors = tenantColors) {
                            ModernBeekeeperTypography() { content() }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ModernBeekeeperComposePreview(content: @Composable () -> Unit) {
    // Previews use default-constructed tenant colors, so no caller input is needed.
    ModernBeekeeperComposeTheme(tenantColors = ComposeModernTenantColors()) {
        // The surface color is read inside the theme, and the Sentry tag labels this surface.
        Surface(
            color = LocalModernSemanticColors.current.surface,
            modifier = Modifier.sentryTag("ModernBeekeeperComposePreview"),
        ) {
            content()
        }
    }
}
