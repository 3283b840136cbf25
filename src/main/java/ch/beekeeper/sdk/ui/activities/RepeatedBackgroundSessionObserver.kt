package ch.beekeeper.sdk.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineDispatcher

// Observes the session in the background on the given dispatcher each time the owner reaches minActiveState
internal suspend fun BaseActivity.repeatSessionObservationInBackground(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    dispatcher: CoroutineDispatcher,
) {
    // The block is cancelled when the owner drops below minActiveState and restarted when it
    // reaches that state again.
    owner.repeatOnLifecycle(state = minActiveState) {
        observeSessionInBackgroundOn(dispatcher = dispatcher)
    }
}
