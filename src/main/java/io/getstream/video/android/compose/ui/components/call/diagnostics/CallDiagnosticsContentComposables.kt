/*
 * Holds fixed composable lambdas for the call diagnostics screen as fields of one object, so each
 * is built once and reused wherever it is referenced. Two draw a close icon, one pads the end of a
 * lazy list by 128 dp, and two draw bold orange section headers, PUBLISHER and SUBSCRIBER, each
 * after a 16 dp gap. None takes parameters or shares state, so they can be called in any order.
 */
package io.getstream.video.android.compose.ui.components.call.diagnostics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shared, non-capturing composable pieces of the call diagnostics content.
 */
object `ComposableSingletons$CallDiagnosticsContentKt` {

    // Close icon without a content description.
    internal val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    // Bottom padding of the diagnostics list.
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(128.dp))
    }

    /**
     * Draws the same close icon as lambda_1, also without a content description, but as a separate
     * lambda instance.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    // Header of the publisher section.
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "PUBLISHER",
            color = Color(0xFFFFA500),
            fontWeight = FontWeight.Bold
        )
    }

    // Header of the subscriber section.
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "SUBSCRIBER",
            color = Color(0xFFFFA500),
            fontWeight = FontWeight.Bold
        )
    }
}
