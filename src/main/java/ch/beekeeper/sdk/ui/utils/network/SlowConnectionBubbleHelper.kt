/*
 * Mirrors the web view's slow-connection stream into Compose state, so the bubble shows or hides
 * as that stream changes. Nothing appears until setup is called.
 */
package ch.beekeeper.sdk.ui.utils.network

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import ch.beekeeper.sdk.ui.customviews.WebView
import ch.beekeeper.sdk.ui.customviews.composable.modern.bubble.SlowConnectionBubble
import ch.beekeeper.sdk.ui.utils.extensions.observe

class SlowConnectionBubbleHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView,
    private val slowConnectionBubbleContainer: ComposeView
) {

    /**
     * Compose snapshot state, so each write triggers recomposition of the bubble content.
     */
    private var isConnectionSlow by mutableStateOf(false)

    fun setup() {
        webView.getSlowConnectionStates().observe(lifecycleOwner) {
            isConnectionSlow = it
        }
        // Reading the state inside this lambda is what ties recomposition to it.
        slowConnectionBubbleContainer.setContent {
            SlowConnectionBubble(visible = isConnectionSlow)
        }
    }
}
