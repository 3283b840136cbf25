/*
 * Deprecated Compose button wrappers that draw a Material Button with theme action colors, fixed
 * padding and Sentry tags. ThemedButton is the base: the text variant puts a Text inside it, the
 * reverse variant calls it with swapped colors and no elevation, and the reverse text variant
 * builds on the reverse variant. Defaults read composition locals, so these must run inside a
 * composition that provides the theme locals, as the previews do.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.theme.compose.LocalBeekeeperTypes
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import io.sentry.compose.SentryModifier.sentryTag

@Deprecated(
    message = "Use modern/ThemedButtonPrimary instead",
    replaceWith = ReplaceWith(
        expression = "ThemedButtonPrimary"
    )
)
/**
 * Color and style defaults are read from the current theme locals at each call, and the default
 * onClick does nothing.
 */
@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalModernSemanticColors.current.backgroundAction,
    contentColor: Color = LocalModernSemanticColors.current.textAction,
    onClick: () -> Unit = {  },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    content: @Composable (RowScope.() -> Unit),
) {
    // The tag goes before the caller's modifier, so a wrapper's tag and the caller's modifiers
    // follow it. For example, ThemedTextButton yields the ThemedButton tag, then the
    // ThemedTextButton tag, then the caller's modifier. Padding is fixed at standard16
    // horizontally and standard12 vertically and cannot be overridden.
    Button(
        onClick = onClick,
        modifier = Modifier.sentryTag("ThemedButton").then(modifier),
        elevation = elevation,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
        ),
        contentPadding = PaddingValues(horizontal = MaterialDimensions.standard16, vertical = MaterialDimensions.standard12),
        content = content,
    )
}

@Deprecated(
    message = "Use modern/ThemedButtonPrimary instead",
    replaceWith = ReplaceWith(
        expression = "ThemedButtonPrimary"
    )
)
/**
 * Takes the same arguments as ThemedButton but builds the content from the text and style instead
 * of a content slot.
 */
@Composable
fun ThemedTextButton(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalBeekeeperTypes.current.buttonText,
    backgroundColor: Color = LocalModernSemanticColors.current.backgroundAction,
    contentColor: Color = LocalModernSemanticColors.current.textAction,
    onClick: () -> Unit = {  },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
) {
    ThemedButton(
        modifier = Modifier
            .sentryTag("ThemedTextButton")
            .then(modifier),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        onClick = onClick,
        elevation = elevation,
    ) {
        // The label carries its own tag of the same name, apart from the tag on the button.
        Text(
            text = text,
            modifier = Modifier.sentryTag("ThemedTextButton"),
            style = style,
        )
    }
}

@Deprecated(
    message = "Use modern/ThemedButtonTertiary instead",
    replaceWith = ReplaceWith(
        expression = "ThemedButtonTertiary"
    )
)
/**
 * Colors and elevation are fixed here; passing a null elevation gives the button no elevation.
 */
@Composable
fun ThemedButtonReverse(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable (RowScope.() -> Unit),
) {
    // Action colors swapped: text color as background, background color as content
    ThemedButton(
        modifier = Modifier
            .sentryTag("ThemedButtonReverse")
            .then(modifier),
        backgroundColor = LocalModernSemanticColors.current.textAction,
        contentColor = LocalModernSemanticColors.current.backgroundAction,
        onClick = { onClick() },
        elevation = null,
        content = content,
    )
}

@Deprecated(
    message = "Use modern/ThemedButtonTertiary instead",
    replaceWith = ReplaceWith(
        expression = "ThemedButtonTertiary"
    )
)
/**
 * Same text-label pattern as ThemedTextButton, but on the reverse button, so it offers no color or
 * elevation parameters.
 */
@Composable
fun ThemedTextButtonReverse(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalBeekeeperTypes.current.buttonText,
    onClick: () -> Unit = {},
) {
    ThemedButtonReverse(
        modifier = Modifier
            .sentryTag("ThemedTextButtonReverse")
            .then(modifier),
        onClick = onClick,
    ) {
        Text(
            text = text,
            modifier = Modifier.sentryTag("ThemedTextButtonReverse"),
            style = style,
        )
    }
}

/**
 * Previews are wrapped in ModernBeekeeperComposePreview so the default colors and text style have
 * theme locals to read.
 */
@Composable
@Preview(showBackground = true)
private fun ThemedButtonPreview() {
    ModernBeekeeperComposePreview {
        ThemedTextButton(
            text = "Click me",
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun ThemedButtonReversePreview() {
    ModernBeekeeperComposePreview {
        ThemedTextButtonReverse(
            text = "Click me",
        )
    }
}
