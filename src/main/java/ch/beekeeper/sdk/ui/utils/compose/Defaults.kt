/*
 * Builds a Material ButtonElevation with zero elevation in every listed state, so the button shows
 * no shadow whether pressed, hovered, focused or disabled.
 */
package ch.beekeeper.sdk.ui.utils.compose

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun ButtonDefaults.noElevation(): ButtonElevation = elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
    disabledElevation = 0.dp,
    hoveredElevation = 0.dp,
    focusedElevation = 0.dp,
)
