package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent

import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.extensions.startActivity

/**
 * Builder for an [ActivityIntentBuilder], connecting activity on the logic level.
 * Inherit from it and implement [onBuild] to set arguments to the intent, that are necessary for the created activity to function as expected.
 *
 * example:
 * ```
 * class OnboardingActivityIntentBuilder : ActivityIntentBuilder(OnboardingActivity::class.java) {
 *      override fun onBuild(context: Context) {
 *          // set intent arguments for "OnboardingActivity"
 *      }
 * }
 * ```
 *
 */
abstract class ActivityIntentBuilder(
    private val activityClass: Class<*>, ) {

    /**
     * One Intent is reused across builds, so extras put in earlier builds stay unless overwritten.
     */
    protected val intent = Intent()

    /**
     * requestCode is passed through; null presumably starts without expecting a result.
     */
    fun startActivity(context: Context, requestCode: Int? = null ) {
        build(context).startActivity(context, requestCode )
    }

    fun startActivity(fragment: BaseFragment, requestCode: Int? = null ) {
        build(fragment.requireContext()).startActivity(fragment, requestCode )
    }

    /**
     * Called each time the intent is built.
     * Override and set intent arguments here.
     */
    protected open fun onBuild(context: Context) {
    }

    /**
     * Created Intent to start Activity.
     *
     * It internal functions as following:
     * - Set Activity [Context] and [Class] to [Intent].
     * - Invokes [onBuild], where all derived classes can set Intent-Extras, in order for activity to function as expected.
     */
    open fun build(context: Context) = intent.setClass(context, activityClass).also {
        // onBuild runs after the class is set, so subclasses may add extras to the same intent
        // that is returned.
        onBuild(context)
    }
}
