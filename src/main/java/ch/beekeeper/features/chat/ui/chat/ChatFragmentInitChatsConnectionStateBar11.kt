/*
 * Draws the chat connection-state bar as a full-width HorizontalBar. Label, icon, content color
 * and visibility are read from the fragment's horizontalBarState on each composition, so a change
 * there shows up on the next recomposition.
 */
package ch.beekeeper.features.chat.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import ch.beekeeper.features.chat.R
import ch.beekeeper.sdk.ui.customviews.composable.HorizontalBar
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.utils.compose.localizable
import io.sentry.compose.SentryModifier.sentryTag

internal class ChatFragmentInitChatsConnectionStateBar11(private val fragment: ChatFragment) {

    @Composable
    operator fun invoke() {
        // The state is re-read from the fragment on each composition and not cached in this class.
        val horizontalBarState = fragment.horizontalBarState
        // A null label passes null through, and contentColorProvider is called during composition.
        // The sentry tag is applied before the sizing, background and padding modifiers, and
        // show/hide animates from the top edge.
        HorizontalBar(
            label = horizontalBarState.label?.localizable(),
            iconRes = horizontalBarState.iconRes,
            contentColor = horizontalBarState.contentColorProvider(),
            modifier = Modifier
                .sentryTag("<anonymous>")
                .then(
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.message_bar_background))
                        .padding(MaterialDimensions.standard8),
                ),
            visible = horizontalBarState.visible,
            animationAlignment = Alignment.Top,
        )
    }
}
