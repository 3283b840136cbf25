package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
public fun rememberTextFieldState(
    text: String,
    readOnly: Boolean = false,
    hasError: Boolean = false,
    onValueChange: (String) -> Unit,
): MutableTextFieldState {
    // Created once per call site, so the first onValueChange is kept and later lambdas passed here
    // are ignored.
    val state = remember {
        MutableTextFieldState(
            initialText = text,
            onValueChange = onValueChange,
        )
    }

    // Pushes the caller's text in on every recomposition without calling onValueChange, so syncing
    // never echoes back.
    state.updateTextWithoutNotifyingListener(text)
    state.setReadOnly(readOnly)
    state.setHasError(hasError)

    return state
}
