package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes

/**
 * iconRes is nullable, so a chip may carry text only.
 */
data class Chip(
    val text: String,
    @DrawableRes val iconRes: Int?,
)
