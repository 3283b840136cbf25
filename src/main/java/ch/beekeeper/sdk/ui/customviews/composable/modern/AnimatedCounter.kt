/*
 * Shows a label as a row of single characters, each of which swaps with a vertical slide when it
 * changes, so a counter appears to roll digit by digit. The label from the previous pass is
 * remembered and compared with the new one position by position to decide whether each character
 * rolls up or down.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.utils.compose.TransitionUtils

@Composable
fun AnimatedCounter(
    label: String,
    count: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalModernBeekeeperTypography.current.body(),
    color: Color = LocalModernSemanticColors.current.text,
    canAnimate: Boolean = true
) {
    var oldLabel by remember { mutableStateOf(label) }
    var oldCount by remember { mutableIntStateOf(count) }
    // SideEffect runs only after a composition is applied, so during composition oldLabel still
    // holds the last applied label rather than the new one.
    SideEffect {
        oldLabel = label
        oldCount = count
    }
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // For example, going from "19" to "21", index 0 compares 1 with 2 and rolls upward, while
        // index 1 compares 9 with 1 and rolls downward.
        label.forEachIndexed { index, char ->
            // Compare each digit with the one previously shown at the same position to pick the slide direction
            val oldChar = oldLabel.getOrNull(index)?.digitToIntOrNull() ?: 0
            // Non-digit characters count as 0 in this comparison.
            val charInt = char.digitToIntOrNull() ?: 0
            // Each position animates only when its own character changes, and when canAnimate is
            // false the character is swapped without motion.
            AnimatedContent(targetState = char, transitionSpec = {
                if (!canAnimate) {
                    TransitionUtils.noTransition()
                } else if (oldChar <= charInt) {
                    (fadeIn(initialAlpha = 0f) + slideInVertically { it }).togetherWith(
                        fadeOut(targetAlpha = 0f) + slideOutVertically { -it })
                } else {
                    (fadeIn(initialAlpha = 0f) + slideInVertically { -it }).togetherWith(
                        fadeOut(targetAlpha = 0f) + slideOutVertically { it })
                }
            }, label = "AnimatedContent") {
                Text(text = "$it", color = color, style = style)
            }
        }
    }
}
