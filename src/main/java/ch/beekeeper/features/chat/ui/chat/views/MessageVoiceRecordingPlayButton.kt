/*
 * An image button that switches between a pause icon and a play icon. Changing isPaused redraws
 * it, and the icon is always tinted with the seekbar progress color.
 */
package ch.beekeeper.features.chat.ui.chat.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.color
import javax.inject.Inject

class MessageVoiceRecordingPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    var isPaused: Boolean = false
        set(value) {
            // Equal values are skipped, so applying an unchanged state again does not reset the
            // image resource.
            if (field != value) {
                field = value
                updateViews()
            }
        }

    init {
        provideChatComponent(context).inject(this)

        // Because isPaused starts out false, the first render shows the play icon.
        updateViews()
    }

    private fun updateViews() {
        setImageResource(if (isPaused) R.drawable.ic_pause else R.drawable.ic_play)
        setColorFilter(color(R.color.seekbar_progress))
    }
}
