/*
 * Keeps one shared composable lambda that draws ChatSkeletonLoader, so every caller reuses the
 * same lambda instance.
 */
package ch.beekeeper.features.chat.ui.chat

import androidx.compose.runtime.Composable
import ch.beekeeper.features.chat.ui.chat.views.ChatSkeletonLoader

internal object ComposableSingletonsChatFragmentKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        ChatSkeletonLoader()
    }
}
