/*
 * Covers the text written between an opening and closing strikethrough tag with a
 * StrikethroughSpan. The opening call must come first, or the closing call does nothing.
 */
package ch.beekeeper.sdk.core.utils.html.tags

import android.text.Editable
import android.text.style.StrikethroughSpan

internal class StrikethroughTagManager {
    private var strikethroughStart: Int? = null

    fun handleStrikethroughTag(opening: Boolean, output: Editable) {
        if (opening) {
            strikethroughStart = output.length
        } else {
            strikethroughStart?.let { start ->
                output.setSpan(
                    StrikethroughSpan(),
                    start,
                    output.length,
                    0,
                )
            }
        }
    }
}
