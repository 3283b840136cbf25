/*
 * Shares the session's user credentials with a composable subtree: UserSessionCredentials provides
 * a value, and content reads it through LocalUserSessionCredentials.
 */
package ch.beekeeper.sdk.ui.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import ch.beekeeper.sdk.core.authentication.model.UserCredentials
import ch.beekeeper.sdk.ui.utils.compose.ImmutableWrapper

val LocalUserSessionCredentials: ProvidableCompositionLocal<ImmutableWrapper<UserCredentials>> =
    compositionLocalOf {
        // Readers outside any provider get default-constructed credentials instead of failing.
        ImmutableWrapper(UserCredentials())
    }

@Composable
fun UserSessionCredentials(
    credentials: ImmutableWrapper<UserCredentials> = ImmutableWrapper(
        UserCredentials()
    ),
    content: @Composable () -> Unit
) {
    // Nested providers override outer ones for their own content only.
    CompositionLocalProvider(
        LocalUserSessionCredentials provides credentials,
    ) {
        content()
    }
}
