/*
 * Runs the activity's background session observation on the given dispatcher and suspends until it
 * ends.
 */
package ch.beekeeper.sdk.ui.activities

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal suspend fun BaseActivity.observeSessionInBackgroundOn(dispatcher: CoroutineDispatcher) {
    withContext(context = dispatcher) { observeSessionInBackground() }
}
