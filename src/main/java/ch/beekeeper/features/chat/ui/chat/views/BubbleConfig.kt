/*
 * Holds the size of one bubble as a width fraction and a fixed height in Dp.
 */
package ch.beekeeper.features.chat.ui.chat.views

import androidx.compose.ui.unit.Dp

internal data class BubbleConfig(
    val widthFraction: Float,
    val height: Dp,
)
