/*
 * Collects the activity's loading flow on the given dispatcher while the owner is at least in the
 * given state, handing each value to LoadingStateCollector to update the loading views.
 */
package ch.beekeeper.sdk.ui.authentication

import androidx.annotation.UiThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.dropWhile

@UiThread
internal fun AuthenticatorActivity.observerLoadingState(
    owner: LifecycleOwner = this,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) = owner.lifecycleScope.launch {
    // Collection is cancelled below that state and restarted above it, so leading false values are
    // skipped again on each restart.
    owner.repeatOnLifecycle(state) {
        withContext(dispatcher) {
            loadingState
                // Skip first non-loading events.
                .dropWhile { !it }
                .collect(LoadingStateCollector(this@observerLoadingState))
        }
    }
}
