/*
 * Closed set of screen transition styles, each holding the animation resource IDs passed to
 * overridePendingTransition when an activity opens or closes. Activity.overrideTransitions reads
 * them through its transitionType property. SYSTEM_TRANSITION marks a phase left to the system.
 * For SystemDefault, and for one phase of each mixed type, the activity returns before calling
 * overridePendingTransition, so that value is never passed on. NO_TRANSITION is passed through as
 * 0, which overridePendingTransition takes to mean no animation for that side.
 */
package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.R

/**
 * Fallback:
 * [NO_TRANSITION] -> no transitions
 * [SYSTEM_TRANSITION] -> system transition
 */
sealed interface ActivityTransitionType {

    /**
     * Enter and exit resources for the opening phase, then for the closing phase.
     */
    val transitionOpenEnter: Int
    val transitionOpenExit: Int
    val transitionCloseEnter: Int
    val transitionCloseExit: Int

    data object Default : ActivityTransitionType {
        override val transitionOpenEnter: Int = R.anim.activity_open_enter
        override val transitionOpenExit: Int = R.anim.activity_open_exit
        override val transitionCloseEnter: Int = R.anim.activity_close_enter
        override val transitionCloseExit: Int = R.anim.activity_close_exit
    }

    data object SystemDefault : ActivityTransitionType {
        override val transitionOpenEnter: Int = SYSTEM_TRANSITION
        override val transitionOpenExit: Int = SYSTEM_TRANSITION
        override val transitionCloseEnter: Int = SYSTEM_TRANSITION
        override val transitionCloseExit: Int = SYSTEM_TRANSITION
    }

    data object SlideInBottom : ActivityTransitionType {
        override val transitionOpenEnter: Int = R.anim.slide_in_bottom_enter
        override val transitionOpenExit: Int = R.anim.hold
        /**
         * The screen underneath shows up without an animation while this one slides out downward.
         */
        override val transitionCloseEnter: Int = NO_TRANSITION
        override val transitionCloseExit: Int = R.anim.slide_out_bottom_exit
    }

    data object Fade : ActivityTransitionType {
        override val transitionOpenEnter: Int = R.anim.fade_in
        override val transitionOpenExit: Int = R.anim.fade_delay
        override val transitionCloseEnter: Int = NO_TRANSITION
        override val transitionCloseExit: Int = R.anim.fade_out
    }

    /**
     * Opening is left to the system; on close the screen underneath holds still while this one
     * fades out.
     */
    data object SystemOpenFadeOnClose : ActivityTransitionType {
        override val transitionOpenEnter: Int = SYSTEM_TRANSITION
        override val transitionOpenExit: Int = SYSTEM_TRANSITION
        override val transitionCloseEnter: Int = R.anim.hold
        override val transitionCloseExit: Int = R.anim.fade_out
    }

    data object FadeOnOpenSystemClose : ActivityTransitionType {
        override val transitionOpenEnter: Int = R.anim.fade_in
        override val transitionOpenExit: Int = R.anim.hold
        override val transitionCloseEnter: Int = SYSTEM_TRANSITION
        override val transitionCloseExit: Int = SYSTEM_TRANSITION
    }

    private companion object {

        const val NO_TRANSITION = 0
        /**
         * A sentinel value, never a resource ID, so it cannot collide with a real animation.
         */
        const val SYSTEM_TRANSITION = -1

    }

}
