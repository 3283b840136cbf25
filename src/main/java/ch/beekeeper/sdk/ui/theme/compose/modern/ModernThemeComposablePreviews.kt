/*
 * Marker annotation that renders each annotated composable preview in both a light and a dark
 * theme.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
annotation class ModernThemeComposablePreviews
