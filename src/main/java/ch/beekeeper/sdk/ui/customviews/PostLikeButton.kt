/*
 * Like button that switches between an outlined and a filled thumb icon and between low-emphasis
 * and action colours. It pops to 1.2 scale and back when it becomes liked. The state starts
 * unknown, so the first setLiked call in init applies the look without animating.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color

/**
 * The like button of a post: a thumb icon and label, filled and tinted when the post is liked.
 */
class PostLikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Null means no state has been applied yet; setLiked then skips the animation.
     */
    private var liked: Boolean? = null

    init {
        setText(R.string.btn_like)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.material_std_dim_8dp)
        setLiked(false)
    }

    fun setLiked(liked: Boolean) {
        // Repeated calls with the same value do nothing, so rebinding does not replay the
        // animation.
        if (this.liked == liked) return
        val animate = this.liked != null
        this.liked = liked
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (liked) R.drawable.ic_thumb_up_filled else R.drawable.ic_thumb_up, 0, 0, 0)
        setTextColor(color(if (liked) R.color.action_button else R.color.text_low_emphasis))
        if (animate && liked) {
            animate().scaleX(LIKE_SCALE).scaleY(LIKE_SCALE).setDuration(LIKE_ANIMATION_DURATION).withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(LIKE_ANIMATION_DURATION)
            }
        }
    }

    fun reset() {
        animate().cancel()
        scaleX = 1f
        scaleY = 1f
        // Clearing to null makes the following setLiked(false) restyle instead of returning early,
        // and keeps it from animating.
        liked = null
        setLiked(false)
    }

    private companion object {
        const val LIKE_SCALE = 1.2f
        const val LIKE_ANIMATION_DURATION = 100L
    }
}
