/*
 * Casts a Context to the lifecycle owner, the saved-state owner or the SDK Activity that carries
 * tenant colors. When the Context is not that type, the cast fails with IllegalStateException and
 * a fixed message. Broadcast receivers are also registered here through ContextCompat.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.theme.compose.ComposeModernTenantColors

fun Context.lifecycleOwner(): LifecycleOwner {
    return this as? LifecycleOwner ?: throw IllegalStateException(CONTEXT_IS_NOT_LIFECYCLE_OWNER)
}

fun Context.savedStateRegistryOwner(): SavedStateRegistryOwner {
    return this as? SavedStateRegistryOwner ?: throw IllegalStateException(
        CONTEXT_IS_NOT_SAVED_STATE_REGISTRY_OWNER
    )
}

/**
 * This needs the SDK's own Activity type, not just android.app.Activity, because only that type
 * exposes colors.
 */
fun Context.composeTenantColors(): ComposeModernTenantColors =
    (this as? Activity ?: error(CONTEXT_MUST_BE_ACTIVITY)).colors.composeModernTenantColors

/**
 * By default the flag is RECEIVER_NOT_EXPORTED, so the receiver takes no broadcasts from other
 * apps unless the caller passes other flags.
 */
fun Context.register(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    flags: Int = ContextCompat.RECEIVER_NOT_EXPORTED
): Intent? = ContextCompat.registerReceiver(this, receiver, filter, flags)

private const val CONTEXT_IS_NOT_LIFECYCLE_OWNER = "Context is not a LifecycleOwner"

private const val CONTEXT_IS_NOT_SAVED_STATE_REGISTRY_OWNER =
    "Context is not a SavedStateRegistryOwner"

private const val CONTEXT_MUST_BE_ACTIVITY = "Context must be Activity which has access to BeekeeperColors"
