/*
 * Keeps a field's text, read-only flag and error flag as Compose snapshot state, so composables
 * reading them recompose when they change. rememberTextFieldState creates one
 * MutableTextFieldState per call site and then, on every recomposition, copies the caller's text
 * and flags into it. Edits typed by the user go through onTextChangedListener, which updates value
 * and then forwards the text to onValueChange.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
public fun rememberTextFieldState(
    text: String,
    readOnly: Boolean = false,
    hasError: Boolean = false,
    onValueChange: (String) -> Unit,
): MutableTextFieldState {
    val state = remember {
        MutableTextFieldState(
            initialValue = text,
            onValueChange = onValueChange,
        )
    }

    // This runs on every recomposition, so the caller's text always overrides the stored value,
    // and it skips onValueChange so that syncing does not echo back to the caller.
    state.updateTextWithoutNotifyingListener(text)
    state.setReadOnly(readOnly)
    state.setHasError(hasError)

    return state
}

/**
 * The text of a field with its read-only and error flags; edits go to [onValueChange].
 */
@Stable
class MutableTextFieldState(
    initialValue: String = "",
    readOnly: Boolean = false,
    hasError: Boolean = false,
    private val onValueChange: (String) -> Unit = {},
) {
    var value: String by mutableStateOf(initialValue)
        private set

    // The JVM name keeps the private generated setter from clashing with the public
    // setReadOnly(Boolean) below.
    @set:JvmName("updateReadOnly")
    var readOnly: Boolean by mutableStateOf(readOnly)
        private set

    @set:JvmName("updateHasError")
    var hasError: Boolean by mutableStateOf(hasError)
        private set

    // Stores the text before notifying, so the field already shows the edit when the callback
    // runs.
    val onTextChangedListener: (String) -> Unit = { text ->
        value = text
        onValueChange(text)
    }

    fun updateTextWithoutNotifyingListener(text: String) {
        value = text
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
    }
}
