/*
 * While the owner's lifecycle is at least the given state, collects the activity's connectivity
 * changes on the given dispatcher and refreshes its options menu on each emission.
 */
package ch.beekeeper.sdk.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun ImagesActivity.collectConnectivityChanges(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher
) {
    // The collection is cancelled when the lifecycle drops below the state and restarted when it
    // reaches it again.
    owner.repeatOnLifecycle(state) {
        withContext(dispatcher) {
            network.connectivityChanges.collect(ShareButtonConnectivityCollector(this@collectConnectivityChanges))
        }
    }
}
