/*
 * Supplies Color.BLACK passed through ColorUtils.adjustAlpha with factor 0.7, recomputed on each
 * call.
 */
package ch.beekeeper.sdk.ui.activities

import android.graphics.Color
import ch.beekeeper.sdk.core.utils.colors.ColorUtils

private object ImagesActivityAppBarColor : () -> Int {
    override fun invoke() = ColorUtils.adjustAlpha(Color.BLACK, 0.7f)
}
