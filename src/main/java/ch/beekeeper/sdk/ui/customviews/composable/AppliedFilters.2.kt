package ch.beekeeper.sdk.ui.customviews.composable

import androidx.compose.runtime.Composable
import ch.beekeeper.sdk.ui.R

/**
 * Each chip pairs a label with the same close icon, so all three render as removable filters.
 */
private val lambda1: @Composable () -> Unit = {
    AppliedFiltersComponent(Chips(listOf(Chip("Filter 1", R.drawable.ic_close), Chip("Filter 2", R.drawable.ic_close), Chip("Filter 3", R.drawable.ic_close))))
}
