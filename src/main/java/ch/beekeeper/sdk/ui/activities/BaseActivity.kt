package ch.beekeeper.sdk.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private class ShowEnqueuedSnackbarsListener(
    private val activity: BaseActivity
) : (@JvmSuppressWildcards CharSequence) -> Unit {

    override fun invoke(message: CharSequence) {
        activity.showSnackbar(message)
    }
}

private class SessionExpiredListener(
    private val activity: BaseActivity
) : () -> Unit {

    override fun invoke() {
        activity.handleSessionExpired()
    }
}

private suspend fun repeatOnCreate(
    activity: BaseActivity,
    owner: LifecycleOwner,
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher,
    runOnCreateBlock: suspend BaseActivity.() -> Unit,
) {
    // Restarts the block each time the owner reaches the given state and cancels it when the owner
    // drops below it, so the block may run many times per activity instance.
    owner.repeatOnLifecycle(state) {
        // The block runs on the given dispatcher rather than the lifecycle scope's own context.
        withContext(dispatcher) {
            activity.runOnCreateBlock()
        }
    }
}
