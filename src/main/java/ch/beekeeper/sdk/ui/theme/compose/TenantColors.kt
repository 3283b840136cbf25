@file:JvmName("ComposeModernTenantColorsKt")

package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Extended [ComposeModernTenantColors] values that can be accessed
 * from any sub-nodes in a composition tree.
 *
 * A context object providing system tenant color variants.
 */
val LocalModernTenantColors = compositionLocalOf {
    // This is the fallback read by any composable outside a TenantColors provider, so it shows the
    // default palette instead of failing. compositionLocalOf tracks reads, so only the readers
    // recompose when the provided value changes.
    ComposeModernTenantColors()
}

/**
 * Manages the state and rendering of system tenant colors for the application.
 *
 * This composable updates [LocalModernTenantColors], meaning it can be accessed by sub-nodes in the
 * composition tree.
 *
 * Usage:
 * ```
 * TenantColors(tenantColors = myComposeTenantColorsInstance) {
 *     // Your UI components here that implement and consume the ModernTenantColors.
 * }
 * ```
 * @param tenantColors An instance of [ComposeModernTenantColors].
 * @param content The composable content that will be displayed within the [TenantColors] scope.
 */
@Composable
fun TenantColors(
    tenantColors: ComposeModernTenantColors,
    content: @Composable () -> Unit,
) {
    // Only content nested inside this call sees tenantColors, and an inner TenantColors overrides
    // an outer one for its own subtree.
    CompositionLocalProvider(
        LocalModernTenantColors provides tenantColors,
    ) {
        content()
    }
}
