/*
 * Draws buttons in the modern theme. ThemedButton owns the shared layout: a rounded shape, no
 * elevation, fixed padding, and a content slot that shows either a ProgressIndicator or the label
 * with an optional trailing icon. ThemedButtonPrimary and ThemedButtonTertiary only build a
 * ButtonColors from LocalModernSemanticColors and forward their arguments, so the shape and
 * loading rules live in one place.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

/**
 * A button with a label and an optional trailing icon; while [loading] it shows a spinner instead
 * and takes no clicks.
 */
@Composable
fun ThemedButton(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    borderStroke: BorderStroke? = null,
    onClick: () -> Unit = {},
) {
    // Loading forces the button into its disabled state, so taps are ignored and the disabled
    // colours apply; for example enabled = true with loading = true gives enabled = false.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !loading,
        elevation = null,
        shape = RoundedCornerShape(MaterialDimensions.standard8),
        border = borderStroke,
        colors = colors,
        contentPadding = PaddingValues(horizontal = MaterialDimensions.standard16, vertical = MaterialDimensions.standard12),
    ) {
        // The indicator replaces the label, so the button can change size while loading unless
        // modifier fixes it.
        if (loading) {
            ProgressIndicator(modifier = Modifier.size(MaterialDimensions.standard20))
        } else {
            // Inside Button, LocalContentColor is the content colour that colors gives for the
            // current enabled state, so the label also switches to the disabled colour.
            Text(text = text, style = LocalModernBeekeeperTypography.current.body(FontType.MEDIUM, LocalContentColor.current))
            if (icon != null) {
                // The gap is added only together with an icon, so a text-only button has no
                // trailing space.
                Spacer(modifier = Modifier.width(MaterialDimensions.standard8))
                // contentDescription is null, so accessibility services skip the icon and the
                // label carries the meaning; a non-null iconTint overrides the inherited content
                // colour.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    tint = iconTint ?: LocalContentColor.current,
                    modifier = Modifier.size(MaterialDimensions.standard16),
                )
            }
        }
    }
}

/**
 * Filled action button using the action background and text colours, with the disabled surface and
 * text colours. No iconTint is passed, so an icon takes the textAction content colour, and no
 * border is drawn.
 */
@Composable
fun ThemedButtonPrimary(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
) {
    val semanticColors = LocalModernSemanticColors.current
    ThemedButton(
        text = text,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = semanticColors.backgroundAction,
            contentColor = semanticColors.textAction,
            disabledBackgroundColor = semanticColors.surfaceDisabled,
            disabledContentColor = semanticColors.textDisabled,
        ),
        modifier = modifier,
        icon = icon,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}

/**
 * Transparent in both states, with content in the action colour; unlike the primary variant it
 * passes iconTint and borderStroke through to ThemedButton.
 */
@Composable
fun ThemedButtonTertiary(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    iconTint: Color? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    borderStroke: BorderStroke? = null,
    onClick: () -> Unit = {},
) {
    val semanticColors = LocalModernSemanticColors.current
    ThemedButton(
        text = text,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = semanticColors.backgroundAction,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = semanticColors.textDisabled,
        ),
        modifier = modifier,
        icon = icon,
        iconTint = iconTint,
        enabled = enabled,
        loading = loading,
        borderStroke = borderStroke,
        onClick = onClick,
    )
}
