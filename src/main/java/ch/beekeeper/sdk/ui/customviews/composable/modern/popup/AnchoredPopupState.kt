/*
 * Keeps a popup's visibility in Compose state, so readers recompose when it changes, next to a
 * fixed alignment and side preference.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern.popup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

class AnchoredPopupState(
    isVisible: Boolean = false,
    val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    val showOnTop: Boolean = true,
) {
    /**
     * The constructor value only seeds the initial visibility.
     */
    var isVisible by mutableStateOf(isVisible)
}
