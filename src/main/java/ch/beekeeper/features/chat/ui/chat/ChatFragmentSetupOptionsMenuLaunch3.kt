/*
 * Collects the fragment's connectivity flow and invalidates the options menu on each emission,
 * suspending until that flow ends.
 */
package ch.beekeeper.features.chat.ui.chat

import kotlinx.coroutines.CoroutineScope

internal class ChatFragmentSetupOptionsMenuLaunch3(private val fragment: ChatFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.network.connectivityChanges.collect(ChatFragmentSetupOptionsMenuCollector(fragment))
    }
}
