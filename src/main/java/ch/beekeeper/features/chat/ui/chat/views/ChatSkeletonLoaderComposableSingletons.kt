/*
 * Holds one composable lambda, created once, that draws ChatSkeletonLoader with a Sentry tag
 * modifier. Because it is a var, the lambda can be replaced.
 */
package ch.beekeeper.features.chat.ui.chat.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

object ChatSkeletonLoaderComposableSingletons {
    internal var lambda1: @Composable () -> Unit =
        @Composable {
            ChatSkeletonLoader(modifier = Modifier.sentryTag("<anonymous>"))
        }
}
