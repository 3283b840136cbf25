/*
 * Adapts animator timing to Kotlin Duration and applies matching slide animations to fragment
 * transactions.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.fragment.app.FragmentTransaction
import ch.beekeeper.sdk.ui.R
import kotlin.time.Duration

/**
 * Truncates to whole milliseconds, so 1.9 ms becomes 1 ms.
 */
fun ViewPropertyAnimatorCompat.setDuration(duration: Duration): ViewPropertyAnimatorCompat =
    setDuration(duration.inWholeMilliseconds)

fun ViewPropertyAnimatorCompat.setStartDelay(duration: Duration): ViewPropertyAnimatorCompat =
    setStartDelay(duration.inWholeMilliseconds)

/**
 * Forward navigation: the new fragment enters from the right and the old leaves left; popping
 * reverses the direction.
 */
fun FragmentTransaction.setSlideInTransition() {
    this.setCustomAnimations(
        /* enter = */ R.anim.slide_in_right_accelerate_decelerate,
        /* exit = */ R.anim.slide_out_left_accelerate_decelerate,
        /* popEnter = */ R.anim.slide_in_left_accelerate_decelerate,
        /* popExit = */ R.anim.slide_out_right_accelerate_decelerate,
    )
}

/**
 * Mirrors the slide-in set, so the entering fragment comes from the left and the pop animations
 * slide in from the right and out to the left.
 */
fun FragmentTransaction.setSlideOutTransition() {
    this.setCustomAnimations(
        /* enter = */ R.anim.slide_in_left_accelerate_decelerate,
        /* exit = */ R.anim.slide_out_right_accelerate_decelerate,
        /* popEnter = */ R.anim.slide_in_right_accelerate_decelerate,
        /* popExit = */ R.anim.slide_out_left_accelerate_decelerate,
    )
}
