package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Immutable

/**
 * Carries the error an error screen is built for.
 */
@Immutable
data class ErrorComposeState(val error: Throwable)
