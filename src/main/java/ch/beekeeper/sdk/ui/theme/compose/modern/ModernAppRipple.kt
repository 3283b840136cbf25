/*
 * Supplies a ripple configuration to the wrapped content: the caller's color, or the semantic
 * ripple color when none is given, with one fixed alpha for every interaction state.
 */
package ch.beekeeper.sdk.ui.theme.compose.modern

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun modernAppRippleConfiguration(color: Color?): RippleConfiguration {
    // Passing null, the default, takes the semantic ripple color from the enclosing composition.
    return RippleConfiguration(
        color = color ?: LocalModernSemanticColors.current.ripple,
        // Same alpha for dragged, focused, hovered and pressed states
        rippleAlpha = RippleAlpha(0.08f, 0.08f, 0.08f, 0.08f)
    )
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ModernAppRipple(
    color: Color? = null,
    content: @Composable () -> Unit
) {
    // Only content inside this provider sees the configuration.
    CompositionLocalProvider(
        value = LocalRippleConfiguration provides modernAppRippleConfiguration(color),
        content = content
    )
}
