/*
 * Connects lifecycle events to AppLockController. Start and stop events from the LifecycleObserver
 * annotations are forwarded to the controller's foreground and background hooks, which drive the
 * grace window. Each activity start asks the controller for the flow state and launches the
 * matching lock screen. Activities implementing ActivityNotProtectedByPinCode are skipped, so
 * starting a lock screen that implements it does not start the flow again.
 */
package ch.beekeeper.sdk.ui.pincode

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.dagger.scopes.UIScope
import ch.beekeeper.sdk.ui.pincode.FlowState.MANDATORY_CREATE_PIN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_FORGOTTEN
import ch.beekeeper.sdk.ui.pincode.FlowState.PIN_CODE_REQUIRED
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import javax.inject.Inject

/**
 * Starts the app lock screens when a protected activity is started
 */
@UIScope
class AppLockRouter @Inject constructor(
    private val appLockController: AppLockController
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Unlocks pin code logic (needed for the pin code locker flow)
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppReturnedFromBackground() {
        appLockController.onAppReturnedFromBackground()
    }

    /**
     * Allows to lock the app after each background visit user makes
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        appLockController.onAppBackgrounded()
    }

    /**
     * Gating happens on start rather than here.
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Runs on every start, not just creation, so an existing activity brought back to the
        // front is gated again.
        navigateToAppLockFlowIfNeeded(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        /* NO - OP */
    }

    override fun onActivityPaused(activity: Activity) {
        /* NO - OP */
    }

    override fun onActivityStopped(activity: Activity) {
        /* NO - OP */
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        /* NO - OP */
    }

    override fun onActivityDestroyed(activity: Activity) {
        /* NO - OP */
    }

    private fun navigateToAppLockFlowIfNeeded(activity: Activity) {
        // Exempt activities return before any state is read; all others are used as they are to
        // launch the lock screen.
        val pinCodeFlowCoordinator = when (activity) {
            is ActivityNotProtectedByPinCode -> return
            else -> activity
        }

        // DISABLED and AUTH_STILL_VALID fall into the empty branch, leaving the activity shown.
        when (appLockController.getFlowState()) {
            MANDATORY_CREATE_PIN -> {
                MandatoryCreatePinCodeActivity.IntentBuilder().startActivity(pinCodeFlowCoordinator)
            }

            PIN_CODE_REQUIRED -> {
                PinCodeActivity.IntentBuilder().startActivity(pinCodeFlowCoordinator)
            }

            PIN_CODE_FORGOTTEN -> {
                ForgotPinCodeActivity.IntentBuilder().startActivity(pinCodeFlowCoordinator)
                // Only the forgotten case finishes the protected activity, removing it from the
                // back stack. In the other cases it stays beneath the lock screen.
                pinCodeFlowCoordinator.finish()
            }

            else -> {}
        }
    }

}
