/*
 * Animation listener whose three callbacks do nothing, so subclasses override only the ones they
 * need.
 */
package ch.beekeeper.sdk.ui.utils.animation

import android.view.animation.Animation

abstract class AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) = Unit

    override fun onAnimationRepeat(animation: Animation) = Unit
}
