/*
 * Supplies zero margins, IntRect.Zero, for the reaction popup.
 */
package ch.beekeeper.sdk.ui.customviews

import androidx.compose.ui.unit.IntRect

internal object ReactionPopupWindowMargins : () -> IntRect {

    override fun invoke(): IntRect {
        return IntRect.Zero
    }
}
