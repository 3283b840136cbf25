/*
 * A floating action button whose background is tinted with the injected link color and whose icon
 * changes with zoom animations. `setImageResource` compares each request with
 * `currentIconResource`. When no icon is showing, it sets the new icon and zooms it in at once.
 * Otherwise it zooms out first, and at the end either hides the button (if the icon was cleared in
 * the meantime) or shows the requested icon and zooms it in. `clear()` goes through this same path
 * with resource 0.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class ThemedFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    @Inject
    lateinit var colors: BeekeeperColors

    private var currentIconResource = 0

    init {
        // Injection must come before `updateColors`, which reads the lateinit `colors`.
        context.provideUIComponent().inject(this)
        updateColors()
    }

    private fun updateColors() {
        backgroundTintList = ColorStateList.valueOf(colors.link)
    }

    fun clear() {
        setImageResource(0)
    }

    override fun setImageResource(resId: Int) {
        // A repeated request for the same resource is ignored, so calling it again does not
        // restart the animations.
        if (resId == currentIconResource) {
            return
        }

        if (currentIconResource == 0) {
            super.setImageResource(resId)
            drawable?.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
            currentIconResource = resId
            animateIn()
        } else {
            // This is stored before the zoom-out starts, so the end callback sees later changes;
            // for example, calling `clear()` during the animation sets it to 0, and the callback
            // then hides the button instead of showing an icon.
            currentIconResource = resId
            val animation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            animation.setAnimationListener(object : AnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    if (currentIconResource == 0) {
                        setVisible(false)
                        return
                    }
                    // Calling `super` skips this override, so setting the icon does not start
                    // another zoom-out.
                    super@ThemedFloatingActionButton.setImageResource(resId)
                    drawable?.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
                    animateIn()
                }
            })
            startAnimation(animation)
        }
    }

    private fun animateIn() {
        // Resource 0 leaves no drawable, so there is nothing to show or animate.
        if(drawable == null) {
            return
        }

        setVisible(true)
        drawable.setColorFilter(colors.linkContrast, PorterDuff.Mode.SRC_ATOP)
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in))
    }
}
