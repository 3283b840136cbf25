/*
 * Holds at most one resumed activity and at most one queued dialog request. updateDialogState
 * forwards to the resumed activity when it is a DialogManager and otherwise stores the request.
 * onActivityResumed replays any stored request. Only the latest request is kept, so two requests
 * made while no manager is resumed leave only the second.
 */
package ch.beekeeper.sdk.ui.utils.navigation

import android.app.Activity
import android.os.Bundle
import ch.beekeeper.sdk.ui.dialogs.DialogManager
import ch.beekeeper.sdk.ui.dialogs.configs.DialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

/**
 * Follows the resumed activity and shows the dialog it is told about there; a dialog requested
 * while no activity that manages dialogs is resumed waits for the next one.
 */
class NavigationLifecycleTracker : NavigationLifecycleTrackerType {

    private var resumedActivity: Activity? = null
    /**
     * A null config is queued and replayed like any other.
     */
    private var pendingDialog: Pair<DialogConfig?, WithDialog>? = null

    override fun updateDialogState(config: DialogConfig?, withDialog: WithDialog) {
        val dialogManager = resumedActivity as? DialogManager
        if (dialogManager != null) {
            pendingDialog = null
            dialogManager.updateDialogState(config, withDialog)
        } else {
            pendingDialog = config to withDialog
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        // The replay goes back through updateDialogState, so if the resumed activity is not a
        // DialogManager, the request stays queued for the next one.
        pendingDialog?.let { (config, withDialog) -> updateDialogState(config, withDialog) }
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check stops a late pause of an earlier activity, arriving after a newer one
        // resumed, from clearing the newer one.
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
