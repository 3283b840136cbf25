package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors
import ch.beekeeper.sdk.ui.theme.compose.LocalModernTenantColors

/**
 * Provides Modern [ComposeModernTenantColors] to all child composables.
 *
 * Wrap the `@Composable` content of every screen that uses the modern design system in this composable to configure the tenant colors.
 *
 * Note that this is **not** a `ColorScheme`; instead, this defines
 * Beekeeper-specific tenant colors, and automatically configures [LocalTextSelectionColors].
 *
 * Access the colors anywhere through [LocalModernTenantColors].
 */
@Composable
public fun ModernBeekeeperColors(
    tenantColors: ComposeModernTenantColors,
    content: @Composable () -> Unit,
) {
    // Tenant colors are provided first so that content and anything reading
    // LocalModernTenantColors inside this scope sees the same values used for selection.
    CompositionLocalProvider(LocalModernTenantColors provides tenantColors) {

        // Selection handles use the darker tenant400 shade and the selected-text background uses
        // the lighter tenant200, keeping highlighted text readable.
        val selectionColors = TextSelectionColors(
            handleColor = tenantColors.tenant400,
            backgroundColor = tenantColors.tenant200,
        )

        // Nested inside the tenant provider so both locals apply together to content.
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            content()
        }
    }
}
