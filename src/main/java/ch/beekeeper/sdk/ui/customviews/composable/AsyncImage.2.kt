package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.theme.compose.UserSessionCredentials

private val lambda1: @Composable () -> Unit = {
}

private val lambda2: @Composable () -> Unit = {
}

private val lambda3: @Composable () -> Unit = { }

/**
 * A null model gives no image to load, so this shows the placeholder state at a fixed 40dp size.
 */
private val lambda4: @Composable () -> Unit = {
    AsyncImage(
        model = null,
        contentDescription = null,
        modifier = Modifier
            .size(40.dp),
    )
}

/**
 * Wraps the image in UserSessionCredentials so AsyncImage gets the session context it reads.
 */
private val lambda5: @Composable () -> Unit = {
    UserSessionCredentials(
        content = lambda4,
    )
}
