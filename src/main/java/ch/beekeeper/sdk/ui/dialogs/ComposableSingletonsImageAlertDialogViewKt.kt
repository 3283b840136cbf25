/*
 * Holds composable lambdas as singletons: a close-button icon, and a sample ImageAlertDialogView
 * filled with the generic notification pre-permission illustration and texts.
 */
package ch.beekeeper.sdk.ui.dialogs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ch.beekeeper.sdk.ui.R

/**
 * Both values are created once, on first access of the object. Every reference then shares a
 * single lambda instance instead of allocating a new one.
 */
internal object ComposableSingletonsImageAlertDialogViewKt {

    // Icon of the dialog's close button
    val lambda1: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_close), "Close icon")
    }

    // Sample notification pre-permission dialog with no-op actions
    val lambda2: @Composable () -> Unit = {
        ImageAlertDialogView(
            painterResource(R.drawable.illustration_notification_generic),
            stringResource(R.string.title_prepermission_generic),
            stringResource(R.string.label_prepermission_generic),
            stringResource(R.string.btn_enable_notifications),
            stringResource(R.string.btn_enable_later_notifications),
            Modifier,
            {},
            {},
            {},
        )
    }

}
