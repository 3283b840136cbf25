/*
 * Shows single-line text that starts at the smaller side of its box and shrinks by 10 percent per
 * layout pass while it overflows.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.reactions.views

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp

@Composable
internal fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        val boxSize = min(maxWidth, maxHeight)
        // The minimum is infinite only when both sides are unbounded, and then the start is 24.sp;
        // a 40dp by 60dp box starts at 40dp in sp.
        val startSize = if (boxSize == Dp.Infinity) DEFAULT_SIZE else with(LocalDensity.current) { boxSize.toSp() }
        // Keyed on text and start size, so either change restarts shrinking from the top.
        var fontSize by remember(text, startSize) { mutableStateOf(startSize) }
        Text(
            text = text,
            fontSize = fontSize,
            textAlign = textAlign,
            style = style,
            maxLines = 1,
            softWrap = false,
            onTextLayout = { result ->
                if (result.hasVisualOverflow && fontSize > MIN_SIZE) fontSize *= SHRINK_FACTOR
            },
        )
    }
}

private val DEFAULT_SIZE = 24.sp
private val MIN_SIZE = 4.sp
private const val SHRINK_FACTOR = 0.9f
