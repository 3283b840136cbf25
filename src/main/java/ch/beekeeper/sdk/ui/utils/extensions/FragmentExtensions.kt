package ch.beekeeper.sdk.ui.utils.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val Fragment.args: Bundle get() = arguments ?: Bundle()

fun FragmentTransaction.showIfHidden(fragment: Fragment) {
    if (fragment.isHidden) show(fragment)
}

fun FragmentTransaction.hideIfVisible(fragment: Fragment) {
    if (!fragment.isHidden) hide(fragment)
}

/**
 * True only while the fragment is attached, not being removed, and has both an activity and a
 * view, so UI work can run.
 */
fun Fragment?.isOperational(): Boolean {
    return this != null && // Fragment is not null
           isAdded && // Fragment is added and let's transact operations
           !isRemoving && // Fragment is not removed and let's show dialogs
           !isDetached && // Fragment is not detached and let's show dialogs
           activity != null && // Parent activity is not NULL and let's show dialogs
           view != null // View is not NULL and let's show dialogs
}

fun Fragment.isInitialized() = lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)

/**
 * The job is cancelled when the view is destroyed; calling this before onCreateView or after
 * onDestroyView throws, since viewLifecycleOwner is unavailable then.
 */
fun Fragment.launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { block() }
}
