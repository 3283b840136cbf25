/*
 * Wraps an ordered list of bubble sizes, one BubbleConfig for each bubble.
 */
package ch.beekeeper.features.chat.ui.chat.views

internal data class BubblesConfig(
    val list: List<BubbleConfig>,
)
