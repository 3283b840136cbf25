/*
 * A circular button that shows a play icon, and switches to a rounded play icon while
 * useRoundedIcon is true.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.R

class VideoPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CircularButton(context, attrs, defStyleAttr) {

    var useRoundedIcon: Boolean = false
        set(value) {
            field = value
            // Each assignment sets the icon again, even when the value has not changed.
            iconResource = if (field) R.drawable.ic_play_rounded else R.drawable.ic_play
        }

    init {
        iconResource = R.drawable.ic_play
    }
}
