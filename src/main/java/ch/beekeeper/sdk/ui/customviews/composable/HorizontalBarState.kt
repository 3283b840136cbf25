/*
 * Describes what a horizontal bar shows: an icon, an optional label, a content colour and whether
 * it is visible, plus a shared HIDDEN value.
 */
package ch.beekeeper.sdk.ui.customviews.composable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.localization.Localizable

/**
 * contentColorProvider is a composable lambda, so the colour is resolved during composition rather
 * than stored.
 */
data class HorizontalBarState(
    @DrawableRes val iconRes: Int,
    val label: Localizable? = null,
    val contentColorProvider: @Composable () -> Color,
    val visible: Boolean = true
) {

    companion object {

        /**
         * Not visible, with a transparent colour; iconRes is set because it has no default.
         */
        val HIDDEN =
            HorizontalBarState(
                label = Localizable.EMPTY,
                visible = false,
                iconRes = R.drawable.ic_check,
                contentColorProvider = { Color.Transparent }

            )
    }
}
