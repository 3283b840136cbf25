package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.runtime.Composable

/**
 * Each lambda draws one fixed text field state. text is passed as a lambda returning a constant,
 * and onTextChange ignores input, so typing never changes what is shown.
 */
object ComposableSingletonsThemedTextFieldKt {

    @Suppress("LambdaNaming")
    internal val lambda1: @Composable () -> Unit = {
        ThemedTextField(
            title = "Default",
            subtitle = "This is a long description that will be presented in multiple lines.",
            text = { "" },
            onTextChange = { },
            placeholder = "Placeholder",
        )
    }

    /**
     * Passing errorMessage is what makes this the error state; the other arguments match the
     * default case apart from the missing subtitle.
     */
    @Suppress("LambdaNaming")
    internal val lambda2: @Composable () -> Unit = {
        ThemedTextField(
            title = "Error",
            errorMessage = "Error message",
            text = { "" },
            onTextChange = { },
            placeholder = "Placeholder",
        )
    }

    @Suppress("LambdaNaming")
    internal val lambda3: @Composable () -> Unit = {
        ThemedTextField(
            title = "Disabled",
            text = { "" },
            onTextChange = { },
            placeholder = "Placeholder",
            isDisabled = true,
        )
    }

    /**
     * A non-empty text replaces the placeholder, so this shows the filled state.
     */
    @Suppress("LambdaNaming")
    internal val lambda4: @Composable () -> Unit = {
        ThemedTextField(
            title = "Filled",
            text = { "Inputted data" },
            onTextChange = { },
            placeholder = "Placeholder",
        )
    }
}
