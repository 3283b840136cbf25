/*
 * Immutable holder for a list of Chip items, visible when nonempty.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Immutable

@Immutable
data class Chips(
    val data: List<Chip> = emptyList(),
) {
    /**
     * Recomputed on each read, so an empty default list is hidden.
     */
    val visible
        get() = data.isNotEmpty()
}
