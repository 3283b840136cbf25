package ch.beekeeper.features.chat.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// Refreshes the options menu on connectivity changes while the owner is at least in the given state.
internal class ChatFragmentSetupOptionsMenuLaunch1(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val dispatcher: CoroutineDispatcher,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * repeatOnLifecycle cancels the block when the owner drops below the state and restarts it
     * when the state is reached again, so collection never runs while stopped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycleOwner = owner
        val lifecycleState = state
        lifecycleOwner.repeatOnLifecycle(
            state = lifecycleState,
            block = ChatFragmentSetupOptionsMenuLaunch2(dispatcher, fragment),
        )
    }
}
