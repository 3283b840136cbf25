/*
 * Exposes the typography object through a composition local. Its default and its provided value
 * are the same object, so reads inside or outside the provider match.
 */
@file:JvmName("ModernBeekeeperTypographyKt")

package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalModernBeekeeperTypography = compositionLocalOf {
    ModernBeekeeperTypography
}

@Composable
fun ModernBeekeeperTypography(
    content: @Composable (() -> Unit),
) {
    CompositionLocalProvider(
        LocalModernBeekeeperTypography provides ModernBeekeeperTypography,
        content = content
    )
}
