package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials

private val lambda1: @Composable () -> Unit = {
}

/**
 * Checked with alt text set for the checkmark, and enabled by default.
 */
private val lambda2: @Composable () -> Unit = {
    CheckBoxListItem(
        text = "What do you call a bee that can't make up its mind? A maybe!",
        isChecked = true,
        checkmarkAltText = "What do you call a bear with no fur? It's called a bare!!!",
    )
}

private val lambda3: @Composable () -> Unit = {
    UserSessionCredentials(
        content = lambda2,
    )
}

/**
 * Checked but disabled, without checkmark alt text.
 */
private val lambda4: @Composable () -> Unit = {
    CheckBoxListItem(
        text = "What do you call a bee that can't make up its mind? A maybe!",
        isChecked = true,
        isEnabled = false,
    )
}

private val lambda5: @Composable () -> Unit = {
    UserSessionCredentials(
        content = lambda4,
    )
}

/**
 * Unchecked state, left without the UserSessionCredentials wrapper.
 */
private val lambda6: @Composable () -> Unit = {
    CheckBoxListItem(
        text = "What do you call a bee that can't make up its mind? A maybe!",
        isChecked = false,
    )
}
