/*
 * Declares a multi-preview annotation that renders the annotated composable in light and dark
 * themes.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.ui.tooling.preview.PreviewLightDark

@PreviewLightDark
annotation class ModernPreviewsFlat
