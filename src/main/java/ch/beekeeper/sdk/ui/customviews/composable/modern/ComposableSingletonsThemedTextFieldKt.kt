package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable

/**
 * Each lambda draws one fixed text field state. value is passed as a lambda returning a constant,
 * and onValueChanged ignores input, so typing never changes what is shown.
 */
object ComposableSingletonsThemedTextFieldKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        ThemedTextField(
            label = "Default",
            assistiveText = "This is a long description that will be presented in multiple lines.",
            value = { "" },
            onValueChanged = { },
            hintText = "Placeholder",
        )
    }

    /**
     * Passing error is what makes this the error state; the other arguments match the
     * default case apart from the missing assistive text.
     */
    @Suppress("LambdaNaming")
    internal val lambda2: @Composable () -> Unit = {
        ThemedTextField(
            label = "Error",
            error = "Error message",
            value = { "" },
            onValueChanged = { },
            hintText = "Placeholder",
        )
    }

    @Suppress("LambdaNaming")
    internal val lambda3: @Composable () -> Unit = {
        ThemedTextField(
            label = "Disabled",
            value = { "" },
            onValueChanged = { },
            hintText = "Placeholder",
            enabled = false,
        )
    }

    /**
     * A non-empty text replaces the hint, so this shows the filled state.
     */
    @Suppress("LambdaNaming")
    internal val lambda4: @Composable () -> Unit = {
        ThemedTextField(
            label = "Filled",
            value = { "Inputted data" },
            onValueChanged = { },
            hintText = "Placeholder",
        )
    }
}
