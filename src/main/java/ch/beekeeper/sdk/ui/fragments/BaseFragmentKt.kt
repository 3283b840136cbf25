@file:JvmName("BaseFragmentKt")

package ch.beekeeper.sdk.ui.fragments

import androidx.fragment.app.Fragment

import ch.beekeeper.sdk.ui.activities.BaseActivity

/**
 * One fixed ID for all fragments, so any fragment's finish call clears a start made by another.
 */
private const val BLOCKING_LOADING_OPERATION_ID = "blocking_loading_operation_id"

/**
 * Activates (or de-activates) the blocking loading view in the hosting activity.
 *
 * @param isLoading If true activates it, false otherwise.
 */
fun Fragment.setBlockingLoading(isLoading: Boolean) {
    // No-op when the host is not a BaseActivity or the fragment is detached.
    val baseActivity = activity as? BaseActivity ?: return

    if (isLoading) {
        baseActivity.blockingLoadingIndicator.onJobStarted(BLOCKING_LOADING_OPERATION_ID)
    } else {
        baseActivity.blockingLoadingIndicator.onJobFinished(BLOCKING_LOADING_OPERATION_ID)
    }
}

/**
 * Displays a snackbar with [message] in the hosting activity.
 *
 * @param message Message to display in the snackbar.
 */
fun Fragment.showSnackbar(message: String) {
    val baseActivity = activity as? BaseActivity ?: return

    baseActivity.showSnackbar(message)
}
