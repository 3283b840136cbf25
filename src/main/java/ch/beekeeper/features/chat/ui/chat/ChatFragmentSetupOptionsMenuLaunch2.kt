/*
 * Middle step of the options-menu refresh. Each time repeatOnLifecycle runs it, it switches to the
 * given dispatcher and then collects connectivity through ChatFragmentSetupOptionsMenuLaunch3.
 */
package ch.beekeeper.features.chat.ui.chat

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ChatFragmentSetupOptionsMenuLaunch2(
    private val dispatcher: CoroutineDispatcher,
    private val fragment: ChatFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends until the inner collection finishes or is cancelled.
        withContext(
            context = dispatcher,
            block = ChatFragmentSetupOptionsMenuLaunch3(fragment),
        )
    }
}
